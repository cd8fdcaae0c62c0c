/*
 * Entry screen that chooses between the log-in screen and the tabbed main view. Home, ads, chats
 * and me are fragments in tabFragments, added once into mMainContainer and shown or hidden by
 * selectTab; history is a pager of six lists that takes the container's place.
 * BroseUnreadPresenter fetches the unread count and the chat token; their callbacks update the
 * history label and connect RongIM. Event 32 goes out after connecting, and event 12 sets the
 * chats label.
 */
package com.quaribex.mcatch.ui.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.TabsFragmentAdapter
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.RongTokenBean
import com.quaribex.mcatch.data.protocal.bean.UnreadBean
import com.quaribex.mcatch.im.util.LogUtil
import com.quaribex.mcatch.inject.component.DaggerMainActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.me.BroseUnreadPresenter
import com.quaribex.mcatch.mvp.view.me.BroseUnreadView
import com.quaribex.mcatch.ui.ads.AdsFragment
import com.quaribex.mcatch.ui.chat.ChatFragment
import com.quaribex.mcatch.ui.history.HistoryAdsListFragment
import com.quaribex.mcatch.ui.history.HistoryLikeOrBrowseListFragment
import com.quaribex.mcatch.ui.home.HomeFragment
import com.quaribex.mcatch.ui.login.LoginActivity
import com.quaribex.mcatch.ui.me.MeFragment
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The start of the program: sends a logged-out user to LoginActivity, and otherwise hosts the
 * tabs (home, ads, history, chats, me), the who-viewed-me badge and the chat connection.
 */
class MainActivity : BaseMvpActivity<BroseUnreadPresenter>(), BroseUnreadView {

    /**
     * mapOf keeps insertion order, so the fragments are added in the order home, ads, chat, me.
     * They exist from construction, and onActivityResult finds the home fragment by its tab id.
     * History has no entry here.
     */
    private val tabFragments = mapOf<Int, Fragment>(
        R.id.mTabHome to HomeFragment(), R.id.mTabAds to AdsFragment(), R.id.mTabChat to ChatFragment(), R.id.mTabMe to MeFragment()
    )

    override fun initActivityComponent() {
        DaggerMainActivityComponent.builder().activityComponent(activityComponent)
            .userModel(UserModel()).chatModel(ChatModel()).build().inject(this)
    }

    override fun resLayoutId() = R.layout.activity_main

    override fun initView() {
        // A logged-out start ends here, before the presenter, EventBus and tabs are set up.
        if (!SPUtil.getBoolean("isLogin")) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // the filters keep their state in Hawk, which a start without the log-in screen has not built
        if (!Hawk.isBuilt()) Hawk.init(this).build()
        // The view is set by hand before the two requests below, whose results call back into this
        // activity.
        mPresenter.mView = this
        registerEventBus()
        listOf(mTabHome, mTabAds, mTabHistory, mTabChat, mTabMe).forEach { tab -> tab.setOnClickListener { selectTab(it.id) } }
        // Titles and fragments pair by index, so both lists must keep the same length and order.
        mHistoryVp.adapter = TabsFragmentAdapter(
            supportFragmentManager,
            listOf("Liked me", "Viewed me", "I liked", "I viewed", "Ad visitors", "Ads I viewed"),
            listOf(
                HistoryLikeOrBrowseListFragment.newInstance("1", "1"), HistoryLikeOrBrowseListFragment.newInstance("1", "2"),
                HistoryLikeOrBrowseListFragment.newInstance("2", "1"), HistoryLikeOrBrowseListFragment.newInstance("2", "2"),
                HistoryAdsListFragment.newInstance("1"), HistoryAdsListFragment.newInstance("2")
            )
        )
        // This first selectTab call also adds all four tab fragments to the container.
        selectTab(R.id.mTabHome)
        mPresenter.getUnread()
        // !! throws if the stored id comes back null. The id also serves as the chat name, with no
        // portrait.
        val uid = SPUtil.getString("user_id", "")!!
        mPresenter.getRongToken(uid, uid, "")
    }

    /**
     * Shows the fragment of the chosen tab; history pages in the pager. Every tab's fragment is added at
     * the start, so each loads (and stores what the others read) then; only the one shown is resumed.
     */
    private fun selectTab(id: Int) {
        listOf(mTabHome, mTabAds, mTabHistory, mTabChat, mTabMe).forEach { it.isSelected = it.id == id }
        // Choosing history swaps the container for the pager and returns before any transaction.
        // The fragments keep their last shown state and lifecycle behind the hidden container.
        mHistoryVp.visibility = if (id == R.id.mTabHistory) View.VISIBLE else View.GONE
        mMainContainer.visibility = if (id == R.id.mTabHistory) View.GONE else View.VISIBLE
        if (id == R.id.mTabHistory) return
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.forEach { (tab, fragment) ->
            if (!fragment.isAdded) transaction.add(R.id.mMainContainer, fragment)
            if (tab == id) transaction.show(fragment) else transaction.hide(fragment)
            transaction.setMaxLifecycle(fragment, if (tab == id) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
        }
        // commitNow runs the transaction at once, so isAdded is true on the next call and no
        // fragment is added twice. The state-loss variant does not throw after state is saved.
        transaction.commitNowAllowingStateLoss()
    }

    /** The tags picked in HomeFilterTagsActivity go back to the home filter. */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data, or a result without a tags list, ends here. Request and result codes are not
        // checked, and as? tests only for an ArrayList, not its element type.
        val tags = data?.getSerializableExtra("tags") as? ArrayList<FilterLabelBean> ?: return
        (tabFragments[R.id.mTabHome] as? HomeFragment)?.setFilterTags(tags)
    }

    override fun getUnread(unreadBean: UnreadBean) {
        // For example, num 3 sets IS_UNREAD and shows History (3); num 0 clears it and shows
        // History.
        CatchCache.unreadBean = unreadBean
        CatchCache.IS_UNREAD = unreadBean.num > 0
        mTabHistory.text = if (unreadBean.num > 0) "History (${unreadBean.num})" else "History"
    }

    override fun onRongToken(rongTokenBean: RongTokenBean) {
        SPUtil.putString("rong_token", rongTokenBean.token)
        RongIM.connect(rongTokenBean.token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String?) {
                LogUtil.d("Rong connected $userId")
                // the chats tab, loaded before the connection, reloads its conversations (event 32)
                EventBus.getDefault().post(EventConfig(32))
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                LogUtil.d("Rong connect error $errorCode")
            }

            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {}
        })
    }

    /** The chats tab's unread count (event 12). */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventConfig) {
        // As a sticky subscriber, the activity receives the last EventConfig posted sticky when it
        // registers, and that event counts only if its type is 12.
        if (event.eventType == 12) {
            // A non-Int eventObject throws ClassCastException. A count of 5 shows Chats (5), and 0
            // shows Chats.
            val count = event.eventObject as Int
            mTabChat.text = if (count > 0) "Chats ($count)" else "Chats"
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }
}

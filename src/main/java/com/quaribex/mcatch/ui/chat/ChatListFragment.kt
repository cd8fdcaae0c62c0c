/*
 * Shows the chat list screen: a strip of match avatars loaded through the presenter, buttons that
 * open the group list and the match question dialog, and a popup that sets who may start a chat
 * with the user. Presenter results come back through the ChatView callbacks, and payment results
 * come back through PaymentUtil.OnPayListener. The "isvip" flag in SPUtil links the two paths. The
 * popup's "Anyone" choice reads the flag, and paySuccess sets it. initView must run before any
 * click, because it sets the presenter's view and builds the popup that the click handlers use.
 */
package com.quaribex.mcatch.ui.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.LogUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerChatFragmentComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatView
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.MatchQuestionDialog
import com.quaribex.mcatch.widget.dialog.PermissionMeChatPopWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.activity_conversation_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ChatListFragment : BaseMvpFragment<ChatPresenter>(), ChatView, PaymentUtil.OnPayListener<PurchaseEntity> {
    /**
     * Assigned only in initView, before initClick is called there, so the permission click handler
     * always finds it initialised.
     */
    lateinit var mPermissionMeCharPopWindow: PermissionMeChatPopWindow
    private var mInflater: LayoutInflater? = null
    private var mVipDialog: VipDialog? = null
    override fun resLayoutId(): Int {
        return R.layout.activity_conversation_list
    }

    override fun injectComponent() {
        DaggerChatFragmentComponent.builder().activityComponent(activityComponent).chatModel(
            ChatModel()
        )
            .build().inject(this)
    }

    override fun initView(view: View) {
        mVipDialog = VipDialog(mActivity, this)
        // Set before any presenter call, so that results such as onMatchUserListData reach this
        // fragment.
        mPresenter.mView = this
        mInflater = LayoutInflater.from(mActivity)
        mPermissionMeCharPopWindow =
            PermissionMeChatPopWindow.Builder(mActivity)
                .setTitle("Who can initiate a chat with me")
                .setOption1("Matches & VIP")
                .setOption2("Anyone")
                .builder().setOnPermissionClickListener(object :
                    PermissionMeChatPopWindow.OnPermissionClickListener {
                    override fun clickOption1() {
                        // Option 1 sends setting key 5 with value 2 and needs no VIP check.
                        mPresenter.settingNotification(5, 2)
                    }

                    override fun clickOption2() {
                        // Option 2 sends value 1 only when the stored VIP flag is true; otherwise
                        // the VIP dialog opens instead. After paySuccess stores true, the next tap
                        // goes straight to the presenter.
                        if (SPUtil.getBoolean("isvip")) {
                            mPresenter.settingNotification(5, 1)
                        } else {
                            mVipDialog?.show()
                        }
                    }
                })
        mMatchListDav.setMaxCount(10)
        // The coroutine switches straight back to the main thread, so the match list request
        // itself is issued on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mPresenter.getMatchUserListData("")
            }
        }
        mMatchListDav.setOnClickListener {
            startActivity(Intent(mActivity, ChatMatchListActivity::class.java))
        }
        initClick()
    }

    fun initClick() {
        mAddChatsIv.setOnClickListener {
            val intent = Intent(mActivity, ChatGroupListActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        mMatchTv.setOnClickListener {
            MatchQuestionDialog.Builder(mActivity, null, null)
                .setOkClickListener {

                }.builder().show()
        }
        mPermissionChatsTv.setOnClickListener {
            // Guard stops a second tap from showing the popup again while it is already open.
            if (!mPermissionMeCharPopWindow.isShowing) {
                mPermissionMeCharPopWindow.showPop(
                    mActivity,
                    mActivity.window.decorView.findViewById(android.R.id.content)
                )
            }
        }
    }

    override fun onUserInfo(
        simplePersonalBean: SimplePersonalBean,
        conversation: Conversation,
        isRefresh: Boolean
    ) {

    }

    override fun onMatchUserListData(matchUserBean: MatchUserBean) {
        // A null list and an empty list both fall to the else branch, which adds a single "more"
        // icon in place of avatars.
        if (matchUserBean.list?.isNotEmpty() == true) {
            // show at most the first nine match avatars
            mMatchListDav.initDatas(matchUserBean.list.map { it.photo }
                .filterIndexed { index, _ -> index < 9 })
        } else {
            // Inflated without attaching, so that the avatar strip's layout params are applied
            // before the view is added by hand.
            val iv = mInflater?.inflate(
                R.layout.layout_avatar,
                mMatchListDav, false
            ) as ImageView
            iv.setImageResource(R.mipmap.icon_chat_more)
            mMatchListDav.addView(iv)
        }
    }

    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        // Each null field becomes an empty string, or 2 for type, so the presenter always receives
        // non-null arguments.
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "",
            purchaseHistory.type ?: 2,
            purchaseHistory.orderId ?: ""
        )
    }

    override fun onChatHistoryList(chatHistoryListBeans: MutableList<ChatHistoryListBean>) {
        // The history list is only logged here; nothing is rendered from it.
        LogUtils.d(chatHistoryListBeans.toString())
    }

    override fun onSettingNotificationSuccess() {
    }

    override fun onSettingNotificationFailed() {
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onError() {
    }

    override fun onCancel() {
    }

    override fun paySuccess() {
        // The flag is stored locally, and the event is posted sticky, so subscribers that register
        // later still receive EventConfig(40).
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault()
            .postSticky(EventConfig(40))
    }

}

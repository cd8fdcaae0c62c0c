/*
 * Shows one paged list of user records, whose source is picked by two string arguments, type1 and
 * type2, stored by newInstance and read back in initView. initView registers the fragment with the
 * injected presenter, builds the adapter and wires the click handlers. onFragmentFirstVisible then
 * attaches pull-to-refresh and load-more and schedules the first load. Results come back through
 * getMyLikeUserList or getLikeMeUserList, which replace or append rows based on the shared
 * pageSize counter; refreshData resets it to 1 and each non-empty result advances it. The "isvip"
 * flag in SPUtil gates item clicks and an overlay on the list where both types are "1", and
 * paySuccess sets that flag.
 */
package com.quaribex.mcatch.ui.history

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpLazyFragment
import com.bribenex.base.utils.SPUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.HistoryUserListAdapter
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerHistoryLikeFragmentComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.HistoryModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.history.HistoryLikePresenter
import com.quaribex.mcatch.mvp.view.history.HistoryLikeView
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.DeletePopupWindow
import com.quaribex.mcatch.widget.dialog.MatchQuestionDialog
import com.quaribex.mcatch.widget.dialog.VipDialog

import io.alterac.blurkit.BlurLayout

import org.greenrobot.eventbus.EventBus

class HistoryLikeOrBrowseListFragment : BaseMvpLazyFragment<HistoryLikePresenter>(), HistoryLikeView,
    PaymentUtil.OnPayListener<PurchaseEntity>, DeletePopupWindow.OnRemoveClickListener {

    /**
     * Argument keys for the two type strings; create this fragment through newInstance so that
     * initView finds them.
     */
    companion object {
        const val TYPE_KEY = "type_key"
        const val TYPE_KEY2 = "type_key2"

        fun newInstance(type1: String, type2: String): HistoryLikeOrBrowseListFragment {
            val fragment = HistoryLikeOrBrowseListFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_KEY, type1)
            bundle.putString(TYPE_KEY2, type2)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mLikeOrBrowseRv: RecyclerView

    private lateinit var emptyView: View
    private lateinit var historyUserListAdapter: HistoryUserListAdapter
    private lateinit var mVipAccessCl: ConstraintLayout
    private lateinit var blurLayout: BlurLayout
    private lateinit var mNotificationTV: TextView
    private lateinit var mGaosiIv: ImageView
    /**
     * The "-1" values last only until initView overwrites them, falling back to "1" when an
     * argument is missing.
     */
    private var type1 = "-1"
    private var type2 = "-1"
    /**
     * Holds the next page number to request: refreshData sets it to 1 and each handled non-empty
     * result increments it, so after the first page arrives a load-more asks for page "2".
     */
    private var pageSize = 1

    /**
     * Created on first use, at the latest in onResume via queryPurchase; the fragment is passed as
     * the payment listener, so paySuccess and reportServer receive its results.
     */
    private val mVipDialog: VipDialog by lazy {
        VipDialog(
            mActivity, this
        )
    }
    private var mDeletePopupWindow: DeletePopupWindow? = null

    override fun resLayoutId(): Int {
        return R.layout.fragment_history_list
    }

    /**
     * Must run before initView uses mPresenter, because this injection fills the presenter field.
     */
    override fun injectComponent() {
        DaggerHistoryLikeFragmentComponent.builder().activityComponent(activityComponent)
            .historyModel(HistoryModel()).meModel(MeModel()).adsModel(AdsModel()).build().inject(this)
    }

    override fun initView(view: View) {
        mPresenter.setMView(this)
        // The popup reports a chosen removal back through onRemoveClick on this fragment.
        mDeletePopupWindow = DeletePopupWindow(requireContext())
        mDeletePopupWindow?.let {
            it.setOnRemoveClickListener(this)
        }
        mDeletePopupWindow?.let {
            it.setDeleteTextView("Remove from history", R.color.common_red)
        }
        // Inflated once and reused whenever a first page comes back empty.
        emptyView = LayoutInflater.from(
            mActivity
        ).inflate(R.layout.layout_history_list_empty, null)
        mVipAccessCl = view.findViewById(R.id.mVipAccessCl)
        blurLayout = mVipAccessCl.findViewById(R.id.blurLayout)
        mNotificationTV = view.findViewById<TextView>(R.id.mNotificationTV)
        mNotificationTV.setOnClickListener {
            MatchQuestionDialog.Builder(
                mActivity,
                "I was notified that I've been Liked, but don't see it here?",
                "I was notified that I've been Liked, but don't see it here or it has been suspended?\n\nHello, we are truly sorry for this inconvenience. This happened because the reasons below.  \n\n1, The profile had been removed from our app.\n2, The profile had been suspended due to violation of terms and use such as \"Prostitution, Paid services, illegal, Sexually, Violent ,Scam, Catfish or underage\". We work diligently to kick these profile out of our app.\n\nThank you again for being VIP member and trust our service. We wish you a good day and good luck on your search with Catch App."
            ).setOkClickListener {
            }.builder().show()
        }
        mVipAccessCl.findViewById<Button>(R.id.mCommonVipBtn).setOnClickListener {
            if (!mVipDialog.isShowing) {
                mVipDialog.show()
            }
        }
        // arguments!! throws if the fragment was created without a Bundle; newInstance always
        // supplies one.
        type1 = arguments!!.getString(TYPE_KEY) ?: "1"
        type2 = arguments!!.getString(TYPE_KEY2) ?: "1"
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout)
        mLikeOrBrowseRv = view.findViewById(R.id.mLikeOrBrowseRv)
        mLikeOrBrowseRv.layoutManager = LinearLayoutManager(mActivity)
        historyUserListAdapter = HistoryUserListAdapter(type2)
        mLikeOrBrowseRv.adapter = historyUserListAdapter
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(true)
        historyUserListAdapter.setOnItemClickListener { adapter, _, position ->
            // Non-VIP users cannot open profiles from the "liked me" list
            if (!SPUtil.getBoolean("isvip") && type1 == "1" && type2 == "1") {
                return@setOnItemClickListener
            }
            // Rows of either bean type put their uid under "cuid"; any other item type opens the
            // profile screen without that extra.
            val data = adapter.data[position]
            val intent = Intent(mActivity, ChatMatchProfileActivity::class.java)
            if (data is MyBrowseUserRecodeListBean.ListBean) {
                intent.putExtra("cuid", data.uid)
            } else if (data is BrowseMeUserRecodeListBean.ListBean) {
                intent.putExtra("cuid", data.uid)
            }
            startActivity(intent)
        }
        // Long-press removal is offered only when both types are "2", where items are cast to
        // MyBrowseUserRecodeListBean.ListBean. The popup gets the record's bid as a string, which
        // onRemoveClick later parses back with toInt. Returning true marks the long press as
        // consumed in every list.
        historyUserListAdapter.setOnItemLongClickListener { adapter, _, position ->
            if (type1 == "2" && type2 == "2") {
                val listBean = adapter.data[position] as MyBrowseUserRecodeListBean.ListBean
                mDeletePopupWindow?.showPopupWindow(
                    activity!!,
                    activity!!.window.decorView.findViewById(android.R.id.content),
                    listBean.bid.toString(),
                    1
                )
            }
            true
        }
    }

    /**
     * Listeners are attached only once the fragment first becomes visible, and each action,
     * including the first load, runs after a 300 ms delay on the refresh layout.
     */
    override fun onFragmentFirstVisible() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more sends the current pageSize as the page. type1 picks which presenter
                // query runs, and type2 picks "1" or "3" as its second argument.
                mSmartRefreshLayout.postDelayed({
                    if (type1 == "1") {
                        if (type2 == "1") {
                            mPresenter.getBrowseMeUserRecodeList(pageSize.toString(), "1", false)
                        } else {
                            mPresenter.getBrowseMeUserRecodeList(pageSize.toString(), "3", false)
                        }
                    } else {
                        if (type2 == "1") {
                            mPresenter.getMyBrowseUserRecodeList(pageSize.toString(), "1", false)
                        } else {
                            mPresenter.getMyBrowseUserRecodeList(pageSize.toString(), "3", false)
                        }
                    }
                }, 300)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    refreshData(type1, type2, false)
                }, 300)
            }
        })
        // The first load passes needShow true, while a pull-to-refresh passes false.
        mSmartRefreshLayout.postDelayed({
            refreshData(type1, type2, true)
        }, 300)
    }

    /**
     * Resets paging before the request so the response is treated as a first page and replaces the
     * list rather than appending to it. The first page is requested with an empty page string
     * instead of "1".
     */
    fun refreshData(type: String, type2: String, needShow: Boolean) {
        pageSize = 1
        if (type == "1") {
            if (type2 == "1") {
                mPresenter.getBrowseMeUserRecodeList("", "1", needShow)
            } else {
                mPresenter.getBrowseMeUserRecodeList("", "3", needShow)
            }
        } else {
            if (type2 == "1") {
                mPresenter.getMyBrowseUserRecodeList("", "1", needShow)
            } else {
                mPresenter.getMyBrowseUserRecodeList("", "3", needShow)
            }
        }
    }

    /**
     * Both refresh and load-more are finished first because the same callback serves either
     * action.
     */
    override fun getMyLikeUserList(myBrowseUserRecodeListBean: MyBrowseUserRecodeListBean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()

        // With pageSize 1, an empty result clears the list, shows emptyView and returns before
        // pageSize++. pageSize then stays 1, so the next load-more is again handled as a first
        // page. On later pages an empty result marks the end of data instead.
        if (pageSize == 1) {
            if (myBrowseUserRecodeListBean.list.isNullOrEmpty()) {
                historyUserListAdapter.setNewData(null)
                historyUserListAdapter.setEmptyView(emptyView)
                return
            } else {
                historyUserListAdapter.setNewData(myBrowseUserRecodeListBean.list as List<Any>)
            }
        } else {
            if (myBrowseUserRecodeListBean.list.isNullOrEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                historyUserListAdapter.addData(myBrowseUserRecodeListBean.list as List<Any>)
            }
        }
        pageSize++

        if (CatchCache.IS_UNREAD && SPUtil.getBoolean("isvip")) {
            EventBus.getDefault().postSticky(EventConfig(28))
        }
    }

    /**
     * Matches getMyLikeUserList for paging, then handles the VIP overlay and the notice. The early
     * return on an empty first page skips both, so they keep their previous visibility.
     */
    override fun getLikeMeUserList(browseMeUserRecodeListBean: BrowseMeUserRecodeListBean) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()

        if (pageSize == 1) {
            if (browseMeUserRecodeListBean.list.isNullOrEmpty()) {
                historyUserListAdapter.setNewData(null)
                historyUserListAdapter.setEmptyView(emptyView)
                return
            } else {
                historyUserListAdapter.setNewData(browseMeUserRecodeListBean.list as List<Any>)
            }
        } else {
            if (browseMeUserRecodeListBean.list.isNullOrEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                historyUserListAdapter.addData(browseMeUserRecodeListBean.list as List<Any>)
            }
        }
        pageSize++

        if (CatchCache.IS_UNREAD && SPUtil.getBoolean("isvip")) {
            EventBus.getDefault().postSticky(EventConfig(28))
        }

        // Non-VIP users see the "liked me" list blurred behind the VIP access overlay
        if (!SPUtil.getBoolean("isvip") && type2 == "1" && type1 == "1") {
            // The overlay covers the list for non-VIP users. The blur is made nearly opaque and
            // paused after 3 seconds so it stops updating, and onStop pauses it as well.
            mVipAccessCl.visibility = View.VISIBLE
            blurLayout.let {
                it.alpha = 0.98f
                Handler().postDelayed({
                    it.pauseBlur()
                }, 3000)
            }

            // Disabling the layout blocks both refresh and load-more, and no code in this class
            // sets it back to enabled.
            mSmartRefreshLayout.isEnabled = false
        } else {
            mVipAccessCl.visibility = View.GONE
        }

        // The notice about hidden likes appears only on the list where both types are "1", and
        // only when the response reports a positive unactive_count.
        if (browseMeUserRecodeListBean.unactive_count > 0 && type2 == "1" && type1 == "1") {
            mNotificationTV.visibility = View.VISIBLE
        } else {
            mNotificationTV.visibility = View.GONE
        }
    }

    /**
     * Pausing before super.onStop keeps the blur from running while the fragment is stopped.
     */
    override fun onStop() {
        blurLayout.pauseBlur()
        super.onStop()
    }

    /**
     * Cancelled or failed payments need no handling in this screen.
     */
    override fun onCancel() {
    }

    override fun onError() {
    }

    /**
     * Marks the user as VIP locally and posts sticky event 40. Item clicks read the flag at click
     * time, but the overlay only changes when the next result reaches getLikeMeUserList.
     */
    override fun paySuccess() {
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    /**
     * Reloads from page 1 with needShow true instead of removing the single row.
     */
    override fun deleteRecodeSuccess(id: Int) {
        refreshData(type1, type2, true)
    }

    /**
     * Ends both spinners so the layout does not stay in a loading state. pageSize is left
     * unchanged, so the next load-more retries the same page.
     */
    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
    }

    /**
     * Forwards a purchase record to the presenter, substituting empty strings, "0" for money and 2
     * for type where fields are null.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0", purchaseHistory.type ?: 2,
            purchaseHistory.orderId ?: ""
        )
    }

    /**
     * Each resume queries purchases through the dialog, which creates it on the first call.
     */
    override fun onResume() {
        super.onResume()
        mVipDialog.queryPurchase()
    }

    /**
     * The id is the bid string given to the popup on long press, and toInt throws if it is not
     * numeric. position passes straight through to the presenter.
     */
    override fun onRemoveClick(id: String, position: Int) {
        mPresenter.deleteRecode(id.toInt(), position)
    }
}

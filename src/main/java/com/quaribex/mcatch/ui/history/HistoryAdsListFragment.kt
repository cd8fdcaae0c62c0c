/*
 * Shows one of two history lists with pull-to-refresh and paged load more, chosen by the type
 * string stored in the fragment arguments. Type "1" lists users through HistoryUserListAdapter,
 * and any other value lists ad cards through HistoryAdsAdapter. Requests go to
 * HistoryAdsPresenter, and results come back through the HistoryAdsView callbacks. Those callbacks
 * fill the matching list, show the empty view on an empty first page and move the shared pageSize
 * counter forward. Ad rows open a delete popup whose choice goes back to the presenter, and a
 * successful delete removes the row, while a VIP button opens VipDialog, whose payment callbacks
 * record VIP status and forward purchases to the presenter.
 */
package com.quaribex.mcatch.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpLazyFragment
import com.bribenex.base.utils.SPUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.HistoryAdsAdapter
import com.quaribex.mcatch.adapter.HistoryUserListAdapter
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerHistoryAdsListComponent
import com.quaribex.mcatch.inject.module.HistoryModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.history.HistoryAdsPresenter
import com.quaribex.mcatch.mvp.view.history.HistoryAdsView
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.DeletePopupWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, as the payment listener handed to VipDialog and as the remove
 * listener of the delete popup, so all three report back into this one instance.
 */
class HistoryAdsListFragment : BaseMvpLazyFragment<HistoryAdsPresenter>(), HistoryAdsView,
    PaymentUtil.OnPayListener<PurchaseEntity>, DeletePopupWindow.OnRemoveClickListener {

    private lateinit var mAdsRecyclerView: RecyclerView
    private lateinit var mGaosiIv: ImageView
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mHistoryAdsAdapter: HistoryAdsAdapter
    private lateinit var mHistoryUserListAdapter: HistoryUserListAdapter
    private lateinit var emptyView: View
    private lateinit var mVipAccessCl: ConstraintLayout
    /**
     * Backing rows for getLookMeCardList: it is refilled on page 1 and appended to on later pages.
     */
    private var lookMeCards: MutableList<LookMeUserCardListBean.ListBean> = mutableListOf()
    /**
     * Initial data list of the ads adapter and the backing rows for getMeLookCardList.
     */
    private var meLookCards: MutableList<MeLookUserFootBean.ListBean> = mutableListOf()
    /**
     * Backing rows for the user adapter; the user item click reads uid from here by position, so
     * it must stay the list passed to setNewData.
     */
    private var meLookCardUsers: MutableList<LookMeUserFootBean.ListBean> = mutableListOf()
    /**
     * Holds the number of the page that the next load more asks for; refreshData resets it to 1
     * and each successful response moves it forward.
     */
    private var pageSize: Int = 1
    /**
     * Selects the mode: "1" means the user list and any other value means the ad list; it is read
     * from the arguments in onFragmentFirstVisible.
     */
    private var type1 = "1"
    /**
     * Created on first access, which is either the first onResume or the VIP button click, and
     * receives this fragment as its payment listener.
     */
    private val mVipDialog: VipDialog by lazy {
        VipDialog(getMActivity(), this)
    }
    private var mDeletePopupWindow: DeletePopupWindow? = null

    override fun injectComponent() {
        DaggerHistoryAdsListComponent.builder().activityComponent(getActivityComponent())
            .historyModel(HistoryModel()).meModel(MeModel()).homeModel(HomeModel())
            .build().inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.fragment_history_list
    }

    override fun initView(view: View) {
        mPresenter?.setMView(this)
        mDeletePopupWindow = DeletePopupWindow(requireContext()).apply {
            setOnRemoveClickListener(this@HistoryAdsListFragment)
        }
        mAdsRecyclerView = view.findViewById(R.id.mLikeOrBrowseRv)
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout)
        mAdsRecyclerView.layoutManager = LinearLayoutManager(getMActivity())
        mVipAccessCl = view.findViewById(R.id.mVipAccessCl)
        // Inflated without a parent so that either adapter can take it as its empty view.
        emptyView = LayoutInflater.from(getMActivity())
            .inflate(R.layout.layout_history_list_empty, null)
        mVipAccessCl.findViewById<Button>(R.id.mCommonVipBtn).setOnClickListener {
            if (!mVipDialog.isShowing) {
                mVipDialog.show()
            }
        }
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(true)
    }

    override fun onFragmentFirstVisible() {
        // The non-null assertion requires arguments, as newInstance sets them; a missing or null
        // value falls back to "1".
        type1 = arguments!!.getString(TYPE_KEY) ?: "1"
        if (type1 == "1") {
            mHistoryUserListAdapter = HistoryUserListAdapter("3")
            mAdsRecyclerView.adapter = mHistoryUserListAdapter
            // position indexes meLookCardUsers, which the user adapter receives through setNewData
            // in getLookMeCardUserList.
            mHistoryUserListAdapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(getMActivity(), ChatMatchProfileActivity::class.java)
                intent.putExtra("cuid", meLookCardUsers[position].uid)
                startActivity(intent)
            }
        } else {
            // The adapter starts on meLookCards, and later responses swap in lookMeCards or
            // meLookCards through setNewData.
            mHistoryAdsAdapter = HistoryAdsAdapter(meLookCards as MutableList<MultiItemEntity>)
            mAdsRecyclerView.adapter = mHistoryAdsAdapter
            mHistoryAdsAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.mPublishAdsMoreIv) {   // 删除
                    // Either bean type opens the shared popup with its id and row position, and
                    // both come back in onRemoveClick; rows of any other type are ignored.
                    when (val entity = adapter.data[position] as MultiItemEntity) {
                        is LookMeUserCardListBean.ListBean -> {
                            mDeletePopupWindow?.showPopupWindow(
                                getActivity()!!,
                                getActivity()!!.window.decorView.findViewById(android.R.id.content),
                                entity.id,
                                position
                            )
                        }
                        is MeLookUserFootBean.ListBean -> {
                            mDeletePopupWindow?.showPopupWindow(
                                getActivity()!!,
                                getActivity()!!.window.decorView.findViewById(android.R.id.content),
                                entity.id,
                                position
                            )
                        }
                    }
                } else if (view.id == R.id.mRootView) {    // 跳转详情
                    val entity = adapter.data[position]
                    val intent = Intent(getMActivity(), AdsDetailsActivity::class.java)
                    // If the row matches neither bean type, the activity still starts, only
                    // without the "id" extra.
                    when (entity) {
                        is LookMeUserCardListBean.ListBean -> {
                            intent.putExtra("id", entity.id)
                        }
                        is MeLookUserFootBean.ListBean -> {
                            intent.putExtra("id", entity.id)
                        }
                    }
                    startActivity(intent)
                }
            }
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Waits 300 ms, then asks for the page held in pageSize: mode "1" calls
                // getLookMeUserList and other modes call getMeLookUserCardList.
                mSmartRefreshLayout.postDelayed({
                    if (type1 == "1") {
                        mPresenter?.getLookMeUserList(pageSize.toString(), false)
                    } else {
                        mPresenter?.getMeLookUserCardList(pageSize.toString(), false)
                    }
                }, 300)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull refresh goes through refreshData without the loading dialog.
                mSmartRefreshLayout.postDelayed({
                    refreshData(type1, false)
                }, 300)
            }

        })
        // The first load runs 300 ms after the fragment first becomes visible, and it is the only
        // load that passes true for the loading dialog.
        mSmartRefreshLayout.postDelayed({
            refreshData(type1, true)
        }, 300)
    }

    /**
     * Resets paging and asks for the first page with an empty page string, not "1". The response
     * then takes the pageSize == 1 branch and replaces the list; the caller supplies the type.
     */
    fun refreshData(type1: String, isShowDialog: Boolean) {
        pageSize = 1
        if (type1 == "1") {
            mPresenter?.getLookMeUserList("", isShowDialog)
        } else {
            mPresenter?.getMeLookUserCardList("", isShowDialog)
        }
    }

    /**
     * 被谁看过的广告列表
     */
    override fun getLookMeCardList(lookMeUserCardListBean: LookMeUserCardListBean) {
        // Both finish calls run first so the spinners stop whichever branch follows, including the
        // early return.
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        // On page 1 an empty result clears the list, shows the empty view and returns early.
        // pageSize stays at 1, so the next load more asks for the first page again.
        if (pageSize == 1) {
            // 数据为空
            if (lookMeUserCardListBean.list.isNullOrEmpty()) {
                mHistoryAdsAdapter.setNewData(null)
                mHistoryAdsAdapter.setEmptyView(emptyView)
                return
            }
            lookMeCards.clear()
            lookMeCards.addAll(lookMeUserCardListBean.list)
            mHistoryAdsAdapter.setNewData(lookMeCards as MutableList<MultiItemEntity>)
        } else {
            if (lookMeUserCardListBean.list.isNullOrEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                lookMeCards.addAll(lookMeUserCardListBean.list)
                mHistoryAdsAdapter.setNewData(lookMeCards as MutableList<MultiItemEntity>)
            }
        }
        // Takes the page number from the response when it differs, else steps by one: with a local
        // 1 and a response pageSize of 1 the next request asks for 2, and with a response pageSize
        // of 3 it asks for 3.
        if (pageSize != lookMeUserCardListBean.pageSize) {
            pageSize = lookMeUserCardListBean.pageSize
        } else {
            pageSize++
        }
        // Posts sticky event 28 only when CatchCache.IS_UNREAD is set and the stored "isvip" flag
        // is true.
        if (CatchCache.IS_UNREAD && SPUtil.getBoolean("isvip")) {
            EventBus.getDefault().postSticky(
                EventConfig(
                    28
                )
            )
        }
        // Reached only after rows were shown or a later page loaded, so an empty first page leaves
        // the VIP access view as it was.
        mVipAccessCl.visibility = View.GONE
    }

    /**
     * 我看过的广告列表
     */
    override fun getMeLookCardList(meLookUserFootBean: MeLookUserFootBean) {
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        if (pageSize == 1) {
            // 数据为空
            if (meLookUserFootBean.list.isNullOrEmpty()) {
                mHistoryAdsAdapter.setNewData(null)
                mHistoryAdsAdapter.setEmptyView(emptyView)
                return
            }
            meLookCards.clear()
            meLookCards.addAll(meLookUserFootBean.list)
            mHistoryAdsAdapter.setNewData(meLookCards as MutableList<MultiItemEntity>)
        } else {
            if (meLookUserFootBean.list.isNullOrEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                meLookCards.addAll(meLookUserFootBean.list)
                mHistoryAdsAdapter.setNewData(meLookCards as MutableList<MultiItemEntity>)
            }
        }
        // Unlike the other two list callbacks, this one ignores the page number in the response
        // and always steps by one.
        pageSize++
        if (CatchCache.IS_UNREAD && SPUtil.getBoolean("isvip")) {
            EventBus.getDefault().postSticky(
                EventConfig(
                    28
                )
            )
        }
    }

    /**
     * 被谁看过的用户列表
     */
    override fun getLookMeCardUserList(lookMeUserFootBean: LookMeUserFootBean) {
        // Same flow as getLookMeCardList, but on the user adapter and meLookCardUsers.
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        if (pageSize == 1) {
            // 数据为空
            if (lookMeUserFootBean.list.isNullOrEmpty()) {
                mHistoryUserListAdapter.setNewData(null)
                mHistoryUserListAdapter.setEmptyView(emptyView)
                return
            }
            meLookCardUsers.clear()
            meLookCardUsers.addAll(lookMeUserFootBean.list)
            mHistoryUserListAdapter.setNewData(meLookCardUsers)
        } else {
            if (lookMeUserFootBean.list.isNullOrEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                meLookCardUsers.addAll(lookMeUserFootBean.list)
                mHistoryUserListAdapter.setNewData(meLookCardUsers)
            }
        }
        // Same page rule as in getLookMeCardList: the page number from the response wins when it
        // differs from the local counter.
        if (pageSize != lookMeUserFootBean.pageSize) {
            pageSize = lookMeUserFootBean.pageSize
        } else {
            pageSize++
        }
        if (CatchCache.IS_UNREAD && SPUtil.getBoolean("isvip")) {
            EventBus.getDefault().postSticky(
                EventConfig(
                    28
                )
            )
        }
        mVipAccessCl.visibility = View.GONE
    }

    override fun onError() {
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onCancel() {
    }

    override fun paySuccess() {
        // Stores the "isvip" flag that the event-28 checks read, then posts sticky event 40.
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    override fun deleteSuccess(position: Int) {
        // The position comes from the click that opened the popup, so it must still match the
        // adapter rows, whose list is meLookCards, when the delete finishes.
        mHistoryAdsAdapter.remove(position)
    }

    override fun onResume() {
        super.onResume()
        // Asks the dialog to check purchases on every resume; on the first resume this also
        // creates the lazy dialog.
        mVipDialog.queryPurchase()
    }

    /**
     * Stops both spinners after the base error handling; pageSize is left unchanged, so the next
     * load more asks for the same page again.
     */
    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
    }

    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        // Forwards the purchase to the presenter, with empty strings for missing text fields, "0"
        // for a missing amount and 2 for a missing type.
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0",
            purchaseHistory.type?.toInt() ?: 2,
            purchaseHistory.orderId ?: ""
        )
    }

    /**
     * 删除指定id的条目
     * @param id String
     */
    override fun onRemoveClick(id: String, position: Int) {
        // Passes the position along so that deleteSuccess can remove the same row.
        mPresenter?.deleteAds(id, position)
    }

    companion object {
        const val TYPE_KEY = "type_key"

        /**
         * Stores the mode under TYPE_KEY, which onFragmentFirstVisible reads on the first visible
         * pass.
         */
        fun newInstance(type1: String): HistoryAdsListFragment {
            val historyAdsListFragment = HistoryAdsListFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_KEY, type1)
            historyAdsListFragment.arguments = bundle
            return historyAdsListFragment
        }
    }
}

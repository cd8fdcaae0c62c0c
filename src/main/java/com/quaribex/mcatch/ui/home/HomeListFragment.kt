/*
 * Shows a paged, pull-to-refresh list of users fetched through the presenter, and opens a profile
 * screen when a row is tapped. The page counter and the request entity stay in step: setting page
 * writes its string into filterEntity, refresh resets it to 1, and each non-empty response
 * advances it so the next load-more asks for the following page. Responses for page 1 replace the
 * list the adapter renders, and later pages append to it. EventBus events either open the VIP
 * dialog or swap in new filter criteria and reload.
 */
package com.quaribex.mcatch.ui.home

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.HomeListAdapter
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerHomeListFragmentComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.home.HomeUserListPresenter
import com.quaribex.mcatch.mvp.view.home.HomeListView
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.SwipeRefreshRecyclerLayout
import com.quaribex.mcatch.widget.dialog.VipDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 主页列表的fragment
 */
class HomeListFragment : BaseMvpFragment<HomeUserListPresenter>(), HomeListView,
    SwipeRefreshRecyclerLayout.OnRefreshListener, PaymentUtil.OnPayListener<PurchaseEntity> {

    /**
     * Built in initView with this fragment as its listener; onResume asks it to query purchases on
     * every resume.
     */
    private var mVipDialog: VipDialog? = null

    private lateinit var mEmptyView: View
    private lateinit var recyclerView: SwipeRefreshRecyclerLayout //下拉刷新控件

    /**
     * Only assignments run the setter, so the initial value of 1 is not copied into filterEntity
     * until refresh sets page again.
     */
    var page = 1 //当前获取数据的页数(默认是从1开始)
        set(value) {
            field = value
            filterEntity.page = value.toString()
        }
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<HomeUserListBean.ListBean>()
    val mAdapter  by lazy{HomeListAdapter(mList)}
    var filterEntity : UseListReqEntity = UseListReqEntity.default();
    override fun injectComponent() {
        DaggerHomeListFragmentComponent
            .builder()
            .activityComponent(activityComponent)
            .homeModel(HomeModel())
            .meModel(MeModel())
            .build().inject(this@HomeListFragment)
    }

    override fun resLayoutId(): Int {
        return R.layout.fragment_home_list
    }

    override fun initView(view: View) {
        // Registration here is paired with unregister in onDestroy; showVipDialogEvent only
        // receives events between the two.
        EventBus.getDefault().register(this);
        mPresenter.setMView(this);
        mVipDialog = VipDialog(mActivity, this);
        mEmptyView = view.findViewById(R.id.mEmptyView)
        recyclerView = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(mAdapter)
        recyclerView.setOnRefreshListener(this)
        recyclerView.setRefreshing(true)
        initClick()
        // The first load goes through the coroutine branch of refresh, while pull-to-refresh and
        // filter changes use the direct call.
        refresh(true)
    }

    fun initClick() {
        // The position indexes mList directly, so the user id sent as "cuid" comes from the row
        // the adapter is showing.
        mAdapter.onItemClickListener = { view, position ->
            val intent = Intent(mActivity, ChatMatchProfileActivity::class.java)
            intent.putExtra("cuid", mList[position].user_id)
            startActivity(intent)
        }
    }

    override fun respUserList(homeUserListBean: HomeUserListBean) {
        recyclerView.removeCallbacks {}
        // page is 1 after any refresh, so this branch replaces the whole list rather than
        // appending.
        if (page == 1) {
            mList.clear()
            val list = homeUserListBean.list

            // On an empty first page the refresh indicator is cleared and the mode switches to Top,
            // and the method returns before page++, so page stays at 1.
            if (list == null || list.isEmpty()) {
                mEmptyView.visibility = View.VISIBLE;
                mAdapter.notifyDataSetChanged()
                recyclerView.setRefreshing(false)
                recyclerView.setMode(SwipeRefreshRecyclerLayout.Mode.Top)
                return
            }
            mEmptyView.visibility = View.GONE;

            mList.addAll(list)



            mAdapter.notifyDataSetChanged()

            (recyclerView.mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)


        } else {

            val list = homeUserListBean.list
            // An empty later page leaves page unchanged, shows the no-more-data text and switches
            // the mode to Top.
            if (list == null || list.isEmpty()) {
                recyclerView.setLoadMoreText(resources.getString(R.string.finish_no_more_data))
                recyclerView.setMode(SwipeRefreshRecyclerLayout.Mode.Top)
                return
            }

            mList.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
        recyclerView.setRefreshing(false)
        // Example: a first page with 20 rows moves page from 1 to 2, and the setter writes "2"
        // into filterEntity, which the next onLoadMore sends.
        page++
        recyclerView.setMode(SwipeRefreshRecyclerLayout.Mode.Bottom)
    }

    override fun checkHomeListPayResult(homeFilterCheckPayBean: HomeFilterCheckPayBean) {
    }

    override fun onRefresh() {
        // Posting defers the reload to the view's message queue instead of running it inside the
        // refresh callback.
        recyclerView.post({
            refresh(false)
        })
    }

    fun refresh(isCheckPay: Boolean) {
        // The setter also writes "1" into whichever filterEntity is current, including one just
        // replaced by an event.
        page = 1
        if (isCheckPay) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    mPresenter.getHomeUserList(filterEntity,false)
                }
            }
        }else{
            mPresenter.getHomeUserList(filterEntity,true)
        }
    }


    override fun onLoadMore() {
        recyclerView.postDelayed({
            // No page change happens here; it relies on respUserList having already advanced
            // filterEntity.page after the last successful load.
            mPresenter.getHomeUserList(filterEntity,false)
        }, 300)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mVipDialog?.queryPurchase()
    }

    override fun paySuccess() {
        // The VIP flag is stored locally first, then a sticky event of type 40 is posted, so
        // subscribers that register later still receive it.
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onCancel() {

    }

    override fun onError() {

    }

    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        // The refresh indicator is only cleared when the layout has child views.
        if (recyclerView.childCount!=0){
            recyclerView.setRefreshing(false)
        }
    }

    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        // Missing purchase fields fall back to empty strings, "0" for money and 2 for type before
        // being sent to the presenter.
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "", purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "", purchaseHistory.money ?: "0",
            purchaseHistory.type ?: 2, purchaseHistory.orderId ?: ""
        )
    }

    /**
     * 显示会员弹窗, 或应用新的筛选条件并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showVipDialogEvent(eventConfig: EventConfig) {
        // Type 23 is ignored while the dialog is already visible; an Int payload goes to
        // showDialog, and any other payload uses the plain show.
        if (eventConfig.getEventType() == 23 && !mVipDialog!!.isShowing) {
            val o = eventConfig.getEventObject()
            if (o is Int) {
                mVipDialog?.showDialog(o)

            } else {
                mVipDialog?.show()
            }
            return
        }
        if (eventConfig.getEventType() == 36) {
            // The event's payload replaces the whole filter; refresh(false) then resets it to page
            // 1 and reloads.
            filterEntity = eventConfig.getEventObject() as UseListReqEntity
            refresh(false)
            return
        }
    }
}

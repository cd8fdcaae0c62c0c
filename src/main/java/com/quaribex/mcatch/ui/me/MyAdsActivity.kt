/*
 * Lists the user's own ads page by page in a pull-to-refresh list and routes item taps to details,
 * editing or deletion. mPageSize holds the next page to request: refresh resets it to 1, each
 * non-empty response increments it, and onMyAdsLists uses it to decide whether to replace or
 * append. The adapter displays mAdsCards, so removals and appends go through that list. EventBus
 * events can force a reload of the first page or close the screen.
 */
package com.quaribex.mcatch.ui.me

import android.animation.Animator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.MyAdsListAdapter
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean
import com.quaribex.mcatch.inject.component.DaggerMyAdsActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.listener.MyAnimatorListener
import com.quaribex.mcatch.mvp.presenter.me.MyAdsPresenter
import com.quaribex.mcatch.mvp.view.me.MyAdsView
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity
import com.quaribex.mcatch.ui.ads.PostAdsActivity

import kotlinx.android.synthetic.main.activity_my_ads.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyAdsActivity: BaseMvpActivity<MyAdsPresenter>(), MyAdsView, OnRefreshLoadMoreListener {

    private lateinit var adsListAdapter: MyAdsListAdapter
    private val mAdsCards = mutableListOf<MultiItemEntity>()
    private lateinit var mEmptyView: View
    /**
     * Starts at 1, so the first request fetches page 1.
     */
    private var mPageSize = 1

    override fun resLayoutId(): Int = R.layout.activity_my_ads
    override fun initActivityComponent() {
        DaggerMyAdsActivityComponent.builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun initView() {
        mPresenter.mView = this
        // The adapter shows this view only when the first page comes back empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_history_list_empty, null)
        adsListAdapter = MyAdsListAdapter(mAdsCards)
        mAdsRv?.let { rv ->
            rv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rv.adapter = adsListAdapter
        }
        mActionBar.setRightVisible(false)
        mAddPublishIv.setOnClickListener {
            // Navigation waits for the click animation to end, so the scale effect on the add
            // button is seen before the post screen opens.
            AnimationUtils.scaleAnimViewClick(mAddPublishIv).addListener(object : MyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    startActivity(Intent(this@MyAdsActivity, PostAdsActivity::class.java))
                }
            })
        }
        // Every branch casts the clicked item to ListBean, so mAdsCards must hold only that type.
        // The more icon also passes pic_width_type, which the edit button does not.
        adsListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mItemView -> {
                    val intent = Intent(this, AdsDetailsActivity::class.java)
                    intent.putExtra("id", (mAdsCards[position] as MyAdsListsBean.ListBean).id)
                    startActivity(intent)
                }
                R.id.mPublishAdsMoreIv -> {
                    val intent = Intent(this, PostAdsActivity::class.java)
                    intent.putExtra("id", (mAdsCards[position] as MyAdsListsBean.ListBean).id)
                    intent.putExtra("pic_width_type", (mAdsCards[position] as MyAdsListsBean.ListBean).pic_width_type)
                    startActivity(intent)
                }
                R.id.btnDelete -> {
                    // The bean itself is passed along so that deleteAdsSuccess can remove that
                    // same object from the list.
                    mPresenter.deleteAds((mAdsCards[position] as MyAdsListsBean.ListBean).id, mAdsCards[position] as MyAdsListsBean.ListBean)
                }
                R.id.btnEdit -> {
                    val intent = Intent(this, PostAdsActivity::class.java)
                    intent.putExtra("id", (mAdsCards[position] as MyAdsListsBean.ListBean).id)
                    startActivity(intent)
                }
            }
        }
        mSmartRefreshLayout?.apply {
            // 禁止（开启）自动加载
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshLoadMoreListener(this@MyAdsActivity)
            // autoRefresh calls onRefresh, which loads page 1 when the screen opens.
            autoRefresh()
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMyAdsEvent(eventConfig: EventConfig) {
        // Type 16 restarts paging at page 1 with the stored token, and type 30 closes this screen.
        // Other types are ignored.
        if (eventConfig.eventType == 16) {
            mPageSize = 1
            val token = SPUtil.getString("token", "") ?: ""
            mPresenter.getMyAdsLists(token, mPageSize)
        } else if (eventConfig.eventType == 30) {
            finish()
        }
    }

    override fun onMyAdsLists(myAdsListsBean: MyAdsListsBean) {
        // Both indicators are stopped on every response, because this one callback serves both
        // refresh and load-more.
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        // For example, an empty page 1 clears the list and shows mEmptyView. The early return
        // leaves mPageSize at 1, so the next request asks for page 1 again.
        if (mPageSize == 1) {
            if (myAdsListsBean.list.isNullOrEmpty()) {
                // 空列表
                mAdsCards.clear()
                adsListAdapter.setNewData(mAdsCards)
                adsListAdapter.setEmptyView(mEmptyView)
                return
            }
        }
        if (mPageSize == 1) {
            mAdsCards.clear()
            mAdsCards.addAll(myAdsListsBean.list)
            adsListAdapter.setNewData(mAdsCards)
        } else {
            if (myAdsListsBean.list.isNullOrEmpty()) {
                // An empty later page ends loading and skips the increment, so mPageSize still
                // points at the empty page.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
            // the adapter shares mAdsCards since setNewData, so this appends to it
            adsListAdapter.addData(myAdsListsBean.list)
        }
        // Only a non-empty response reaches this line. Loading page 1 makes it 2, then a load-more
        // of page 2 makes it 3.
        mPageSize ++
    }

    override fun deleteAdsSuccess(listBean: MyAdsListsBean.ListBean) {
        // remove matches by equality, and the list changes without going through the adapter, so
        // the whole list is redrawn.
        mAdsCards.remove(listBean)
        adsListAdapter.notifyDataSetChanged()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The request runs 300 ms later and reads mPageSize at that point, not when the gesture
        // fired.
        mSmartRefreshLayout.postDelayed({
            val token = SPUtil.getString("token", "") ?: ""
            mPresenter.getMyAdsLists(token, mPageSize)
        }, 300L)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mSmartRefreshLayout.postDelayed({
            // The reset to page 1 happens only when the delayed block runs, so the page number and
            // the request change together.
            mPageSize = 1
            val token = SPUtil.getString("token", "") ?: ""
            mPresenter.getMyAdsLists(token, mPageSize)
        }, 300L)
    }
}

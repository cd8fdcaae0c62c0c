/*
 * Shows a home screen that switches between a card child fragment and a list child fragment and
 * owns a filter popup. initView links the presenter, requests filter labels, registers with
 * EventBus, gives both children the popup's filter entity, and adds the card child. Labels that
 * reach getFilterTags fill the popup, and a filter the user picks is posted as sticky events.
 * Events 24, 34 and 40 and the companion flag let other code open, close or refresh the popup.
 * onDestroy reverses the setup.
 */
package com.quaribex.mcatch.ui.home

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.inject.component.DaggerHomeFragmentComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.mvp.presenter.HomeFragmentPresenter
import com.quaribex.mcatch.mvp.view.HomeFragmentView
import com.quaribex.mcatch.widget.dialog.HomeFilterPopWindow
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述:主页碎片
 */

class HomeFragment : BaseMvpFragment<HomeFragmentPresenter>(),HomeFilterPopWindow.OnUserFilterListener,
HomeFragmentView{

    lateinit var homeCardFragment : HomeCardsFragment
    lateinit var homeFilterPopWindow : HomeFilterPopWindow
    lateinit var homeListFragment : HomeListFragment

    /**
     * Index 0 holds the card fragment and index 1 the list fragment; the toggle handler depends on
     * this order.
     */
    var fragments = mutableListOf<Fragment>()

    companion object{

        // onResume reads this static flag and clears it only after it shows the popup. If the
        // popup is already showing, the flag stays true until a later resume.
        var SHOW_FILTER_DIALOG = false

    }

    override fun injectComponent() {
        DaggerHomeFragmentComponent.builder()
                .activityComponent(activityComponent)
                .homeModel(HomeModel())
                .build()
                .inject(this)
    }

    @SuppressLint("RestrictedApi")
    override fun initView(view: View) {

        // The view is attached before the label request below, so the presenter has a view when
        // that request runs.
        mPresenter.setMView(this)

        mPresenter.getHomeFilterLabels()

        // This registration is paired with unregister in onDestroy; skipping either would miss
        // events or keep a dead fragment subscribed.
        EventBus.getDefault().register(this)

        homeFilterPopWindow = HomeFilterPopWindow(mActivity)
        homeFilterPopWindow.setOnUserFilterListener(this)

        homeCardFragment = HomeCardsFragment()
        // Both children get their filter entity before they are added, so each one has it from its
        // first use.
        homeCardFragment.filterEntity = homeFilterPopWindow.getFilterEntity()
        homeListFragment = HomeListFragment()
        homeListFragment.filterEntity = homeFilterPopWindow.getFilterEntity()

        fragments.add(homeCardFragment)
        fragments.add(homeListFragment)

        // Toggle between the card view (index 0) and the list view (index 1)
        imageCards.setOnClickListener {
            // When the toggle is on, the card view is shown and the list is hidden. A child is
            // added only the first time it is needed, and after that it is only shown or hidden.
            if(imageCards.isToggledOn){
                if(fragments[1].isAdded){
                    childFragmentManager.beginTransaction().hide(fragments[1]).commitAllowingStateLoss()
                }
                imageCards.setImageResource(R.drawable.home_icon_card)
                if(fragments[0].isAdded){
                    childFragmentManager.beginTransaction().show(fragments[0]).commitAllowingStateLoss()
                }else{
                    childFragmentManager.beginTransaction().add(R.id.mHomeFragmentContainer,fragments[0]).commitAllowingStateLoss()
                }

            }else{
                imageCards.setImageResource(R.drawable.home_icon_list)
                if(fragments[0].isAdded){
                    childFragmentManager.beginTransaction().hide(fragments[0]).commitAllowingStateLoss()
                }
                if(fragments[1].isAdded){
                    childFragmentManager.beginTransaction().show(fragments[1]).commitAllowingStateLoss()
                }else{
                    childFragmentManager.beginTransaction().add(R.id.mHomeFragmentContainer,fragments[1]).commitAllowingStateLoss()
                }
            }
        }

        // Only the card child is added at start-up; the list child is added the first time the
        // toggle turns off.
        childFragmentManager.beginTransaction().add(R.id.mHomeFragmentContainer,fragments[0]).commitAllowingStateLoss()

        imageFilter.setOnClickListener {

            homeFilterPopWindow.showPop(
                mActivity,
                mActivity.window.decorView.findViewById(
                    android.R.id.content
                )
            )

        }

        // This matches the toggle state to the card child added above.
        imageCards.setToggledOn(true)

    }

    override fun onUserFilter(entity: UseListReqEntity) {
        // Sticky posts let a subscriber that registers later still receive the latest entity; the
        // same entity goes out under two event types.
        EventBus.getDefault().postSticky(EventConfig(35,entity))
        EventBus.getDefault().postSticky(EventConfig(36,entity))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterPopWindowEvent(eventConfig: EventConfig) {

        // Event 24 closes the popup only when it is open, and event 34 opens it only when it is
        // closed; either return skips the checks that follow.
        if (eventConfig.eventType == 24) {

            if (homeFilterPopWindow.isShowing) {
                homeFilterPopWindow.dismissPop()
                return
            }

        }

        if(eventConfig.eventType==34){
            if(!homeFilterPopWindow.isShowing){
                homeFilterPopWindow.showPop(
                    mActivity,
                    mActivity.window.decorView.findViewById(
                        android.R.id.content
                    )
                )
                return
            }
        }

        if(eventConfig.eventType == 40){
            homeFilterPopWindow.setVipRefreshUI()
        }

    }

    override fun onDestroy() {

        // The popup is dismissed before unregistering and teardown, so its window does not outlive
        // the fragment.
        homeFilterPopWindow.dismissPop()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    fun setFilterTags(tags: MutableList<FilterLabelBean>) {

        homeFilterPopWindow.setTagsData(tags)

    }

    /**
     * This HomeFragmentView callback passes the labels straight into the popup's tag data.
     */
    override fun getFilterTags(tags: MutableList<FilterLabelBean>) {
        setFilterTags(tags)

    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        if(SHOW_FILTER_DIALOG){
            if(!homeFilterPopWindow.isShowing){
                homeFilterPopWindow.showPop(
                    mActivity,
                    mActivity.window.decorView.findViewById(
                        android.R.id.content
                    )
                )
                SHOW_FILTER_DIALOG = false
            }
        }
    }

    override fun resLayoutId(): Int = R.layout.fragment_home

}

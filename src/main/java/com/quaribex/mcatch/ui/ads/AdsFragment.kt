/*
 * Shows a paged, filterable feed of ad cards and handles the payment, report/block and
 * account-state flows triggered from it. initView wires views, the presenter, popups and the
 * EventBus subscription, then asks for page 1. Results come back through the AdsListView
 * callbacks: onAdsListResult fills adsCardLists and advances adsListReqEntity.page, while the
 * other callbacks store data in SPUtil, CatchDatabase or CatchCache, or pass it to the filter and
 * payment popups. The field type records which purchase flow was opened last, and reportServer
 * reads it to choose how the purchase is sent to the presenter.
 */
package com.quaribex.mcatch.ui.ads

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.AdsListAdapter
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsListBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerAdsFragmentComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.ads.AdsListPresenter
import com.quaribex.mcatch.mvp.view.ads.AdsListView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.AdsFilterPopWindow
import com.quaribex.mcatch.widget.dialog.FreezeAdsAccountDialog
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.dialog.PayPawPopWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, the refresh/load-more listener, the filter popup's listener, the
 * payment listener and the report/block popup's listener.
 */
class AdsFragment : BaseMvpFragment<AdsListPresenter>(), OnRefreshLoadMoreListener,
    AdsListView,
    AdsFilterPopWindow.OnAdsFilterListener, PaymentUtil.OnPayListener<PurchaseEntity>,
    OptionReportOrBlockPopupWindow.OnOptionClickListener<MultiItemEntity> {


    lateinit var mAdsListRv: RecyclerView
    lateinit var mAdsSmartRefresh: SmartRefreshLayout
    lateinit var mAdsFilterIv: ImageView
    lateinit var mFlowImageView: ImageView
    /**
     * Cards in display order: admin cards, then top cards, then regular list cards. Positions
     * passed to the adapter's click listener index into this list.
     */
    var adsCardLists: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Request sent for each page; its page field is set to "1" on refresh and raised by one after
     * each non-empty result.
     */
    var adsListReqEntity: AdsListReqEntity = AdsListReqEntity.default()
    /**
     * True while the floating button is hidden by a scroll, so the hide and show animations each
     * run once per scroll.
     */
    var isScroll = false
    /**
     * Set to 1 when the VIP dialog is opened (event 25) and to 2 when the paw popup is opened
     * (event 39); reportServer reads it.
     */
    var type = 1
    lateinit var mEmptyView: View
    lateinit var adsListAdapter: AdsListAdapter
    lateinit var optionReportOrBlockPopWindow: OptionReportOrBlockPopupWindow<MultiItemEntity>
    lateinit var adsFilterPopWindow: AdsFilterPopWindow
    var mVipDialog: VipDialog? = null

    override fun resLayoutId(): Int = R.layout.fragment_ads

    override fun injectComponent() {
        // Builds the injection component from the activity component and four fresh modules, then
        // injects this fragment.
        DaggerAdsFragmentComponent.builder()
            .activityComponent(activityComponent)
            .homeModel(HomeModel())
            .adsModel(AdsModel())
            .meModel(MeModel())
            .chatModel(ChatModel())
            .build()
            .inject(this)
    }

    override fun initView(view: View) {
        // Registered before any request is made so events posted while data loads are received;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // Must precede refreshAdsData and initData below, which call presenter methods that report
        // back through this view.
        mPresenter.mView = this

        mVipDialog = VipDialog(mActivity, this)
        // First access to the lazy mPawPopupWindow, so the popup is created here.
        mPawPopupWindow.setOnPaymentListener(requireActivity(), this)

        mAdsListRv = view.findViewById(R.id.mAdsListRv)
        mAdsSmartRefresh = view.findViewById(R.id.mAdsSmartRefresh)
        mAdsFilterIv = view.findViewById(R.id.mAdsFilterIv)
        mFlowImageView = view.findViewById(R.id.mFlowImageView)
        // Inflated with no parent; it is only attached later as the adapter's empty view when page
        // 1 has no cards.
        mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_history_list_empty, null)
        mEmptyView.findViewById<TextView>(R.id.mHomeListEmptyContentTv)
            .text ="Sorry.There`s no post in this category"
        mAdsListRv.layoutManager =
            WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        adsListAdapter = AdsListAdapter(adsCardLists)
        mAdsListRv.adapter = adsListAdapter

        optionReportOrBlockPopWindow = OptionReportOrBlockPopupWindow(mActivity, this)
        // The "block" option is labelled as blocking the post and leads to dealWithBlock; the
        // "report" option is labelled as blocking the user and leads to dealWithReport.
        optionReportOrBlockPopWindow.setBlockText("Block this post")//拉黑文本
        optionReportOrBlockPopWindow.setReportText("Block this user")//举报文本
        mAdsSmartRefresh.setEnableRefresh(true)
        mAdsSmartRefresh.setEnableLoadMore(true)
        mAdsSmartRefresh.setOnRefreshLoadMoreListener(this)
        adsFilterPopWindow = AdsFilterPopWindow(mActivity)
        adsFilterPopWindow.setOnAdsFilterListener(this)
        // The request starts from the filter popup's entity, so the first load uses the popup's
        // initial filter.
        adsListReqEntity = adsFilterPopWindow.filterEntity
        // Passing true requests the list immediately with a loading indicator, instead of after
        // the 300 ms delay used by pull-to-refresh.
        refreshAdsData(true)

        initClick()
        initData()
        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        if (!Hawk.isBuilt()) {
            // Hawk is initialised only if it is not already built, so returning to this fragment
            // does not rebuild it.
            Hawk.init(context).build()
        }
    }

    /**
     * 监听滑动状态
     */
    fun initRecyclerView() {
        // Hides the floating post button when the list starts moving and brings it back once
        // scrolling stops.
        mAdsListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging and settling both start the hide animation, but the flag stops
                        // a drag followed by a fling from running it twice.
                        if (!isScroll) {
                            startAnimation(mFlowImageView)
                            isScroll = true
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (!isScroll) {
                            startAnimation(mFlowImageView)
                            isScroll = true
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The show animation runs only if a hide has run. With isScroll false the
                        // idle state is ignored.
                        if (isScroll) {
                            endAnimation(mFlowImageView)
                            isScroll = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets up the filter button, the floating post button and the two clickable parts of each
     * card.
     */
    fun initClick() {
        mAdsFilterIv.setOnClickListener {
            adsFilterPopWindow.showPop(
                mActivity,
                mActivity.window.decorView.findViewById(android.R.id.content)
            )
        }
        mFlowImageView.setOnClickListener {
            AnimationUtils.scaleAnimViewClick(it).addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // PostAdsActivity opens only after the click scale animation ends, so the
                    // press feedback is seen first.
                    startActivity(Intent(mActivity, PostAdsActivity::class.java))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        adsListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mItemView -> {
                    startActivity(
                        Intent(
                            mActivity,
                            AdsDetailsActivity::class.java
                        ).also { intent ->
                            if (adsCardLists[position] is AdsListBean.AdminCardBean) {
                                // Each card type is marked read before the detail screen opens and
                                // written back into the list. notifyItemChanged below then redraws
                                // the row in its read state.
                                val adminCardBean =
                                    (adsCardLists[position] as AdsListBean.AdminCardBean)
                                if (adminCardBean.is_read != 1) {
                                    adminCardBean.is_read = 1
                                    adsCardLists[position] = adminCardBean
                                }
                                // The detail screen gets the card's id under the key "id". A card
                                // of any other type opens it without an id.
                                intent.putExtra(
                                    "id",
                                    (adsCardLists[position] as AdsListBean.AdminCardBean).id
                                )
                            } else if (adsCardLists[position] is AdsListBean.TopCardBean) {
                                val topCardBean =
                                    (adsCardLists[position] as AdsListBean.TopCardBean)
                                if (topCardBean.is_read != 1) {
                                    topCardBean.is_read = 1
                                    adsCardLists[position] = topCardBean
                                }
                                intent.putExtra(
                                    "id",
                                    (adsCardLists[position] as AdsListBean.TopCardBean).id
                                )
                            } else if (adsCardLists[position] is AdsListBean.ListBean) {
                                val adsListBean = adsCardLists[position] as AdsListBean.ListBean
                                if (adsListBean.is_read != 1) {
                                    adsListBean.is_read = 1
                                    adsCardLists[position] = adsListBean
                                }
                                intent.putExtra(
                                    "id",
                                    (adsCardLists[position] as AdsListBean.ListBean).id
                                )
                            }
                        })
                    adsListAdapter.notifyItemChanged(position)
                }
                R.id.mPublishAdsMoreIv -> {
                    // Checked so a second tap while the popup is open does not show it again.
                    if (!optionReportOrBlockPopWindow.isShowing) {
                        optionReportOrBlockPopWindow.showPopupWindow(
                            adsCardLists[position],
                            mActivity.window.decorView.findViewById(android.R.id.content)
                        )
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the next page after 300 ms using the page number left by the previous
        // onAdsListResult.
        mAdsSmartRefresh.postDelayed({ mPresenter.getAdsList(adsListReqEntity, false) }, 300)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the pay-check state for the filter popup along with page 1 of the list.
        mPresenter.getCheckAdsPay()
        refreshAdsData(false)
    }

    /**
     * Loads the paw count, ad categories, pay check, top-pin discount, the user's simple and full
     * profile, and the paw price list. Each call is dispatched to the main thread one after
     * another from an IO coroutine.
     */
    fun initData() {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // A missing token is sent as an empty string.
                mPresenter.getMyPawCount(SPUtil.getString("token", "") ?: "")
            }
            withContext(Dispatchers.Main) {
                mPresenter.getAdsCategory(SPUtil.getString("token", "") ?: "", "")
            }
            withContext(Dispatchers.Main) { mPresenter.getCheckAdsPay() }
            withContext(Dispatchers.Main) { mPresenter.getTopAdsDiscount() }
            withContext(Dispatchers.Main) {
                // The stored user id is used only if it is non-empty and all digits; otherwise 0
                // is sent. For example "123" gives 123 and "12a" gives 0.
                val userId = SPUtil.getString("user_id", "")
                mPresenter.getUserPersonalSimpleData(
                    if (!userId.isNullOrEmpty() && TextUtils.isDigitsOnly(userId)) userId.toInt() else 0,
                    0
                )
            }
            withContext(Dispatchers.Main) {
                val profileUserId = SPUtil.getString("user_id", "")
                mPresenter.getPersonalProfile(
                    if (!profileUserId.isNullOrEmpty() && TextUtils.isDigitsOnly(profileUserId)) profileUserId.toInt() else 0,
                    0
                )
            }
            withContext(Dispatchers.Main) {
                mPresenter.getPawLists()
            }
        }
    }

    //刷新ads列表数据
    fun scrollToTopAndRefresh() {
        // Scrolls to the first card, starts the refresh indicator and schedules a page-1 reload.
        mAdsListRv.scrollToPosition(0)
        mAdsSmartRefresh.autoRefresh()
        refreshAdsData(false)
    }

    fun refreshAdsData(showLoading: Boolean) {
        // Every refresh restarts at page 1, which makes onAdsListResult replace the list instead
        // of appending to it.
        adsListReqEntity.page = "1"
        if (showLoading) {
            mPresenter.getAdsList(adsListReqEntity, showLoading)
        } else {
            // Without a loading indicator the request is delayed by 300 ms.
            mAdsSmartRefresh.postDelayed(
                { mPresenter.getAdsList(adsListReqEntity, showLoading) }, 300
            )
        }
    }

    override fun onDestroy() {
        // Popups are closed and the EventBus subscription removed before the base class tears the
        // fragment down.
        adsFilterPopWindow.dismissPop()
        mVipDialog?.dismiss()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //list信息流回调
    override fun onAdsListResult(adsListBean: AdsListBean) {
        // Both indicators are stopped first, so a result for either kind of request ends whichever
        // one is running.
        mAdsSmartRefresh.finishRefresh()
        mAdsSmartRefresh.finishLoadMore()
        // Page "1" replaces the list. When the admin, top and regular lists are all null or empty,
        // the empty view is shown and the method returns, leaving page at "1".
        if (adsListReqEntity.page == "1") {
            adsCardLists.clear()
            if (adsListBean.adminCard.isNullOrEmpty() && adsListBean.topCard.isNullOrEmpty() && adsListBean.list.isNullOrEmpty()) {
                adsListAdapter.emptyView = mEmptyView
                return
            }
            // Admin and top cards only come from page 1; later pages add only regular list cards.
            if (!adsListBean.adminCard.isNullOrEmpty()) {
                adsCardLists.addAll(adsListBean.adminCard)
            }
            if (!adsListBean.topCard.isNullOrEmpty()) {
                adsCardLists.addAll(adsListBean.topCard)
            }
            if (!adsListBean.list.isNullOrEmpty()) {
                adsCardLists.addAll(adsListBean.list)
            }
            adsListAdapter.setNewData(adsCardLists)
            mAdsListRv.scrollToPosition(0)
        } else {
            // An empty later page marks the end of the feed and returns without raising the page
            // number, so it is not skipped.
            if (adsListBean.list.isNullOrEmpty()) {
                mAdsSmartRefresh.finishLoadMoreWithNoMoreData()
                mAdsSmartRefresh.setNoMoreData(true)
                return
            }
            if (!adsListBean.list.isNullOrEmpty()) {
                adsCardLists.addAll(adsListBean.list)
                adsListAdapter.notifyDataSetChanged()
            }
        }
        // Raised only after cards were added. For example, page "1" with results becomes "2", and
        // the next load more asks for page 2.
        adsListReqEntity.page = (adsListReqEntity.page.toInt() + 1).toString()
    }

    override fun onMyPawCount(myPawCountBean: MyPawCountBean) {
        // Keeps one stored paw count: any existing row is removed before the new count is added.
        val myPaw = CatchDatabase.getInstance(mActivity.applicationContext).myPaw
        if (myPaw.updateMyPaw() != null) {
            myPaw.remove(myPaw.updateMyPaw()!!)
        }
        myPaw.addMyPawCount(myPawCountBean)
        // One-shot flag: it is cleared before PostAdsActivity starts, so that screen opens once
        // per setting of the flag.
        if (SPUtil.getBoolean("com.catch.need.show.post.ads")) {
            SPUtil.putBoolean("com.catch.need.show.post.ads", false)
            startActivity(Intent(mActivity, PostAdsActivity::class.java))
        }
    }

    override fun onAdsCategoryResult(adsCategoryBean: AdsCategoryBean) {
        // An empty or null category list leaves the filter popup's categories as they were.
        if (!adsCategoryBean.list.isNullOrEmpty()) {
            adsFilterPopWindow.setCategoryData(adsCategoryBean.list)
        }
    }

    override fun onAdsTopDiscountResult(discountBean: AdsTopDiscountBean) {
        // Replaces the stored top-pin discount in the same way as the paw count: the old row is
        // removed, then the new one is added.
        val adsTopPinDiscount = CatchDatabase.getInstance(mActivity.applicationContext).adsTopPinDiscount
        adsTopPinDiscount.updateAdsTopPinDiscount()?.let {
            adsTopPinDiscount.removeAdsTopPinDiscount(it)
        }
        adsTopPinDiscount.addAdsTopPinDiscount(discountBean)
    }

    override fun onCheckAdsPayResult(homeFilterCheckPayBean: HomeFilterCheckPayBean) {
        adsFilterPopWindow.checkPayBean(homeFilterCheckPayBean)
    }

    /**
     * Offers identity verification for a suspended account. Ok flags the verify flow in CatchCache
     * and opens the camera once permissions are granted. Cancel only closes the dialog.
     */
    override fun showFreezeAccountAdsDialog() {
        FreezeAdsAccountDialog.Builder(mActivity)
            .setTitle("Sorry")
            .setContent("This account has been suspended for verification.")
            .setOk("Verify Now")
            .setCancel("Contact Support")
            .setTitleIcon(R.mipmap.freeze)
            .setOkClickListener {
                // Set before the permission request, so the flag is on even if permissions are
                // then refused.
                CatchCache.isMyVerify = true
                RxPermissions(mActivity)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe({
                        // the picture is taken first: the Me tab hands it on to VerifyCameraPreview2Activity (event 43)
                        startActivity(Intent(mActivity, CameraPreViewActivity::class.java).putExtra("busEvent", 43).putExtra("isVerify", true))
                    }, { it.printStackTrace() })
            }
            .setCancelClickListener { }
            .builder().show()
    }

    /**
     * Stores the user's nickname and photo under "username" and "useravatar".
     */
    override fun onUserPersonalSimpleData(simplePersonalBean: SimplePersonalBean) {
        SPUtil.putString(
            "username",
            simplePersonalBean.nickname
        )
        SPUtil.putString(
            "useravatar",
            simplePersonalBean.photo
        )
    }

    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
        // A local VIP flag is kept alongside the cached profile, and the filter popup re-reads the
        // VIP state.
        SPUtil.putBoolean("isvip", personalProfileBean.is_vip == 1)
        CatchCache.personalProfileBean = personalProfileBean
        adsFilterPopWindow.setVipState()
    }

    /*支付*/
    override fun homePayList1Success() {
        // After either pay-list request succeeds, all startup data is loaded again so counts,
        // profile and prices match the new state.
        initData()
    }

    override fun homePayList2Success() {
        initData()
    }

    override fun paySuccess(type: Int) {
        // Type 1 refreshes the paw balance. Any other type posts sticky event 40, sets the local
        // VIP flag and updates the filter popup.
        if (type == 1) {
            mPresenter.getMyPawCount(SPUtil.getString("token", "") ?: "")
        } else {
            EventBus.getDefault().postSticky(
                EventConfig(40)
            )
            SPUtil.putBoolean("isvip", true)
            adsFilterPopWindow.setVipState()
        }
    }

    override fun reportSuccess(multiItemEntity: MultiItemEntity) {
        // Starts a pull-to-refresh so the list is reloaded after a report or block succeeds.
        mAdsSmartRefresh.autoRefresh()
    }

    /**
     * paw支付弹窗
     */
    val mPawPopupWindow: PayPawPopWindow by lazy { PayPawPopWindow(requireContext()) }

    /**
     * Fills the paw purchase popup with the price list from getPawLists in initData.
     */
    override fun getPawList(pawPriceBeans: MutableList<PawPriceBean>) {
        mPawPopupWindow.setData(pawPriceBeans)
    }

    /**广告筛选栏回调*/
    override fun onAdsFilter(filter: AdsListReqEntity, isRefresh: Boolean) {
        // The chosen filter becomes the request; with isRefresh it reloads page 1 at once with a
        // loading indicator.
        adsListReqEntity = filter
        if (isRefresh) {
            refreshAdsData(true)
        }
    }

    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        // Stops both indicators so a failed request does not leave the list spinning.
        mAdsSmartRefresh.finishLoadMore()
        mAdsSmartRefresh.finishRefresh()
    }

    /**
     * Handles several numbered events: 9 or 15 refresh the list; 25 opens the VIP dialog if it is
     * not showing; 24 closes an open filter popup; 26 and 27 request the two pay lists; 31 reloads
     * the paw balance; 39 opens the paw popup. Only the first matching branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdsListData(eventConfig: EventConfig) {
        if (eventConfig.eventType == 9 || eventConfig.eventType == 15) {
            mAdsSmartRefresh.autoRefresh()
        } else if (eventConfig.eventType == 25 && !mVipDialog!!.isShowing) {
            type = 1
            // An Int payload is passed to showDialog; any other payload opens the dialog with no
            // argument.
            if (eventConfig.eventObject is Int) {
                mVipDialog?.showDialog(eventConfig.eventObject as Int)
            } else {
                mVipDialog?.show()
            }
        } else if (eventConfig.eventType == 24 && adsFilterPopWindow.isShowing) {
            adsFilterPopWindow.dismissPop()
        } else if (eventConfig.eventType == 26) {
            mPresenter.homePayList1()
        } else if (eventConfig.eventType  == 27) {
            mPresenter.homePayList2()
        } else if (eventConfig.eventType == 31) {
            mPresenter.getMyPawCount(SPUtil.getString("token", "") ?: "")
        } else if (eventConfig.eventType == 39) {
            type = 2
            mPawPopupWindow.showPop(
                requireActivity(),
                requireActivity().window.decorView.findViewById(android.R.id.content)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the VIP dialog to query purchases each time the fragment resumes.
        mVipDialog?.queryPurchase()
    }

    /**
     * The payment listener's success, cancel and error callbacks take no action here; purchases
     * reach the server through reportServer.
     */
    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onCancel() {
    }

    override fun onError() {
    }

    /**
     * Sends the purchase to the presenter in one of two forms, chosen by type. Null string fields
     * become "".
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        // VIP flow: the purchase's own type is sent, defaulting to 2 when null, and no paw count
        // is sent.
        if (type == 1) {
            mPresenter.googlePay(
                purchaseHistory.packageName ?: "",
                purchaseHistory.productId ?: "",
                purchaseHistory.purchaseToken ?: "",
                purchaseHistory.money ?: "",
                purchaseHistory.type ?: 2,
                purchaseHistory.orderId ?: ""
            )
        } else {
            // Paw flow: the type is always 1 and the paw count is added, defaulting to 0.
            mPresenter.googlePay(
                purchaseHistory.packageName ?: "",
                purchaseHistory.productId ?: "",
                purchaseHistory.purchaseToken ?: "",
                purchaseHistory.money ?: "",
                1,
                purchaseHistory.orderId ?: "",
                purchaseHistory.paw ?: 0
            )
        }
    }

    /**
     * Reports the author of the post through userReport with "2", using the card's uid whatever
     * its card type.
     */
    override fun dealWithReport(listBean: MultiItemEntity?) {
        if (listBean is AdsListBean.TopCardBean) {
            mPresenter.userReport(listBean.uid.toInt(), "2", listBean)
        } else if (listBean is AdsListBean.ListBean) {
            mPresenter.userReport(listBean.uid.toInt(), "2", listBean)
        } else if (listBean is AdsListBean.AdminCardBean) {
            mPresenter.userReport(listBean.uid.toInt(), "2", listBean)
        }
    }

    /**
     * Blocks the post itself through reportAds with "1", using the card's id instead of the
     * author's uid.
     */
    override fun dealWithBlock(listBean: MultiItemEntity?) {
        if (listBean is AdsListBean.TopCardBean) {
            mPresenter.reportAds(listBean.id.toInt(), "1", listBean)
        } else if (listBean is AdsListBean.ListBean) {
            mPresenter.reportAds(listBean.id.toInt(), "1", listBean)
        } else if (listBean is AdsListBean.AdminCardBean) {
            mPresenter.reportAds(listBean.id.toInt(), "1", listBean)
        }
    }


    /**
     * After 500 ms, slides the view down by 1.5 times its own height over 400 ms; fillAfter keeps
     * it there, off its resting place.
     */
    fun startAnimation(view: View) {
        view.postDelayed({
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.5f
            ).apply {
                duration = 400
                fillAfter = true
                view.startAnimation(this)
            }
        }, 500)
    }

    /**
     * Reverse of startAnimation: after 500 ms the view slides from 1.5 heights down back to its
     * place over 400 ms.
     */
    fun endAnimation(view: View) {
        view.postDelayed({
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.5f,
                Animation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 400
                fillAfter = true
                view.startAnimation(this)
            }
        }, 500)
    }

    /**
     * Event 48 removes the first regular list card whose id equals the event payload; admin and
     * top cards are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterPopWindowEvent(eventConfig: EventConfig) {
        if (eventConfig.eventType == 48) {
            val postId = eventConfig.eventObject
            for (item in adsCardLists) {
                if (item is AdsListBean.ListBean && postId == item.id) {
                    adsCardLists.remove(item)
                    adsListAdapter.setNewData(adsCardLists)
                    // Returning right after the removal ends the loop, so iteration does not go on
                    // over the list it has just changed.
                    return
                }
            }
        }
    }
}

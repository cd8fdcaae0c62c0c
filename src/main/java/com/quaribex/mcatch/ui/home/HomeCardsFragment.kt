/*
 * Shows a swipeable stack of user cards and turns each swipe or button tap into a like request, a
 * chat request or a VIP prompt. The presenter fetches pages of users into respUserList, which
 * refills mListBeans in place; the adapter and the swipe callback hold that same list, so swipes
 * and taps remove items from it directly. Results come back through onIndexLikeResult (a mutual
 * like opens the match popup), onOpenChatResult and canMessageStatusSuccess (both can start a
 * private RongIM conversation). EventBus is registered in initView and unregistered in onDestroy,
 * and event types 23 and 35 show the VIP dialog or apply a new filter. rate keeps a persisted like
 * count and asks for a Play in-app review on the tenth counted like.
 */
package com.quaribex.mcatch.ui.home

import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.StackAdapter
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.getScreenWidth
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.card.CardItemTouchHelperCallback
import com.bribenex.base.widgets.recyclerview.card.CardLayoutManager
import com.bribenex.base.widgets.recyclerview.card.OnSwipeListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.db.entity.UserInfoEntity
import com.quaribex.mcatch.inject.component.DaggerHomeCardsFragmentComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.listener.ReportOrBlackListener
import com.quaribex.mcatch.mvp.presenter.home.HomeUserCardsPresenter
import com.quaribex.mcatch.mvp.view.home.HomeCardView
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.MatchUserPop
import com.quaribex.mcatch.widget.dialog.NoUnloadMyAvatarPopWindow
import com.quaribex.mcatch.widget.dialog.OnlyVipContactDialog
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import com.quaribex.mcatch.ui.me.MyProfileActivity

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCardsFragment : BaseMvpFragment<HomeUserCardsPresenter>(), HomeCardView, OptionReportOrBlockPopupWindow.OnOptionClickListener<HomeUserListBean.ListBean>,
    PaymentUtil.OnPayListener<PurchaseEntity>, ReportOrBlackListener,
    OptionReportOrBlockPopupWindow.OnReportOrBlackListener, MatchUserPop.OnChatClickListener {
    /**
     * Request sent with every card fetch. initData and the type-35 event reset its page to "1",
     * while loadMoreData sends it unchanged. A type-35 event replaces the whole object.
     */
    var filterEntity = UseListReqEntity.default()//过滤条件

    // 列表适配器
    val stackAdapter: StackAdapter by lazy {
        StackAdapter(
            mActivity, this, this
        )
    }

    /**
     * Created lazily, so the first onResume or VIP tap builds it; this fragment is passed as its
     * second argument.
     */
    val mVipDialog by lazy { VipDialog(mActivity, this) }
    private var mOptionReportOrBlackPopupWindow: OptionReportOrBlockPopupWindow<Any>? = null//举报或拉黑的PopupWindow
    /**
     * Single list instance shared with stackAdapter and CardItemTouchHelperCallback. It is only
     * cleared, filled and trimmed, never reassigned, so all three always see the same cards.
     */
    private val mListBeans: ArrayList<HomeUserListBean.ListBean> = arrayListOf()
    private var mEmptyView: ConstraintLayout? = null
    private var mAdjustFilterBtn: Button? = null
    private var mBrowseAdsBtn: Button? = null
    private var mMatchPopupWindow: MatchUserPop? = null//聊天的弹窗
    /**
     * Assigned only in the no-avatar branch of a card tap, just before the delayed show that reads
     * it, so no read happens before assignment.
     */
    private lateinit var mNoAvatarPopupWindow: NoUnloadMyAvatarPopWindow //未上传头像的弹窗
    /**
     * Set while a like or dislike button animation runs; each button handler returns early while
     * it is true, so a second tap cannot remove another card mid-animation.
     */
    var inSwipAnimation = false

    /**
     * Builds the injection component from the activity component plus home, me and chat modules
     * and injects this fragment, which supplies mPresenter before initView uses it.
     */
    override fun injectComponent() {
        DaggerHomeCardsFragmentComponent.builder().activityComponent(activityComponent).homeModel(
            HomeModel()
        ).meModel(MeModel()).chatModel(
            ChatModel()
        ).build().inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.fragment_home_cards
    }

    /**
     * Assigned in initView; loadMoreData and the click handlers dereference it, so they must not
     * run before initView.
     */
    lateinit var recyclerView: RecyclerView
    override fun initView(view: View) {
        // Registration happens here and is undone in onDestroy; the sticky events posted by this
        // class are delivered to subscribers registered at any time.
        EventBus.getDefault().register(this)
        mMatchPopupWindow = MatchUserPop(requireContext()).apply {
            setOnClickListener(this@HomeCardsFragment)
        }
        mEmptyView = view.findViewById(R.id.mEmptyView)

        // The presenter reports back through this view, so this link has to exist before initData
        // triggers the first fetch.
        mPresenter.mView = this
        mOptionReportOrBlackPopupWindow =
            OptionReportOrBlockPopupWindow(requireContext(), null, this)
        mAdjustFilterBtn = mEmptyView?.findViewById(R.id.mAdjustFilterBtn)
        mBrowseAdsBtn = mEmptyView?.findViewById(R.id.mBrowseAdsBtn)

        recyclerView = view.findViewById(R.id.stackLayout)
        recyclerView.itemAnimator = DefaultItemAnimator()
        stackAdapter.setNewData(mListBeans)
        recyclerView.adapter = stackAdapter
        // The callback receives the adapter and the same list, so it can remove the swiped card
        // and notify the adapter itself.
        val callback = CardItemTouchHelperCallback(recyclerView.adapter!!, mListBeans)
        callback.setOnSwipedListener(object : OnSwipeListener<HomeUserListBean.ListBean> {
            override fun onSwiping(
                viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int
            ) {
                try {
                    // Fades the card as it moves: a ratio of 0.5 gives alpha 0.9 and a full ratio
                    // of 1 gives 0.8.
                    viewHolder.itemView.alpha = 1 - 0.2f * Math.abs(ratio)
                    val cardWidth = viewHolder.itemView.width
                    // This is half the width plus the x position, so it is the horizontal centre
                    // of the card; both icon helpers place their icon relative to it.
                    val cardLeftEdge = cardWidth / 2.0f + viewHolder.itemView.x
                    when (direction) {
                        ItemTouchHelper.LEFT -> {
                            // A LEFT swipe shows mLikeIv with opacity equal to the swipe ratio and
                            // moves it to the card centre.
                            requireView().findViewById<ImageView>(R.id.mLikeIv).alpha =
                                Math.abs(ratio)
                            translateLeft(
                                requireView().findViewById(R.id.mLikeIv),
                                Math.abs(ratio),
                                cardLeftEdge
                            )
                        }

                        ItemTouchHelper.RIGHT -> {
                            // A RIGHT swipe shows mNoLikeIv the same way, with its right edge at
                            // the card centre.
                            translateRight(
                                requireView().findViewById(R.id.mNoLikeIv),
                                Math.abs(ratio),
                                cardLeftEdge
                            )
                            requireView().findViewById<ImageView>(R.id.mNoLikeIv).alpha =
                                Math.abs(ratio)
                        }

                        else -> {
                            // Any other direction hides both icons and returns them to the minimum
                            // scale of 0.75 at x 0, which leaves mNoLikeIv one icon width to the
                            // left of 0.
                            requireView().findViewById<ImageView>(R.id.mNoLikeIv).alpha = 0f
                            translateRight(
                                requireView().findViewById(R.id.mNoLikeIv),
                                0f,
                                0f
                            )
                            requireView().findViewById<ImageView>(R.id.mLikeIv).alpha = 0f
                            translateLeft(
                                requireView().findViewById(R.id.mLikeIv),
                                0f,
                                0f
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder, o: HomeUserListBean.ListBean, direction: Int
            ) {
                try {
                    // The swiped view holder will be recycled, so its fading from onSwiping is
                    // undone here, together with both overlay icons.
                    viewHolder.itemView.alpha = 1f
                    requireView().findViewById<ImageView>(R.id.mNoLikeIv).alpha = 0f
                    requireView().findViewById<ImageView>(R.id.mLikeIv).alpha = 0f

                    // Direction 1 sends code "2" without counting a like. Any other direction
                    // sends code "1" and calls rate(), which is the same pair that the mNoLikeIv
                    // button sends.
                    if (direction == 1) {
                        mPresenter.setIndexLike(o.user_id, "2", o)
                    } else {
                        mPresenter.setIndexLike(o.user_id, "1", o)
                        rate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Called when the stack is empty, and fetches again after loadMoreData's delay with
            // the progress bar shown.
            override fun onSwipedClear() {
                loadMoreData(true)
            }
        })
        // The card layout manager is given the touch helper before the helper is attached, so it
        // is in place when swiping starts.
        val touchHelper = ItemTouchHelper(callback)
        val cardLayoutManager = CardLayoutManager(recyclerView, touchHelper)
        recyclerView.layoutManager = cardLayoutManager
        touchHelper.attachToRecyclerView(recyclerView)

        // Click listeners are set before the first fetch, so cards from the first response already
        // respond to taps.
        initClick()
        initData(true)
    }

    /**
     * Fetches after a 300 ms delay posted on the RecyclerView and keeps the current page value,
     * unlike initData.
     */
    fun loadMoreData(isShowProgressBar: Boolean) {
        recyclerView.postDelayed({
            mPresenter.getHomeUserCards(filterEntity, isShowProgressBar)
        }, 300)

    }

    /**
     * Restarts from page 1 with the current filter and fetches at once.
     */
    fun initData(isShowProgressBar: Boolean) {
        filterEntity.page = "1"
        mPresenter.getHomeUserCards(filterEntity, isShowProgressBar)
    }

    /**
     * 初始化控件点击
     */
    fun initClick() {
        mAdjustFilterBtn?.setOnClickListener {
            // Both buttons post sticky events, so a subscriber that registers later still receives
            // the most recent one.
            EventBus.getDefault().postSticky(EventConfig(34))
        }
        mBrowseAdsBtn?.setOnClickListener {
            EventBus.getDefault().postSticky(EventConfig(11))
        }
        stackAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mNoLikeIv -> {
                    // Each like or dislike tap is dropped while a button animation is running.
                    if (inSwipAnimation) {
                        return@setOnItemChildClickListener
                    }
                    // Places the left-side icon one icon width to the left of 0, so it starts
                    // hidden when the next swipe begins.
                    requireView().findViewById<ImageView>(R.id.mLikeIv).x =
                        0f - requireView().findViewById<ImageView>(R.id.mLikeIv).measuredWidth
                    val userAvatar = SPUtil.getString("useravatar", "")
                    // Users without a saved avatar get a one-time prompt instead of the action.
                    // The flag is set right away, so later taps go ahead while it stays true. The
                    // popup appears 1000 ms later and leads to MyProfileActivity.
                    if (userAvatar.isNullOrEmpty() && !CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR) {
                        mNoAvatarPopupWindow =
                            NoUnloadMyAvatarPopWindow(mActivity) { startActivity(Intent(mActivity, MyProfileActivity::class.java)) }
                        mEmptyView!!.postDelayed({
                            mNoAvatarPopupWindow.showPopWindow(
                                mActivity,
                                mActivity.window.decorView.findViewById(android.R.id.content)
                            )
                        }, 1000)
                        CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR = true
                        return@setOnItemChildClickListener
                    }

                    // This is null when no view is bound at that adapter position; then no
                    // animation starts and the card list is still updated below.
                    val holder: RecyclerView.ViewHolder? =
                        recyclerView!!.findViewHolderForAdapterPosition(position)
                    var topCardView: View? = null
                    if (holder != null) {
                        topCardView = holder.itemView
                    }
                    //顶层View
                    val topCard = recyclerView.getChildAt(position)

                    val mAnimation = AnimationUtils.loadAnimation(
                        requireContext(), R.anim.anim_no_like_end
                    )
                    // The loaded animation is forced to 1000 ms with deceleration, whatever the
                    // resource defines.
                    mAnimation.duration = 1000
                    mAnimation.interpolator = DecelerateInterpolator()
                    //设置动画
                    mAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            inSwipAnimation = true
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            // The adapter is only refreshed when the animation ends, so the card
                            // that was already removed from mListBeans stays visible until its
                            // exit animation has played.
                            stackAdapter.notifyDataSetChanged()
                            inSwipAnimation = false
                        }
                    })
                    topCardView?.startAnimation(mAnimation)
                    // Stops if the list was emptied, for example by a refresh, between the tap and
                    // here.
                    if (mListBeans.size == 0) {
                        return@setOnItemChildClickListener
                    }
                    // The request is sent with the bean before it is removed, so onIndexLikeResult
                    // still receives it. For example, with three cards and position 0, the first
                    // bean is sent, two remain and no refetch happens.
                    mPresenter.setIndexLike(mListBeans[position].user_id, "1", mListBeans[position])
                    rate()
                    mListBeans.removeAt(position)
                    //当数据被删空 重新加载更多
                    if (mListBeans.size == 0) {
                        loadMoreData(true)
                    }
                }

                R.id.mLikeV -> {
                    if (inSwipAnimation) {
                        return@setOnItemChildClickListener
                    }
                    // Places the right-side icon one icon width beyond the right screen edge,
                    // hiding it before the next swipe.
                    requireView().findViewById<ImageView>(R.id.mNoLikeIv).x =
                        (getScreenWidth()
                            .toFloat()) + requireView().findViewById<ImageView>(R.id.mNoLikeIv).measuredWidth
                    val userAvatar = SPUtil.getString("useravatar", "")
                    if (userAvatar.isNullOrEmpty() && !CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR) {
                        mNoAvatarPopupWindow =
                            NoUnloadMyAvatarPopWindow(mActivity) { startActivity(Intent(mActivity, MyProfileActivity::class.java)) }
                        mEmptyView!!.postDelayed({
                            mNoAvatarPopupWindow.showPopWindow(
                                mActivity,
                                mActivity.window.decorView.findViewById(android.R.id.content)
                            )
                        }, 1000)
                        CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR = true
                        return@setOnItemChildClickListener
                    }
                    val holder: RecyclerView.ViewHolder? = recyclerView!!.findViewHolderForAdapterPosition(position)
                    var topCardView: View? = null
                    if (holder != null) {
                        topCardView = holder.itemView
                    }
                    //顶层View
                    val topCard = recyclerView.getChildAt(position)

                    val mAnimation = AnimationUtils.loadAnimation(
                        requireContext(), R.anim.anim_like_end
                    )
                    mAnimation.duration = 1000
                    mAnimation.interpolator = DecelerateInterpolator()
                    //设置动画
                    mAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            inSwipAnimation = true
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            stackAdapter.notifyDataSetChanged()
                            inSwipAnimation = false
                        }
                    })
                    topCardView?.startAnimation(mAnimation)
                    if (mListBeans.size == 0) {
                        return@setOnItemChildClickListener
                    }
                    // Sends code "2" and, unlike the other button, does not call rate(), so these
                    // taps never count toward the review prompt.
                    mPresenter.setIndexLike(mListBeans[position].user_id, "2", mListBeans[position])
                    mListBeans.removeAt(position)
                    //当数据被删空 重新加载更多
                    if (mListBeans.size == 0) {
                        loadMoreData(true)
                    }
                }

                R.id.mHiV -> {
                    if (inSwipAnimation) {
                        return@setOnItemChildClickListener
                    }
                    val userAvatar = SPUtil.getString("useravatar", "")
                    if (userAvatar.isNullOrEmpty() && !CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR) {
                        mNoAvatarPopupWindow =
                            NoUnloadMyAvatarPopWindow(mActivity) { startActivity(Intent(mActivity, MyProfileActivity::class.java)) }
                        mEmptyView!!.postDelayed({
                            mNoAvatarPopupWindow.showPopWindow(
                                mActivity,
                                mActivity.window.decorView.findViewById(android.R.id.content)
                            )
                        }, 1000)
                        CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR = true
                        return@setOnItemChildClickListener
                    }
                    // Checks the bounds before the card at this position is read.
                    if (mListBeans.size <= position) {
                        return@setOnItemChildClickListener
                    }
                    //插入用户信息表
                    CatchDatabase.getInstance(mActivity).userInfo.insertUserInfo(
                        UserInfoEntity(
                            mListBeans[position].user_id,
                            mListBeans[position].photo,
                            mListBeans[position].nickname,
                        )
                    )
                    //打开聊天
                    mPresenter.openChat(
                        mListBeans[position].user_id.toInt(), mListBeans[position].id?.toInt()?:0,
                        mListBeans[position].nickname,
                    )
                }

                R.id.mScreenshotsIV -> {
                    // Always shows the VIP-only dialog; its OK button opens mVipDialog after 300
                    // ms unless it is already showing.
                    val mOnlyVipContactDialog = OnlyVipContactDialog.Builder(mActivity).setTitle("Online or not?")
                        .setContent("Is this user online? Get Catch VIP to Check out!").setOk("Get Catch VIP").setOkClickListener {
                            if(!mVipDialog.isShowing) {
                                // Handler() with no argument posts to the looper of the calling
                                // thread, which is the main thread inside a click listener.
                                Handler().postDelayed({
                                    mVipDialog.show()
                                }, 300)
                            }
                        }.build()
                    mOnlyVipContactDialog.showPop(
                        mActivity,mActivity.window.decorView.findViewById(android.R.id.content)
                    )
                }
            }
        }
    }

    override fun respUserList(homeUserListBean: HomeUserListBean) {
        // Each response replaces the whole stack rather than appending to it. A null or empty list
        // shows the empty view and leaves no cards.
        mListBeans.clear()
        if (homeUserListBean.list.isNullOrEmpty()) {
            mEmptyView?.visibility = View.VISIBLE
            stackAdapter.notifyDataSetChanged()
        } else {
            mEmptyView?.visibility = View.GONE
            mListBeans.addAll(homeUserListBean.list)
            stackAdapter.notifyDataSetChanged()
        }
    }

    private var listBean: HomeUserListBean.ListBean? = null
    /**
     * Only a mutual like does anything here. The bean is kept in the listBean field so that a
     * later onClick on the match popup can open a chat with that user.
     */
    override fun onIndexLikeResult(indexLikeBean: IndexLikeBean,listBean: HomeUserListBean.ListBean) {
        //首页卡片回调
        if (indexLikeBean.is_likeEach() == 1) {
            this.listBean = listBean
            // The popup gets the photo of the matched user and is anchored to the bottom of the
            // activity content view.
            mMatchPopupWindow?.setData(listBean.photo)
            mMatchPopupWindow?.showAtLocation(
                requireActivity().window.decorView.findViewById<View>(
                    android.R.id.content
                ), Gravity.BOTTOM, 0, 0
            )
        }
    }

    /**
     * The result bean is not read; a private conversation is opened with the id turned into text,
     * for example 42 becomes "42".
     */
    override fun onOpenChatResult(
        openChatResultBean: OpenChatResultBean, userId: Int, nikeName: String
    ) {
        //开启聊天回调
        RongIM.getInstance().startConversation(
            mActivity, Conversation.ConversationType.PRIVATE, userId.toString(), nikeName
        )
    }


    /**
     * Marks the user as VIP in shared preferences and posts sticky event 40 for other screens.
     */
    override fun paySuccess() {
        //支付成功回调
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    /**
     * Status 1 opens the conversation directly. Any other status shows the VIP-only dialog, whose
     * OK button opens mVipDialog after 300 ms.
     */
    override fun canMessageStatusSuccess(nikeName: String, userId: Int, canMessageBean: CanMessageBean) {
        if (canMessageBean.status == 1) {
            RongIM.getInstance().startConversation(
                mActivity, Conversation.ConversationType.PRIVATE, userId.toString(), nikeName
            )
        } else {
            val mOnlyVipContactDialog = OnlyVipContactDialog.Builder(mActivity)
                .setTitle("Chatting for FREE with Matches!")
                .setContent("Sorry.This user only accept messages from Matches & VIP members.Get Matched or")
                .setOk("Get Catch VIP").setOkClickListener {
                    if (!mVipDialog.isShowing) {
                        Handler().postDelayed({
                            mVipDialog.show()
                        }, 300)
                    }
                }.build()
            mOnlyVipContactDialog.showPop(
                mActivity, mActivity.window.decorView.findViewById(android.R.id.content)
            )
        }
    }

    override fun checkHomeListPay(homeFilterRespBean: HomeFilterCheckPayBean) {

    }


    override fun onCancel() {
    }

    override fun onError() {
    }

    override fun onSuccess(data: PurchaseEntity) {
        //购买成功
    }

    /**
     * Opens the report screen with the card's user id as "userid"; a null bean or null id sends 0,
     * and the result returns under REPORT_REQUEST_CODE.
     */
    override fun dealWithReport(listBean: HomeUserListBean.ListBean?) {
        startActivityForResult(Intent(mActivity, HomeReportReasonActivity::class.java).apply {
            putExtra("userid", listBean?.user_id?.toInt()?:0)
        }, REPORT_REQUEST_CODE)
    }

    /**
     * A null or empty user id blocks id 0; otherwise the id is parsed with toInt. The type sent is
     * always "2".
     */
    override fun dealWithBlock(listBean: HomeUserListBean.ListBean?) {
        val userId = listBean?.user_id
        mPresenter.blockUser(if (userId.isNullOrEmpty()) 0 else userId.toInt(), "2")
    }

    /**
     * This overload sends the id under "adsId" instead of "userid", and the type argument is not
     * used.
     */
    override fun dealWithReport(id: Int, type: Int) {
        startActivityForResult(Intent(mActivity, HomeReportReasonActivity::class.java).apply {
            putExtra("adsId", id)
        }, REPORT_REQUEST_CODE)
    }

    /**
     * Passes the id and type straight through, with the type as text.
     */
    override fun dealWithBlock(id: Int, type: Int) {
        mPresenter.blockUser(id, type.toString())
    }

    override fun onReportSuccess() {
        //举报成功
    }

    override fun onDestroy() {
        // Unregisters before super so no event reaches this fragment during or after destruction,
        // then dismisses the match popup if it is showing.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mMatchPopupWindow?.dismiss()
    }

    /**
     * Forwards the stored purchase to the presenter, replacing missing fields with empty text, "0"
     * for the amount and 2 for the type.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0",
            purchaseHistory.type ?: 2,
            purchaseHistory.orderId ?: "",
        )
    }

    override fun onResume() {
        super.onResume()
        // Purchases are queried again on every resume, which also builds mVipDialog the first
        // time.
        mVipDialog.queryPurchase()
    }

    /**
     * 显示VIP弹窗，或应用新的首页筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showVipDialogEvent(eventConfig: EventConfig) {
        // Type 23 opens the VIP dialog only if it is not already showing. An Int payload is passed
        // to showDialog; any other payload uses the plain show.
        if (eventConfig.eventType == 23 && !mVipDialog.isShowing) {
            if (eventConfig.eventObject is Int) {
                mVipDialog.showDialog(eventConfig.eventObject as Int)
            } else {
                mVipDialog.show()
            }
        } else if (eventConfig.eventType == 35) {
            // The payload is cast directly, so a non-UseListReqEntity payload throws here. The
            // sender's own object is adopted, and its page is set to 1 before an immediate fetch
            // with the progress bar.
            filterEntity = eventConfig.eventObject as UseListReqEntity
            filterEntity.page = "1"
            mPresenter.getHomeUserCards(filterEntity, true)
        }
    }

    /**
     * Opens the report or block popup for the tapped card item with type 1; the position argument
     * is not used.
     */
    override fun onReportOrBlack(position: Int, cardListBean: HomeUserListBean.ListBean.CardListBean) {
        mOptionReportOrBlackPopupWindow?.showPopupWindow(
            cardListBean.id.toInt(), 1,
            requireActivity().window.decorView.findViewById(android.R.id.content)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 判断手势左划 ，左划即点赞
     */
    fun translateLeft(mLikeIv: View, cur: Float, x: Float) {
        // Measuring with unspecified specs gives the icon its natural size even before it is laid
        // out, so measuredWidth is set when the click handlers read it.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mLikeIv.measure(w, h)
        // Scale goes from 0.75 at cur 0 to 1.25 at cur 1; for example, a ratio of 0.5 gives 1.0.
        val scale: Float = 0.5f * (1.5f + cur)
        mLikeIv.scaleX = scale
        mLikeIv.scaleY = scale
        mLikeIv.x = x
    }

    /**
     * 判断手势右划，右划即不点赞
     */
    fun translateRight(mLikeIv: View, cur: Float, x: Float) {
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mLikeIv.measure(w, h)
        val measuredWidth = mLikeIv.measuredWidth
        val scale: Float = 0.5f * (1.5f + cur)
        mLikeIv.scaleX = scale
        mLikeIv.scaleY = scale
        mLikeIv.x =
            getScreenWidth() - getScreenWidth() / 4f * cur
        // This assignment is the one that takes effect: the icon's left edge is set one measured
        // width before x, so its right edge lands at x. For example, x 540 and width 120 give 420.
        mLikeIv.x = x - measuredWidth
    }

    fun rate() {
        // Returns early when the fragment is detached, because both Hawk and the review flow need
        // the activity.
        if(activity==null)return
        if (!Hawk.isBuilt()) Hawk.init(activity).build()
        // The count is read before it is incremented, so a stored value of 9 means this is the
        // tenth counted like. Later likes push the count past 9, so the prompt is requested only
        // once.
        val likedCount = Hawk.get("com.catch.browser.like.user.count.key", 0)
        Hawk.put("com.catch.browser.like.user.count.key", likedCount + 1)
        if (likedCount == 9) {
            //第10次时弹出应用评价
            val manager = ReviewManagerFactory.create(requireActivity())
            val request = manager.requestReviewFlow()
            // The review flow is launched only if the request succeeds; failures and the final
            // result are ignored.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // 无论结果如何都不做处理
                    }
                }
            }

        }
    }

    /**
     * 匹配弹窗中点击聊天
     */
    override fun onClick() {
        // Uses the bean saved by onIndexLikeResult; if none was saved, it sends ids 0 and an empty
        // nickname.
        mPresenter.openChat(
            listBean?.user_id?.toInt()?:0, listBean?.id?.toInt()?:0,
            listBean?.nickname ?: "",
        )
    }

    companion object {
        /**
         * Passed with both report screen launches; onActivityResult only calls super, so nothing
         * here acts on the returned result.
         */
        const val REPORT_REQUEST_CODE = 1
    }
}

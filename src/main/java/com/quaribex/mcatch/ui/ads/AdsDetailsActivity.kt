/*
 * Shows one ad in detail and drives the actions around it: chatting with the poster, pinning,
 * sharing, reporting and blocking. Dagger injects the presenter; initView wires the listeners and
 * asks it for the ad detail and the chat paw cost, and results come back through the AdsDetailView
 * callbacks such as onAdsDetailResult. onAdsDetailResult fills the shared fields (uid, isMyAds,
 * isTopStatus, mEndTime, mTopTime, the category strings), and every later click reads them. The
 * same two buttons change meaning on the user's own ad, and sticky EventBus events tell other
 * screens when pinning, sharing or blocking changed.
 */
package com.quaribex.mcatch.ui.ads

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.baoyz.actionsheet.ActionSheet
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.getScreenWidth
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.DateUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsDetailBean
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.ChatPawBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.db.entity.UserInfoEntity
import com.quaribex.mcatch.inject.component.DaggerAdsDetailActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.listener.FacebookShareManager
import com.quaribex.mcatch.mvp.presenter.ads.AdsDetailPresenter
import com.quaribex.mcatch.mvp.view.ads.AdsDetailView
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity
import com.quaribex.mcatch.ui.home.HomePinYourAdsActivity
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity
import com.quaribex.mcatch.ui.me.MyProfileActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.CancelPinTopPopupWindow
import com.quaribex.mcatch.widget.dialog.NoUnloadMyAvatarPopWindow
import com.quaribex.mcatch.widget.dialog.OnlyVipContactDialog
import com.quaribex.mcatch.widget.dialog.RestoreTopPopupWindow
import com.quaribex.mcatch.widget.dialog.SharePopWindow
import com.quaribex.mcatch.widget.dialog.VipDialog

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_ads_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the presenter view, this also receives payment results, the cancel-pin and restore-pin
 * popup clicks, and the ActionSheet menu callbacks.
 */
class AdsDetailsActivity : BaseMvpActivity<AdsDetailPresenter>(),
    AdsDetailView, PaymentUtil.OnPayListener<PurchaseEntity>, CancelPinTopPopupWindow.OnCancelClickListener,
    RestoreTopPopupWindow.OnRestoreClickListener, ActionSheet.ActionSheetListener {
    override fun resLayoutId(): Int = R.layout.activity_ads_details

    private var isTopStatus = 0 //=2不是置顶，=1正在置顶，=0显示置顶

    /**
     * Ad end time in seconds; the click handlers compare it with System.currentTimeMillis() / 1000
     * to decide whether pin management is still possible.
     */
    private var mEndTime = 0L

    /**
     * Pin time in seconds, multiplied by 1000 wherever a millisecond value is needed.
     */
    private var mTopTime = 0L

    /**
     * True when the ad's uid equals the stored "user_id"; it switches the share and report buttons
     * to their owner actions.
     */
    private var isMyAds = false

    /**
     * Set only in onAdsDetailResult; the block callbacks and action sheet read it, so they rely on
     * the detail having loaded first.
     */
    private lateinit var adsDetailBean: AdsDetailBean

    private lateinit var mNoAvatarPopWindow: NoUnloadMyAvatarPopWindow

    /**
     * Created on first use and shared by the share button, the report button and the action sheet,
     * each of which checks isShowing first so it is not shown twice.
     */
    private val sharePopWindow: SharePopWindow by lazy {
        SharePopWindow(this)
    }
    /**
     * Ad category name from the detail, passed to the share popup.
     */
    private var categoryName: String = ""

    /**
     * 缓存进入这个页面的广告id
     */
    private var adsId: String = ""

    /**
     * Poster's uid as a string, later parsed to an Int for openChat and canUserMessage.
     */
    private var uid: String = ""

    /**
     * Filled from the same name field as categoryName and passed to HomePinYourAdsActivity.
     */
    private var categoryType: String = ""

    /**
     * Paws a chat costs, set by onChatPawCount; until that arrives it is 0, so the chat check
     * passes for any non-negative myPawCount.
     */
    private var chatPawCount: Int = 0

    /**
     * User's paw balance read from the local database in initView.
     */
    private var myPawCount = 0

    /**
     * Builds the component with four models and injects this activity, which fills mPresenter.
     */
    override fun initActivityComponent() {
        DaggerAdsDetailActivityComponent.builder()
            .activityComponent(activityComponent)
            .adsModel(AdsModel())
            .chatModel(ChatModel())
            .homeModel(HomeModel())
            .meModel(MeModel())
            .build().inject(this)
    }

    /**
     * Sets up the view once: EventBus registration, presenter link, popups, the ad id from the
     * intent, paw balance, Facebook sharing, then clicks and data loading.
     */
    override fun initView() {
        registerEventBus()
        // Must be set before initData so the presenter can call back into this activity.
        mPresenter.mView = this

        // Both popups get this activity as their click listener, which routes into onCancelClick
        // and onRestoreClick.
        mCancelPinTopPopWindow = CancelPinTopPopupWindow(this, this)
        mRestorePopupWindow = RestoreTopPopupWindow(this, this)

        // With no "id" extra adsId stays empty; with a null extra it becomes "0".
        if (intent.hasExtra("id")) {
            adsId = intent.getStringExtra("id") ?: "0"
        }

        // updateMyPaw may return null, in which case the balance falls back to 0.
        val mp = CatchDatabase.getInstance(applicationContext).myPaw
        val myPaw = mp.updateMyPaw()
        myPawCount = myPaw?.money ?: 0

        // A completed Facebook share re-checks the share card state for this ad; cancel and error
        // are ignored.
        FacebookShareManager.getInstance().initFacebookShare(this, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                mPresenter.checkShareCardState(adsId)
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException?) {
            }

        })

        initClick()

        initData()
    }

    private fun initClick() {
        // Menu order is fixed: indexes 0, 1 and 2 in onOtherButtonClick map to these three titles.
        mAdsMoreIv.setOnClickListener {
            ActionSheet.createBuilder(this, supportFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles(
                    "Block this user",
                    "Block this Ad",
                    "Report this Ad"
                )
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show()
        }
        // Decides between managing an existing pin and starting a new one.
        mTopPinTv.setOnClickListener {
            // Pin management is only offered while the ad has not ended. Example: isTopStatus 1
            // opens the cancel popup; isTopStatus 2 opens the restore popup; isTopStatus 0, or an
            // end time already past, falls through to the pin screen.
            if (isTopStatus != 0 && System.currentTimeMillis() / 1000 <= mEndTime) {
                if (isTopStatus == 1) { // 取消置顶
                    mCancelPinTopPopWindow?.showPopupWindow(
                        this, window.decorView.findViewById(
                            android.R.id.content
                        ), DateUtils.differentDaysByMillisecond(System.currentTimeMillis(), mTopTime * 1000)
                    )
                } else {
                    mRestorePopupWindow?.showPopupWindow(
                        window.decorView.findViewById(
                            android.R.id.content
                        ), this, mTopTime
                    )
                }
                return@setOnClickListener
            }
            // Starts pinning this ad, passing its id and category.
            val intent = Intent(this, HomePinYourAdsActivity::class.java)
            intent.putExtra("id", adsId)
            intent.putExtra("categoryType", categoryType)
            startActivity(intent)
        }

        // On the owner's ad this button repeats the pin logic of mTopPinTv; for anyone else it
        // opens the share popup.
        mShareBtn.setOnClickListener {
            if (isMyAds) {
                if (isTopStatus != 0 && System.currentTimeMillis() / 1000 <= mEndTime) {
                    if (isTopStatus == 1) {
                        mCancelPinTopPopWindow?.showPopupWindow(
                            this, window.decorView.findViewById(
                                android.R.id.content
                            ), DateUtils.differentDaysByMillisecond(System.currentTimeMillis(), mTopTime * 1000)
                        )
                    } else {
                        mRestorePopupWindow?.showPopupWindow(
                            window.decorView.findViewById(
                                android.R.id.content
                            ), this, mTopTime
                        )
                    }
                    return@setOnClickListener
                }
                val intent = Intent(this, HomePinYourAdsActivity::class.java)
                intent.putExtra("id", adsId)
                intent.putExtra("categoryType", categoryType)
                startActivity(intent)
            } else {
                if (!sharePopWindow.isShowing) {
                    sharePopWindow.showPop(
                        this, window.decorView.findViewById(android.R.id.content),
                        adsId, categoryName
                    )
                }
            }
        }

        // On the owner's ad this button shares; for others it opens the report screen.
        mReportBtn.setOnClickListener {
            if (isMyAds) {
                if (!sharePopWindow.isShowing) {
                    sharePopWindow.showPop(
                        this, window.decorView.findViewById(android.R.id.content),
                        adsId, categoryName
                    )
                }
            } else {
                val intent = Intent(this, HomeReportReasonActivity::class.java)
                // The id is sent as an Int; an empty or non-digit id such as "12a" becomes 0.
                intent.putExtra("adsId", if (adsId.isNotEmpty() && TextUtils.isDigitsOnly(adsId)) adsId.toInt() else 0)
                startActivity(intent)
            }
        }

        // Opening a chat costs paws: with enough paws openChat is requested, otherwise the user is
        // sent to the pin screen.
        mChatTv.setOnClickListener {
            // An empty stored avatar means the user has no profile picture yet.
            val avatar = SPUtil.getString("useravatar", "")
            if (avatar.isNullOrEmpty()) {
                // The no-avatar prompt shows only while this flag is false; after it is set, later
                // taps go straight to the paw check.
                if (!CatchCache.IS_SHOW_ADS_DETAIL_NO_AVATAR) {
                    mNoAvatarPopWindow = NoUnloadMyAvatarPopWindow(this) {
                        startActivity(Intent(this, MyProfileActivity::class.java))
                    }
                    // The popup appears after a one-second delay and leads to MyProfileActivity.
                    mTopPinTv.postDelayed({
                        mNoAvatarPopWindow.showPopWindow(
                            this,
                            window.decorView.findViewById(android.R.id.content)
                        )
                    }, 1000)
                    // Set right away, so a second tap within that second does not queue another
                    // prompt.
                    CatchCache.IS_SHOW_ADS_DETAIL_NO_AVATAR = true
                } else {
                    // Example: a balance of 3 against a cost of 5 opens the pin screen, while 5
                    // against 5 opens the chat.
                    if (myPawCount >= chatPawCount) {
                        mPresenter.openChat(if (uid.isNotEmpty() && TextUtils.isDigitsOnly(uid)) uid.toInt() else 0,
                        if (adsId.isNotEmpty() && TextUtils.isDigitsOnly(adsId)) adsId.toInt() else 0)
                    } else {
                        val intent = Intent(this, HomePinYourAdsActivity::class.java)
                        intent.putExtra("id", adsId)
                        intent.putExtra("categoryType", categoryType)
                        startActivity(intent)
                    }
                }
            } else {
                if (myPawCount >= chatPawCount) {
                    mPresenter.openChat(if (uid.isNotEmpty() && TextUtils.isDigitsOnly(uid)) uid.toInt() else 0,
                        if (adsId.isNotEmpty() && TextUtils.isDigitsOnly(adsId)) adsId.toInt() else 0)
                } else {
                    val intent = Intent(this, HomePinYourAdsActivity::class.java)
                    intent.putExtra("id", adsId)
                    intent.putExtra("categoryType", categoryType)
                    startActivity(intent)
                }
            }
        }

        mCloseIv.setOnClickListener {
            finish()
        }

        mAvatarIv.setOnClickListener {
            val intent = Intent(this, ChatMatchProfileActivity::class.java)
            intent.putExtra("cuid", uid)
            startActivity(intent)
        }
    }

    /**
     * Both requests run on the main thread, one after the other: the ad detail first, then the
     * chat paw cost.
     */
    private fun initData() {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mPresenter.getAdsDetail(adsId)
            }
            withContext(Dispatchers.Main) {
                mPresenter.getChatPawCount()
            }
        }
    }

    /**
     * Fills the screen from the detail and sets the fields that every later click depends on.
     */
    override fun onAdsDetailResult(adsDetailBean: AdsDetailBean) {
        this.adsDetailBean = adsDetailBean
        mAvatarIv.setImageURI(adsDetailBean.photo)
        if (adsDetailBean.picture.isNullOrEmpty()) {
            mPublishIv.visibility = View.GONE
        } else {
            mPublishIv.visibility = View.VISIBLE
            // Image width is the full screen width and height follows pic_width_type.
            val params: ViewGroup.LayoutParams = mPublishIv.layoutParams
            val maxWidth = getScreenWidth(this)
            params.width = maxWidth
            if (adsDetailBean.pic_width_type == 1) {// 宽高比 1:1
                params.height = maxWidth
            } else { // 宽高比 16:9
                // Example: a 1080 px screen gives 1080 * 9 / 16 = 607.5, truncated to 607 px.
                params.height = (maxWidth * 9 / 16F).toInt()
            }
            mPublishIv.layoutParams = params
            mPublishIv.setImageURI(adsDetailBean.picture)
        }
        mNickNameTv.text = (adsDetailBean.nickname ?: "")
        if (adsDetailBean.name == null) {
            mTitleTv.visibility = View.GONE
        } else {
            // Only a null name hides the tag; an empty name still shows a lone '#'.
            mTitleTv.text = ('#' + (adsDetailBean.name ?: ""))
            mTitleTv.visibility = View.VISIBLE
        }
        mEndTime = adsDetailBean.end_time
        mTopTime = adsDetailBean.top_time
        categoryName = adsDetailBean.name ?: ""
        mLabelTcl.tags = adsDetailBean.labels
        mContentTV.text = adsDetailBean.content
        mAddressTv.text = adsDetailBean.address
        mIsReadTv.text = adsDetailBean.browse_num
        mShareTv.text = adsDetailBean.share_num
        mLookForPartTv.text = adsDetailBean.title
        isTopStatus = adsDetailBean.is_top
        uid = adsDetailBean.uid.toString()

        // Ownership is decided by comparing the poster's uid as a string with the stored user id.
        if (adsDetailBean.uid.toString() == SPUtil.getString("user_id", "")) { // my ads
            mTopPinTv.visibility = View.VISIBLE
            mChatTv.visibility = View.GONE
            if (adsDetailBean.is_top == 2) {
                mShareBtn.setImageResource(R.mipmap.icon_my_anniu)
            } else {
                mShareBtn.setImageResource(R.mipmap.anniu3)
            }
            // On the owner's ad the report button shows the share icon, matching its share
            // behaviour in initClick.
            mReportBtn.setImageResource(R.mipmap.share)
            isMyAds = true
            // top_time is in seconds, so it is converted to milliseconds before formatting as
            // month/day.
            mExpiresTopTv.text = "Expires on " + SimpleDateFormat("M/dd").format(adsDetailBean.top_time * 1000)
            // Each pinned category name goes on its own line.
            mPinTopCategoryTv.text = adsDetailBean.top_name.joinToString("\n")
            // While the ad is pinned the pin details replace the pin button.
            if (isTopStatus == 1) {
                mTopInfoView.visibility = View.VISIBLE
                mTopPinTv.visibility = View.GONE
            } else {
                mTopInfoView.visibility = View.GONE
            }
        } else {
            mTopPinTv.visibility = View.GONE
            mChatTv.visibility = View.VISIBLE
            mShareBtn.setImageResource(R.mipmap.share)
            mReportBtn.setImageResource(R.mipmap.tab_report)
            isMyAds = false
        }
        if (adsDetailBean.is_vip == 1) {
            mIsVipIv.visibility = View.VISIBLE
        } else {
            mIsVipIv.visibility = View.GONE
        }
        // Uses the same value as categoryName, with an empty string when name is null.
        categoryType = adsDetailBean.name ?: ""

        // Stores the poster's uid, photo and nickname in the local user table.
        CatchDatabase.getInstance(this).userInfo.insertUserInfo(
            UserInfoEntity(uid, adsDetailBean.photo, adsDetailBean.nickname ?: "")
        )

        mTimeTv.text = DateUtils.formatDate(adsDetailBean.c_time, DateUtils.FORMAT_YYMMDD4)
        // A null nickname hides chat, report and time, even on the owner's layout.
        if (adsDetailBean.nickname == null) {
            mChatTv.visibility = View.GONE
            mReportBtn.visibility = View.GONE
            mTimeTv.visibility = View.GONE
        }
        // An ad already read gets grey text, otherwise black.
        if (adsDetailBean.is_read == 1) {
            mTitleTv.setTextColor(Color.parseColor("#CCCCCC"))
            mContentTV.setTextColor(Color.parseColor("#E1E1E1"))
        } else {
            mTitleTv.setTextColor(Color.parseColor("#000000"))
            mContentTV.setTextColor(Color.parseColor("#99000000"))
        }
        mAdsBackgroundV.visibility = View.GONE
    }

    /**
     * Confirming the dialog posts sticky events 9 and 31 for other screens, then closes this one.
     */
    override fun onShareCardSuccess() {
        CommonDialog.Builder(this)
            .setDialogContent("Share ads successful")
            .setDialogConfirm("OK").setDialogConfirmClick {
                EventBus.getDefault().postSticky(EventConfig(9))
                EventBus.getDefault().postSticky(EventConfig(31))
                finish()
            }
            .build().showDialog()
    }

    /**
     * Updates the paw cost used by the chat button check.
     */
    override fun onChatPawCount(chatPawBean: ChatPawBean) {
        chatPawCount = chatPawBean.paw
    }

    /**
     * VIP users open the chat directly; other users first ask the server whether the poster
     * accepts their messages.
     */
    override fun onOpenChat() {
        if (SPUtil.getBoolean("isvip")) {
            // Hawk must be built before put or get, so it is initialized here if needed.
            if (!Hawk.isBuilt()) {
                Hawk.init(applicationContext)
                    .build()
            }
            // Adds one to a stored counter of chats opened from ads; a missing value starts at 0,
            // so the first chat stores 1.
            Hawk.put(
                "com.catch.rate.open.chat.count.from.ads",
                Hawk.get("com.catch.rate.open.chat.count.from.ads", 0).toInt() + 1
            )
            RongIM.getInstance().startConversation(
                this,
                Conversation.ConversationType.PRIVATE,
                uid.toString(), mNickNameTv.text.toString()
            )
        } else {
            // The result comes back through canMessageStatusSuccess.
            mPresenter.canUserMessage(Integer.parseInt(uid))
        }
    }

    /**
     * Forwards results to the Facebook share manager so the share callback set in initView can
     * run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FacebookShareManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView.
        unregisterEventBus()
    }

    /**
     * Event type 10 re-checks the share card state; type 30 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(eventConfig: EventConfig) {
        if (eventConfig.eventType == 10) {
            mPresenter.checkShareCardState(adsId)
        } else if (eventConfig.eventType == 30) {
            finish()
        }
    }

    /**
     * Posts the same sticky events as a confirmed share card, then closes.
     */
    override fun onShareAdsSuccess() {
        EventBus.getDefault().postSticky(EventConfig(9))
        EventBus.getDefault().postSticky(EventConfig(31))
        finish()
    }

    /**
     * Created in initView; the safe calls skip the popup if it is still null.
     */
    private var mCancelPinTopPopWindow: CancelPinTopPopupWindow? = null

    override fun onCancelClick() {
        mPresenter.cancelAdsTop(adsId)
    }

    /**
     * Marks the ad as no longer pinned (2), so while the end time is still ahead the next pin tap
     * offers the restore popup.
     */
    override fun cancelAdsTopSuccess(msg: String) {
        EventBus.getDefault().postSticky(EventConfig(9))
        EventBus.getDefault().postSticky(EventConfig(31))
        isTopStatus = 2
        mTopInfoView.visibility = View.GONE
        mTopPinTv.visibility = View.VISIBLE
        mShareBtn.setImageResource(R.mipmap.icon_my_anniu)
    }

    private var mRestorePopupWindow: RestoreTopPopupWindow? = null

    override fun onRestoreClick() {
        mPresenter.restoreAdsTop(adsId)
    }

    /**
     * Marks the ad as pinned again (1) and brings back the pin details view.
     */
    override fun restoreAdsTopSuccess(msg: String) {
        EventBus.getDefault().postSticky(EventConfig(9))
        EventBus.getDefault().postSticky(EventConfig(31))
        isTopStatus = 1
        mTopInfoView.visibility = View.VISIBLE
        mTopPinTv.visibility = View.GONE
        mShareBtn.setImageResource(R.mipmap.anniu3)
    }


    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onError() {
    }

    /**
     * Stores VIP status, so later onOpenChat calls start the chat directly.
     */
    override fun paySuccess() {
        SPUtil.putBoolean("isvip", true)
    }

    /**
     * Created on first use and opened from the VIP-only contact dialog.
     */
    private val mVipDialog: VipDialog by lazy {
        VipDialog(this, this)
    }

    /**
     * Status 1 lets the user chat and counts the chat like the VIP path in onOpenChat; any other
     * status explains that only matches and VIP members can message.
     */
    override fun canMessageStatusSuccess(userId: Int, canMessageBean: CanMessageBean) {
        if (canMessageBean.status == 1) {
            if (!Hawk.isBuilt()) {
                Hawk.init(applicationContext)
                    .build()
            }
            Hawk.put(
                "com.catch.rate.open.chat.count.from.ads",
                Hawk.get("com.catch.rate.open.chat.count.from.ads", 0).toInt() + 1
            )
            RongIM.getInstance().startConversation(
                this,
                Conversation.ConversationType.PRIVATE, uid,
                mNickNameTv.text.toString()
            )
        } else {
            val onlyVipContactDialog = OnlyVipContactDialog.Builder(this)
                .setTitle("Chatting for FREE with Matches!")
                .setContent("Sorry.This user only accept messages from Matches & VIP members.Get Matched or")
                .setOk("Get Catch VIP").setOkClickListener {
                    // The VIP dialog opens 300 ms later and only if it is not already showing.
                    if (!mVipDialog.isShowing) {
                        mTopPinTv.postDelayed({
                            mVipDialog.show()
                        }, 300)

                    }
                }.build()
            onlyVipContactDialog.showPop(this, window.decorView.findViewById(android.R.id.content))
        }
    }

    /**
     * Both block callbacks post sticky event 48 with the ad id, then leave the screen.
     */
    override fun onBlockedUser() {
        EventBus.getDefault().postSticky(EventConfig(48, adsDetailBean.id))
        onBackPressed()
    }

    override fun onBlockedAd() {
        EventBus.getDefault().postSticky(EventConfig(48, adsDetailBean.id))
        onBackPressed()
    }

    /**
     * Passes the purchase to the presenter, with empty strings, money "0" and type 2 for missing
     * fields.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "", purchaseHistory.productId ?: "", purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0", purchaseHistory.type?.toInt() ?: 2, purchaseHistory.orderId ?: ""
        )
    }

    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {

    }

    /**
     * Index 0 blocks the poster, 1 blocks the ad (its id must parse as an Int), and any other
     * index runs the report action.
     */
    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
        when (index) {
            0 -> {
                mPresenter.blockUser(adsDetailBean.uid)
            }
            1 -> {
                mPresenter.blockAd(
                    Integer.parseInt(adsDetailBean.id)
                )
            }
            else -> {
                // On the user's own ad the report entry shares instead, matching mReportBtn.
                if (isMyAds) {
                    if (!sharePopWindow.isShowing) {
                        sharePopWindow.showPop(
                            this, window.decorView.findViewById(android.R.id.content),
                            adsId, categoryName
                        )
                    }
                } else {
                    val intent = Intent(this, HomeReportReasonActivity::class.java)
                    intent.putExtra("adsId", if (adsId.isNotEmpty() && TextUtils.isDigitsOnly(adsId)) adsId.toInt() else 0)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCancel() {

    }

    override fun onIndexLikeResult(indexLikeBean: IndexLikeBean) {

    }
}

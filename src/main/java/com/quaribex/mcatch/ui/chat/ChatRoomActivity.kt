/*
 * Runs one private or group chat: it pages history from RongIMClient, sends text, image, GIF,
 * location and audio through it, and shows each message as a local Message row in ChatAdapter. SDK
 * messages, from history or from EventBus, pass through receiveOrSendUserInfo once the sender's
 * avatar is known. They are then packed into a Bundle for ChatHandler and reach the send or
 * receive builders, which append live rows and put history rows at index 0. Image, GIF, location
 * and audio sends add their row before the SDK call, and text sends add it only in the callback.
 * The builders share countTimer for time dividers, mLastMessageId as the paging cursor and
 * mFirstInPage for the single read marker.
 */
package com.quaribex.mcatch.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.AndroidBug5497Workaround
import com.bribenex.base.utils.FileUtils as BaseFileUtils
import com.bribenex.base.utils.IMTimeUtil
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.LogUtils
import com.bribenex.base.widgets.gestureview.transition.GestureTransitions
import com.bribenex.base.widgets.gestureview.transition.ViewsTransitionAnimator
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.adapter.BigImageViewPagerAdapter
import com.quaribex.mcatch.data.protocal.bean.BlackUserBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.OnlineStatusBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.db.entity.UserInfoEntity
import com.quaribex.mcatch.im.adapter.ChatAdapter
import com.quaribex.mcatch.im.bean.AudioMsgBody
import com.quaribex.mcatch.im.bean.FileMsgBody
import com.quaribex.mcatch.im.bean.ImageMsgBody
import com.quaribex.mcatch.im.bean.Message
import com.quaribex.mcatch.im.bean.MsgSendStatus
import com.quaribex.mcatch.im.bean.MsgType
import com.quaribex.mcatch.im.bean.ReadMsgBody
import com.quaribex.mcatch.im.bean.TextMsgBody
import com.quaribex.mcatch.im.util.ChatUiHelper
import com.quaribex.mcatch.im.util.FileUtils
import com.quaribex.mcatch.im.util.LogUtil
import com.quaribex.mcatch.im.util.PictureFileUtil
import com.quaribex.mcatch.im.widget.MediaManager
import com.quaribex.mcatch.im.widget.RecordButton
import com.quaribex.mcatch.im.widget.StateButton
import com.quaribex.mcatch.inject.component.DaggerChatRoomComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatRoomPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatRoomView
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity
import com.quaribex.mcatch.ui.me.MyProfileActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.EvaluatePopWindow
import com.quaribex.mcatch.widget.dialog.NoUnloadMyAvatarPopWindow
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.dialog.VipDialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.LocationMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator

import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides showing the chat list, the activity plays several roles. It is the presenter's view for
 * user info, online status, report and block results. It is the SwipeRefreshLayout listener that
 * loads older pages and the click listener for the header and attachment tiles. It is also the
 * report/block popup's option listener and a PaymentUtil pay listener.
 */
class ChatRoomActivity : BaseMvpActivity<ChatRoomPresenter>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    ChatRoomView, OptionReportOrBlockPopupWindow.OnOptionClickListener<Any>,
    PaymentUtil.OnPayListener<PurchaseEntity> {
    /**
     * Values 1 to 4 are request codes for screens started for a result. Values 5 to 16 are what
     * codes used with ChatHandler, so a new kind of row needs a code here and a branch in the
     * handler.
     */
    companion object {
        const val REQUEST_CODE_IMAGE = 1
        const val REQUEST_CODE_CAMERA = 2
        const val REQUEST_CODE_FILE = 3
        const val REQUEST_CODE_LOCATION = 4

        const val RECEIVE_CHAT_MESSAGE = 6
        const val UPDATE_MSG = 5
        const val SCROLL_POSITION_MESSAGE = 7

        const val SEND_TEXT_MSG = 8
        const val RECEIVE_TEXT_MSG = 9

        const val SEND_IMAGE_MSG = 10
        const val RECEIVE_IMAGE_MSG = 11

        const val SEND_LOCATION_MSG = 12
        const val RECEIVE_LOCATION_MSG = 13

        const val SEND_AUDIO_MSG = 14
        const val RECEIVE_AUDIO_MSG = 15
        const val CHECK_READ_MSG = 16

        /**
         * Page size for getHistoryMessages; getHistoryMsg treats a page whose size is a multiple
         * of COUNT as a sign that older messages may remain.
         */
        const val COUNT = 20

        /**
         * These are stored as Message.senderId and targetId: send rows get senderId mSenderId, and
         * receive rows get the reverse. The audio click compares senderId with mSenderId to choose
         * the right-hand or left-hand animation.
         */
        const val mSenderId = "right"
        const val mTargetId = "left"
    }

    /**
     * Conversation target passed to every RongIMClient call; it is also sent as the user id to the
     * report screen and block calls, and as the group id to the group data screen.
     */
    var targetId: Int = 0
    /**
     * Id string handed to the presenter's online-status request for private chats; it falls back
     * to "0" when the intent extra is missing.
     */
    var userIds: String = ""
    var usersName: String = ""
    /**
     * Read from the intent with a default of true, so a launch without the extra is treated as a
     * group chat. It chooses GROUP or PRIVATE for every SDK call and decides which header views
     * appear.
     */
    var isGroupChat: Boolean = false

    var mChatAdapter: ChatAdapter? = null
    var mGroupNameTv: TextView? = null
    /**
     * Cleared and refilled with a single thumbUrl before each preview, then handed to the pager
     * adapter.
     */
    var previewImages: MutableList<String> = mutableListOf()
    /**
     * Icon of the voice row last started; while it is null, the next tap on a voice row starts
     * playback.
     */
    var mIvAudio: ImageView? = null
    /**
     * Paging cursor for getHistoryMessages. It is -1 on the first request, then the id of the last
     * message of a full page, and back to -1 once a short page ends paging.
     */
    var mLastMessageId = -1
    /**
     * Adapter position of the image row being previewed, so the preview's exit animation can
     * refresh that row.
     */
    var currItemPos = 0
    /**
     * True until checkPayToShowRead has appended its READ row, which makes that row appear at most
     * once per screen instance.
     */
    var mFirstInPage = true

    /**
     * Counts rows dispatched by ChatHandler and is incremented before each builder call. A builder
     * adds a time divider only when countTimer % 10 == 0, so the 10th and 20th dispatched rows get
     * formatted sentTime text and the rows between get an empty string. The send builders also
     * need a non-zero sendTime.
     */
    var countTimer = 0
    var defaultAvatar = ""
    /**
     * Set on the first tick of the evaluation countdown; the send methods check it so that later
     * sends don't start another timer.
     */
    var isStartCountDown = false
    /**
     * Kept so that onDestroy can cancel a pending evaluation popup.
     */
    var countDownTimer: CountDownTimer? = null
    var background: View? = null
    var animator: ViewsTransitionAnimator<Int>? = null
    lateinit var mNoAvatarPopWindow: NoUnloadMyAvatarPopWindow
    /**
     * Created on first use. Its report and block choices come back through dealWithReport and
     * dealWithBlock.
     */
    val mReportOrBlockPopupWindow: OptionReportOrBlockPopupWindow<Any> by lazy { OptionReportOrBlockPopupWindow(this, this) }

    /**
     * Created on first use; it is shown from the question reminder and asked to query purchases in
     * onResume.
     */
    val mVipDialog: VipDialog by lazy { VipDialog(this, this) }

    var mBigImageVp: ViewPager? = null

    var mBigImageViewPagerAdapter: BigImageViewPagerAdapter? = null

    var currentTime: Long=0
    /**
     * Milliseconds before the evaluation popup opens. countDown ticks every 1000 ms, so 5000 gives
     * about five ticks before onFinish.
     */
    var countDownTime: Long = 5000L

    /**
     * Created on first use with three action objects that each receive this activity; it is opened
     * only from the countdown's onFinish.
     */
    val mEvaluatePopupWindow: EvaluatePopWindow by lazy { EvaluatePopWindow(this, ChatRoomActivityEvaluateFeedbackAction(this), ChatRoomActivityEvaluateResetAction(this), ChatRoomActivityEvaluateMarketAction(this)) }

    /**
     * Built during field initialisation, so its no-argument Handler binds to the main thread,
     * where Android constructs activities. Every row built from SDK data goes through it, so
     * adapter changes happen on that thread.
     */
    var mChatHandler: ChatHandler = ChatHandler(this)

    /**
     * Called by the pager adapter to close the preview. The isLeaving check stops a second exit
     * request from restarting an animation that is already running back to the list.
     */
    val exitListener =
        BigImageViewPagerAdapter.ExitPreViewListener { view, position ->
            if (!animator!!.isLeaving) {
                animator!!.exit(true)
            }
        }

    /**
     * 大图恢复，可以做副动画
     */
    fun applyImageAnimationState(position: Float, isLeaving: Boolean) {
        // At position 0 the dimming background is hidden; above 0 its alpha equals position, so it
        // fades along with the transition.
        background!!.visibility = if (position == 0f) View.INVISIBLE else View.VISIBLE
        background!!.alpha = position
        // Only when an exit has reached position 0 are the pager's images dropped, so the next
        // preview starts from an empty adapter.
        if (isLeaving && position == 0f) {
            mBigImageViewPagerAdapter?.removeAll()
        }
        // When there is no list view to animate back into, the pager itself fades instead. Its
        // alpha is position divided by the target view's toPosition, or by 1 when there is no
        // target: 0.5 over 1 gives 0.5. The preview row is also refreshed on each update. In every
        // other case the pager stays opaque.
        if (animator!!.fromView == null && isLeaving) {
            findViewById<ViewPager>(R.id.mBigImgVP).alpha =
                position / (if (animator!!.toView != null) animator!!.toView!!.positionAnimator.toPosition else 1f)
            mChatAdapter?.notifyItemChanged(currItemPos)
        } else {
            findViewById<ViewPager>(R.id.mBigImgVP).alpha = 1f
        }

    }

    /**
     * Layout id handed to BaseMvpActivity for this screen.
     */
    override fun resLayoutId(): Int {
        return R.layout.activity_chat_room
    }

    /**
     * Builds this screen's Dagger component from the activity component and three modules, then
     * injects this activity. mPresenter is used from initView onwards.
     */
    override fun initActivityComponent() {
        DaggerChatRoomComponent
            .builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .chatModel(ChatModel())
            .homeModel(HomeModel())
            .build().inject(this)
    }


    override fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        val sp = SPUtil
        // Set every time the screen opens. Each send method starts the evaluation countdown only
        // while this flag is true and no countdown has started yet.
        SPUtil.putBoolean("isFirstRoom", true)
        background = findViewById(R.id.mFullScreenBackgroundV)
        mBigImageVp = findViewById(R.id.mBigImgVP)
        mPresenter.setMView(this)
        AndroidBug5497Workaround.assistActivity(this)
        val isShowNoAvatar = sp.getString("useravatar", "")
        // The no-avatar prompt appears only when no avatar is stored and the CatchCache flag is
        // still false. The flag is set right away, so later chat screens skip the prompt while it
        // stays set.
        if (isShowNoAvatar.isNullOrEmpty() && !CatchCache.IS_SHOW_SEND_MSG_NO_AVATAR) {
            mNoAvatarPopWindow = NoUnloadMyAvatarPopWindow(this) {
                startActivity(Intent(this, MyProfileActivity::class.java))
            }
            // Posted through the pager view with a one-second delay, so the popup is shown against
            // the content view after initView has returned.
            mBigImageVp!!.postDelayed({
                val view = window.decorView.findViewById<View>(android.R.id.content)
                mNoAvatarPopWindow.showPopWindow(this, view)
            }, 1000)
            CatchCache.IS_SHOW_SEND_MSG_NO_AVATAR = true
        }

        // Conversation identity from the intent: usersIds falls back to "0" and usersName to an
        // empty string.
        targetId = intent.getIntExtra("targetId", 0)
        userIds = intent.getStringExtra("usersIds") ?: "0"
        usersName = intent.getStringExtra("usersName") ?: ""
        isGroupChat = intent.getBooleanExtra("isGroupChat", true)
        if (isGroupChat) {
            findViewById<ImageView>(R.id.mGroupIv).visibility = View.VISIBLE
            // The default avatar string is built from the glide prefix string, the package name
            // and a mipmap id. Group chats get a different default icon from private ones, and the
            // mGroupIv entry button is visible only for groups.
            defaultAvatar =
                getString(R.string.glide_plus_icon_string) + packageName + "/mipmap/" + R.mipmap.icon_match_default
        } else {
            findViewById<ImageView>(R.id.mGroupIv).visibility = View.GONE
            defaultAvatar =
                getString(R.string.glide_plus_icon_string) + packageName + "/mipmap/" + R.mipmap.icon_single_match_default
        }
        mChatAdapter =
            ChatAdapter(mutableListOf())
        findViewById<RecyclerView>(R.id.mChatListRv).layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Only the durations of the RecyclerView's existing item animator are changed: adds and
        // moves take 500 ms, and removals and changes take 100 ms.
        val itemAnimator = findViewById<RecyclerView>(R.id.mChatListRv).itemAnimator
        if (itemAnimator != null) {
            val holderAnimation = FlipInBottomXAnimator(OvershootInterpolator(1f))
            itemAnimator.addDuration = 500L
            itemAnimator.removeDuration = 100L
            itemAnimator.moveDuration = 500L
            itemAnimator.changeDuration = 100L
        }

        findViewById<RecyclerView>(R.id.mChatListRv).adapter = mChatAdapter
        // Call order matters. The pager and animator must exist before any image click, listeners
        // are bound before data arrives, and initData runs last because its history callback
        // writes into mChatAdapter.
        initViewPager()
        initRefresh()
        initChatUI()
        initClick()
        initRongCloudListener()
        initData()

    }

    fun initRefresh() {
        // Each pull-down calls onRefresh, which requests the next older page.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setOnRefreshListener(this)
    }

    fun initViewPager() {
        // The pager adapter gets exitListener so a gesture in the preview can close it. createAnim
        // then links the chat list to this pager, and every position update drives
        // applyImageAnimationState.
        mBigImageViewPagerAdapter =
            BigImageViewPagerAdapter(mBigImageVp, exitListener)
        mBigImageVp?.adapter = mBigImageViewPagerAdapter
        mBigImageVp?.pageMargin = resources.getDimensionPixelSize(R.dimen.view_pager_margin)
        animator = createAnim(findViewById(R.id.mChatListRv), mBigImageVp)
        animator?.addPositionUpdateListener { position: Float, isLeaving: Boolean ->
            applyImageAnimationState(
                position,
                isLeaving
            )
        }
    }

    fun createAnim(
        recyclerView: RecyclerView,
        viewPager: ViewPager?
    ): ViewsTransitionAnimator<Int> {
        // One tracker is bound to the chat list and this activity, the other to the pager.
        // GestureTransitions uses them to find the view that stands for an id on each side, and
        // the also block stores the animator in the field as well as returning it.
        val tracker1 =
            ChatRoomActivityCreateAnimListTracker(recyclerView, this)
        val tracker2 = ChatRoomActivityCreateAnimPagerTracker(viewPager)
        return GestureTransitions.from(recyclerView, tracker1)
            .into(viewPager!!, tracker2)
            .also { animator = it }
    }

    /**
     * First page request, sent while mLastMessageId is still -1; later pages come from onRefresh.
     */
    fun initData() {
        getHistoryMsg(
            targetId.toString(),
            mLastMessageId,
            if (isGroupChat) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
        )
        // Group chats get a plain TextView title holding usersName, kept in mGroupNameTv so that
        // event 37 can rename it. Private chats instead ask the presenter for online status, which
        // arrives in onUsersOnlineStatus.
        if (isGroupChat) {
            mGroupNameTv = TextView(this).apply {
                setTextColor(Color.parseColor("#FF040F28"))
            }
            mGroupNameTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            mGroupNameTv?.text = usersName
            findViewById<LinearLayout>(R.id.mGroupNameLl).addView(mGroupNameTv)
        } else {
            mPresenter.getUserOnlineStatus(userIds)
        }
    }

    fun initChatUI() {
        // Registers for EventBus so that onReceiveChatMsgEvent gets live messages and read events;
        // onDestroy unregisters.
        registerEventBus()

        //初始化表情面板内容
        val mChatUiHelper = ChatUiHelper.with(this)
        // Every input-area view is bound to one helper, which the list's touch listener below also
        // uses to collapse the panels and hide the keyboard.
        mChatUiHelper.bindContentLayout(findViewById(R.id.llContent))
            .bindttToSendButton(findViewById(R.id.btn_send))
            .bindEditText(findViewById(R.id.et_content))
            .bindBottomLayout(findViewById(R.id.bottom_layout))
            .bindEmojiLayout(findViewById(R.id.rlEmotion))
            .bindAddLayout(findViewById(R.id.llAdd))
            .bindToAddButton(findViewById(R.id.ivAdd))
            .bindToEmojiButton(findViewById(R.id.ivEmo))
            .bindAudioBtn(findViewById(R.id.btnAudio))
            .bindAudioIv(findViewById(R.id.ivAudio))
            .bindBottomActionBar(findViewById(R.id.mBottomActionBarRl))
            .bindEmojiData()

        // When the list shrinks (e.g. the keyboard opens), scroll to the last message
        findViewById<RecyclerView>(R.id.mChatListRv).addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                // Posted so the scroll runs after the new layout pass. An empty list is skipped
                // because itemCount - 1 would be -1.
                findViewById<RecyclerView>(R.id.mChatListRv).post {
                    if (mChatAdapter!!.itemCount > 0) {
                        findViewById<RecyclerView>(R.id.mChatListRv).smoothScrollToPosition(
                            mChatAdapter!!.itemCount - 1
                        )
                    }
                }
            }
        }

        // Touching the list collapses the bottom panels and the keyboard and resets the emoji
        // icon. Returning false leaves the touch to the RecyclerView, so scrolling still works.
        findViewById<RecyclerView>(R.id.mChatListRv).setOnTouchListener { _, _ ->
            mChatUiHelper.hideBottomLayout(false)
            mChatUiHelper.hideSoftInput()
            findViewById<EditText>(R.id.et_content).clearFocus()
            findViewById<ImageView>(R.id.ivEmo).setImageResource(R.mipmap.icon_chat_emoji)
            false
        }
        // A finished recording is sent only if its file exists, as a new, non-resent audio message
        // of the current conversation type.
        findViewById<RecordButton>(R.id.btnAudio).setOnFinishedRecordListener { audioPath, time ->
            LogUtil.d("录音结束")
            val file = File(audioPath)
            if (file.exists()) {
                if (isGroupChat) {
                    sendAudioMsg(targetId.toString(), audioPath, time, Conversation.ConversationType.GROUP, false)
                } else {
                    sendAudioMsg(targetId.toString(), audioPath, time, Conversation.ConversationType.PRIVATE, false)
                }
            }
        }
    }

    fun initClick() {
        val rlPhoto = findViewById<RelativeLayout>(R.id.rlPhoto)
        val rlCamera = findViewById<RelativeLayout>(R.id.rlCamera)
        val rlLocation = findViewById<RelativeLayout>(R.id.rlLocation)
        val rlFile = findViewById<RelativeLayout>(R.id.rlFile)

        // The send button, the attachment tiles and the header buttons all share onClick, which
        // switches on the view id.
        findViewById<StateButton>(R.id.btn_send).setOnClickListener(this)
        rlPhoto.setOnClickListener(this)
        rlCamera.setOnClickListener(this)
        rlLocation.setOnClickListener(this)
        rlFile.setOnClickListener(this)
        findViewById<ImageView>(R.id.mCloseIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.mReportIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.mGroupIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.mReportBtn).setOnClickListener(this)

        // Child-click handler for chat rows. Each branch casts the row at position to Message and
        // then casts its body to the subtype that belongs to the view clicked.
        mChatAdapter?.setOnItemChildClickListener { _, view, position ->
            when {
                // mIvAudio holds the icon of the row last started. If it is set, a tap only
                // restores the static frame, clears mIvAudio and resets the player, so a second
                // tap is needed to start playback.
                view.id == R.id.rlAudio -> {
                    val mAudioMsg = mChatAdapter?.getItem(position) as Message
                    val isSend = mAudioMsg.senderId == mSenderId
                    if (mIvAudio != null) {
                        if (isSend) {
                            mIvAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                        } else {
                            mIvAudio!!.setBackgroundResource(R.mipmap.audio_animation_list_left_3)
                        }
                        mIvAudio = null
                        MediaManager.reset()
                    } else {
                        // Otherwise the tapped row's icon becomes the frame animation for its side
                        // and the row's local file plays. The completion callback restores the
                        // static frame and releases the player.
                        mIvAudio = view.findViewById(R.id.ivAudio)
                        MediaManager.reset()
                        if (isSend) {
                            mIvAudio?.setBackgroundResource(R.drawable.audio_animation_right_list)
                        } else {
                            mIvAudio?.setBackgroundResource(R.drawable.audio_animation_left_list)
                        }
                        val animationDrawable = mIvAudio?.background as AnimationDrawable
                        animationDrawable.start()

                        MediaManager.playSound(
                            this,
                            ((mChatAdapter?.data?.get(position) as Message?)?.body as AudioMsgBody).localPath
                        ) {
                            if (isSend) {
                                mIvAudio?.setBackgroundResource(R.mipmap.audio_animation_list_right_3)
                            } else {
                                mIvAudio?.setBackgroundResource(R.mipmap.audio_animation_list_left_3)
                            }
                            MediaManager.release()
                        }
                    }
                }
                view.id == R.id.bivPic -> {

                    val currentMessage = mChatAdapter?.getItem(position) as Message
                    // Image rows open a one-image preview of thumbUrl. currItemPos records the row
                    // so the exit animation can refresh it, and enter(0, true) animates from the
                    // list into the pager.
                    if (currentMessage.msgType==MsgType.IMAGE) {
                        previewImages.clear()
                        val body = mChatAdapter?.getItem(position) as Message
                        previewImages.add(((body.body) as ImageMsgBody).thumbUrl)
                        currItemPos = position
                        mBigImageViewPagerAdapter?.addDataAll(previewImages)
                        animator?.enter(0, true)
                    } else {
                        // Location rows also carry an ImageMsgBody, which holds lat, lng and poi;
                        // these are handed to the map screen.
                        val body = mChatAdapter?.getItem(position) as Message
                        if (body.msgType == MsgType.LOCATION) {
                            val msgBody = (body.body) as ImageMsgBody
                            val lat = msgBody.lat
                            val lng = msgBody.lng
                            val intent = Intent(this, MapLocationActivity::class.java)
                            intent.putExtra("lat", lat)
                            intent.putExtra("lng", lng)
                            intent.putExtra("poi", msgBody.poi)
                            startActivity(intent)
                        }
                    }

                }
                // Tapping a row's failure mark resends the message by its type, with the
                // conversation type taken from isGroupChat.
                view.id == R.id.chat_item_fail -> {
                    val msg = (mChatAdapter?.getItem(position) as Message).body
                    when ((mChatAdapter?.getItem(position) as Message).msgType) {
                        MsgType.TEXT -> {
                            // Text rows are only created in the send callbacks, so the failed row
                            // is taken out and the callback adds the row with its new status.
                            mChatAdapter!!.data.removeAt(position)
                            mChatAdapter!!.notifyItemRemoved(position)
                            if (isGroupChat) {
                                sendTextMsg((msg as TextMsgBody).message, targetId.toString(),Conversation.ConversationType.GROUP, false)
                            } else {
                                sendTextMsg((msg as TextMsgBody).message, targetId.toString(), Conversation.ConversationType.PRIVATE, false)
                            }
                        }
                        // The send method is chosen by the thumbUrl suffix: a path ending in .gif
                        // is sent as a GIF message, any other path as an image. isResend true
                        // keeps the builders from adding a second row.
                        MsgType.IMAGE -> {
                            if (isGroupChat) {
                                if ((msg as ImageMsgBody).thumbUrl.endsWith(".gif")) {
                                    sendGIFImageMsg(targetId.toString(), msg.thumbUrl, Conversation.ConversationType.GROUP, true)
                                } else {
                                    sendImageMsg(targetId.toString(), (msg as ImageMsgBody).thumbUrl, Conversation.ConversationType.GROUP, true)
                                }
                            } else {
                                if ((msg as ImageMsgBody).thumbUrl.endsWith(".gif")) {
                                    sendGIFImageMsg(targetId.toString(), msg.thumbUrl, Conversation.ConversationType.PRIVATE, true)
                                } else {
                                    sendImageMsg(targetId.toString(), (msg as ImageMsgBody).thumbUrl, Conversation.ConversationType.PRIVATE, true)
                                }
                            }
                        }
                        // AudioMsgBody stores duration as a Long, which is narrowed to Int for the
                        // SDK voice message.
                        MsgType.AUDIO -> {
                            if (isGroupChat) {
                                sendAudioMsg(
                                    targetId.toString(),
                                    (msg as AudioMsgBody).localPath,
                                    msg.duration.toInt(), Conversation.ConversationType.GROUP, true
                                )
                            } else {
                                sendAudioMsg(targetId.toString(), (msg as AudioMsgBody).localPath, msg.duration.toInt(), Conversation.ConversationType.PRIVATE, true)
                            }

                        }
                        // A location resend rebuilds the SDK message from the row's stored
                        // coordinates, place name and snapshot path.
                        MsgType.LOCATION -> {
                            if (isGroupChat) {
                                val mapMsg = msg as ImageMsgBody
                                sendLocationMsg(
                                    targetId.toString(),
                                    mapMsg.lat,
                                    mapMsg.lng,
                                    mapMsg.poi,
                                    mapMsg.thumbUrl, Conversation.ConversationType.GROUP, true
                                )

                            } else {
                                val mapMsg = msg as ImageMsgBody
                                sendLocationMsg(
                                    targetId.toString(),
                                    mapMsg.lat,
                                    mapMsg.lng,
                                    mapMsg.poi,
                                    mapMsg.thumbUrl, Conversation.ConversationType.PRIVATE, true
                                )
                            }

                        }
                        else -> {}
                    }
                }
                // The reminder opens the VIP dialog unless it is already showing.
                view.id == R.id.mQuestionRemindTv -> {
                    if (!mVipDialog.isShowing) {
                        mVipDialog.show()
                    }
                }
                // The avatar opens a profile only for rows from another user. A row whose cuid
                // equals the stored user_id, or whose cuid is empty, does nothing.
                view.id == R.id.chat_item_header -> {
                    val body = (mChatAdapter?.getItem(position) as Message).body
                    if (body.cuid != SPUtil.getString("user_id", "")) {
                        if (!body.cuid.isNullOrEmpty()) {
                            val intent = Intent(this, ChatMatchProfileActivity::class.java)
                            intent.putExtra("cuid", body.cuid)
                            intent.putExtra("groupId", body.groupId)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // The keyboard's send action trims and clears the input, then sends the text just as the
        // send button does. Returning true consumes every editor action, send or not.
        findViewById<EditText>(R.id.et_content).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
                findViewById<EditText>(R.id.et_content).setText("")
                if (isGroupChat) {
                    sendTextMsg(content, targetId.toString(), Conversation.ConversationType.GROUP, false)
                } else {
                    sendTextMsg(content, targetId.toString(), Conversation.ConversationType.PRIVATE, false)
                }
            }
            return@setOnEditorActionListener true
        }
    }

    /**
     * Pull-to-refresh loads the page older than mLastMessageId. The callback disables refresh once
     * a page comes back that isn't full.
     */
    override fun onRefresh() {
        getHistoryMsg(
            targetId.toString(),
            mLastMessageId,
            if (isGroupChat) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
        )
    }

    /**
     * Receive rows mirror send rows: senderId is mTargetId and targetId is mSenderId. Every row
     * gets a fresh random uuid, which updateMsg and the send callbacks use to find it again. The
     * status starts as SENDING, and callers override it.
     */
    fun getBaseReceiveMessage(msgType: MsgType): Message {
        val message = Message()
        message.uuid=UUID.randomUUID().toString()
        message.senderId=mTargetId
        message.targetId=mSenderId
        message.sentStatus = MsgSendStatus.SENDING
        message.msgType = msgType
        return message
    }

    fun getBaseSendMessage(msgType: MsgType): Message {
        val message = Message()
        message.uuid=UUID.randomUUID().toString()
        message.senderId=mSenderId
        message.targetId=mTargetId
        message.sentStatus = MsgSendStatus.SENDING
        message.msgType = msgType
        return message
    }

    /**
     * Builds an outgoing text row. With isScrollTopPosition true the row is live: it is appended
     * and the list scrolls to the end. With false it is a history row: it is marked SENT and put
     * at index 0, so the last row handled in a page ends up at the top. With isResend true nothing
     * is added and the caller works on the returned row.
     */
    @Synchronized fun sendTextMsg(textMsg: String, sendTime: Long, isResend: Boolean,isScrollTopPosition:Boolean): Message {
        val currentMessage = getBaseSendMessage(MsgType.TEXT)
        if (!isScrollTopPosition) {
            currentMessage.sentStatus = MsgSendStatus.SENT
        }
        val textMsgBody = TextMsgBody().apply {
            message = textMsg
            /*
             * 错开时间轴，产生时间分割线
             * */
            if (countTimer % 10 == 0 && sendTime != 0L) {
                // For example, a history row handled as countTimer reaches 20 with a non-zero
                // sendTime shows IMTimeUtil's formatted time. Live sends pass 0 and therefore
                // always get an empty string.
                currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
            } else {
                currentMessage.sentTime = ""
            }
            // The sender id and avatar of the user's own rows are read from SPUtil.
            cuid = SPUtil.getString("user_id", "")
            portraitUri = SPUtil.getString("useravatar", "")
        }
        currentMessage.body=textMsgBody
        if (!isResend) {
            isScrollTopPosition.let {
                if (it) {
                    mChatAdapter!!.addData(currentMessage)
                } else {
                    mChatAdapter!!.addData(0,currentMessage)
                }
            }
        }
        // The scroll is posted as a later ChatHandler message, so it runs after this insert rather
        // than inside this call.
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
        return currentMessage
    }

    /**
     * Builds an incoming text row from the sender's avatar, user id and group id. Unlike the send
     * builder, it has no sendTime != 0 check, so any countTimer that is a multiple of 10 gets a
     * formatted time.
     */
    @Synchronized fun receiveTextMsg(textMsg: String, portraitUri: String, sendTime: Long,isScrollTopPosition:Boolean,cuid:String,groupId:String) {
        val currentMessage = getBaseReceiveMessage(MsgType.TEXT)
        if (!isScrollTopPosition) {
            currentMessage.sentStatus = MsgSendStatus.SENT
        }
        val textMsgBody = TextMsgBody()
        textMsgBody.message = textMsg
        textMsgBody.portraitUri = portraitUri
        textMsgBody.cuid = cuid
        textMsgBody.groupId = groupId
        /*
         * 错开时间轴，产生时间分割线
         * */
        if (countTimer % 10 == 0) {
            currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
        } else {
            currentMessage.sentTime = ""
        }
        currentMessage.body=textMsgBody
        isScrollTopPosition.let {
            if (it) {
                mChatAdapter!!.addData(currentMessage)
            } else {
                mChatAdapter!!.addData(0,currentMessage)
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
    }

    /**
     * Follows the same pattern as the text builder, for an outgoing image. The path, either a
     * local file or a thumbnail URI, becomes thumbUrl, which the preview and the GIF resend test
     * read back.
     */
    @Synchronized fun sendImageMessage(path: String, sendTime: Long, isResend: Boolean,isScrollTopPosition:Boolean): Message {
        val currentMessage = getBaseSendMessage(MsgType.IMAGE)
        if (!isScrollTopPosition) {
            currentMessage.sentStatus = MsgSendStatus.SENT
        }
        val imgMsgBody = ImageMsgBody().apply {
            thumbUrl = path
            portraitUri = SPUtil.getString("useravatar", "")
            /*
         * 错开时间轴，产生时间分割线
         * */
            if (countTimer % 10 == 0 && sendTime != 0L) {
                currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
            } else {
                currentMessage.sentTime = ""
            }
            cuid = SPUtil.getString("user_id", "")
        }
        currentMessage.body=imgMsgBody
        if (!isResend) {
            isScrollTopPosition.let {
                if (it) {
                    mChatAdapter!!.addData(currentMessage)
                } else {
                    mChatAdapter!!.addData(0,currentMessage)
                }
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
        return currentMessage
    }

    /**
     * Builds an incoming image row. Its status stays SENDING from the base builder, and its
     * placement follows isScrollTopPosition as in the other builders.
     */
    @Synchronized fun receiveImageMessage(pathUrl: String,avatar:String, sendTime: Long,isScrollTopPosition:Boolean,cuid:String,groupId:String) {
        val currentMessage = getBaseReceiveMessage(MsgType.IMAGE)
        val imgMsgBody = ImageMsgBody().apply {
            thumbUrl = pathUrl
            portraitUri = avatar
            this.cuid = cuid
            this.groupId = groupId
        }
        /*
        * 错开时间轴，产生时间分割线
        * */
        if (countTimer % 10 == 0) {
            currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
        } else {
            currentMessage.sentTime = ""
        }
        currentMessage.body=imgMsgBody
        isScrollTopPosition.let {
            if (it) {
                mChatAdapter!!.addData(currentMessage)
            } else {
                mChatAdapter!!.addData(0,currentMessage)
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
    }

    /**
     * Builds an outgoing location row. The coordinates, place name and snapshot path go into an
     * ImageMsgBody with msgType LOCATION, which is why the click handlers cast location rows to
     * ImageMsgBody.
     */
    @Synchronized fun sendMapImageMessage(path: String, lat: Double, lng: Double, poi: String, sendTime: Long, isResend: Boolean,isScrollTopPosition:Boolean): Message {
        val currentMessage = getBaseSendMessage(MsgType.LOCATION)
        if (!isScrollTopPosition) {
            currentMessage.sentStatus = MsgSendStatus.SENT
        }
        val mapImageMsgBody = ImageMsgBody().apply {
            portraitUri = SPUtil.getString("useravatar", "")
            this.lat = lat
            this.lng = lng
            this.thumbUrl = path
            this.poi = poi
            cuid = SPUtil.getString("user_id", "")
        }
        if (countTimer % 10 == 0 && sendTime != 0L) {
            currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
        } else {
            currentMessage.sentTime = ""
        }
        currentMessage.body=mapImageMsgBody
        if (!isResend) {
            isScrollTopPosition.let {
                if (it) {
                    mChatAdapter!!.addData(currentMessage)
                } else {
                    mChatAdapter!!.addData(0,currentMessage)
                }
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
        return currentMessage
    }

    /**
     * Builds an incoming location row. Like the send builders, it needs a non-zero sendTime before
     * it adds a divider.
     */
    @Synchronized fun receiveMapImageMessage(pathUrl: String, avatar:String, lat: Double, lng: Double, poi: String, sendTime: Long, isScrollTopPosition: Boolean, cuid: String, groupId: String) {
        val currentMessage = getBaseReceiveMessage(MsgType.LOCATION)
        val mapImageMsgBody = ImageMsgBody().apply {
            portraitUri = avatar
            this.lat = lat
            this.lng = lng
            this.thumbUrl = pathUrl
            this.poi = poi
            this.cuid = cuid
            this.groupId = groupId
        }
        if (countTimer % 10 == 0 && sendTime != 0L) {
            currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
        } else {
            currentMessage.sentTime = ""
        }
        currentMessage.body=mapImageMsgBody
        isScrollTopPosition.let {
            if (it) {
                mChatAdapter!!.addData(currentMessage)
            } else {
                mChatAdapter!!.addData(0,currentMessage)
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
    }


    /**
     * Appends a FILE row showing the name and length of the file at path. It makes no SDK send and
     * leaves the status as SENDING.
     */
    fun sendFileMessage(path: String) {
        val currentMessage = getBaseSendMessage(MsgType.FILE)
        val fileMsgBody = FileMsgBody().apply {
            localPath = path
            displayName = FileUtils.getFileName(path)
            size = FileUtils.getFileLength(path)
        }
        currentMessage.body=fileMsgBody
        mChatAdapter!!.addData(currentMessage)
    }

    /**
     * Builds an outgoing audio row. duration keeps whatever units the caller passes; sendAudioMsg
     * supplies its Int widened to Long.
     */
    @Synchronized fun sendAudioMessage(path: String, time: Long, sendTime: Long, isResend: Boolean,isScrollTopPosition:Boolean): Message {
        val currentMessage = getBaseSendMessage(MsgType.AUDIO)
        val audioMsgBody = AudioMsgBody().apply {
            localPath = path
            duration = time
            portraitUri = SPUtil.getString("useravatar", "")
            if (countTimer % 10 == 0 && sendTime != 0L) {
                currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
            } else {
                currentMessage.sentTime = ""
            }
            cuid = SPUtil.getString("user_id", "")
        }
        currentMessage.body=audioMsgBody
        if (!isResend) {
            isScrollTopPosition.let {
                if (it) {
                    mChatAdapter!!.addData(currentMessage)
                } else {
                    mChatAdapter!!.addData(0,currentMessage)
                }
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
        return currentMessage
    }

    /**
     * Builds an incoming audio row. When countTimer isn't a multiple of 10 there is no else
     * branch, so sentTime is left as Message sets it.
     */
    @Synchronized fun receiveAudioMessage(path: String, avatar:String, time: Long, sendTime: Long, isScrollTopPosition:Boolean, cuid:String, groupId:String) {
        val currentMessage = getBaseReceiveMessage(MsgType.AUDIO)
        val audioMsgBody = AudioMsgBody().apply {
            localPath = path
            duration = time
            portraitUri = avatar
            this.groupId = groupId
            this.cuid = cuid
        }

        if (countTimer % 10 == 0) {
            currentMessage.sentTime = IMTimeUtil.getNewChatTime(sendTime)
        }
        currentMessage.body=audioMsgBody
        isScrollTopPosition.let {
            if (it) {
                mChatAdapter!!.addData(currentMessage)
            } else {
                mChatAdapter!!.addData(0,currentMessage)
            }
        }
        isScrollTopPosition.let {
            if (it) {
                mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
            }
        }
    }

    /**
     * After 200 ms, refreshes the row whose uuid matches mMessage, then smooth-scrolls to the last
     * row 300 ms later. With unique uuids the loop leaves index at the matching position; if no
     * row matches, index stays 0 and the first row is refreshed.
     */
    fun updateMsg(mMessage: Message,isResend:Boolean) {
        Handler().postDelayed(
            {
                var index = 0
                for (i in 0 until mChatAdapter!!.data.size) {
                    if (mMessage.uuid == mChatAdapter!!.data[i]!!.uuid) {
                        index += i
                    }
                }
                mChatAdapter!!.notifyItemChanged(index)
                Handler().postDelayed(
                    {
                        findViewById<RecyclerView>(R.id.mChatListRv).smoothScrollToPosition(
                            mChatAdapter!!.itemCount - 1
                        )
                    },
                    300
                )
            },
            200
        )
    }

    /**
     * Header buttons either close the screen or open the report or group screens. The send button
     * sends the trimmed input, and the attachment tiles ask for permissions first.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mCloseIv -> finish()
            // The report screen receives targetId as an Int extra named userid.
            R.id.mReportIv -> {
                val intent = Intent(this, HomeReportReasonActivity::class.java)
                intent.putExtra("userid", targetId)
                startActivity(intent)
            }
            R.id.mGroupIv -> {
                val intent = Intent(this, ChatGroupDataActivity::class.java)
                intent.putExtra("groupId", targetId)
                startActivity(intent)
            }
            R.id.btn_send -> {
                val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
                findViewById<EditText>(R.id.et_content).setText("")
                if (isGroupChat) {
                    sendTextMsg(content, targetId.toString(), Conversation.ConversationType.GROUP, false)
                } else {
                    sendTextMsg(content, targetId.toString(), Conversation.ConversationType.PRIVATE, false)
                }
            }
            // The popup is given an empty ListBean and the content view as its anchor.
            R.id.mReportBtn -> {
                if (!mReportOrBlockPopupWindow.isShowing) {
                    mReportOrBlockPopupWindow.showPopupWindow(
                        HomeUserListBean.ListBean(), window.decorView.findViewById(android.R.id.content)
                    )
                }
            }
            // RxPermissions emits true only when every requested permission is granted. A refusal
            // does nothing, and errors from the stream go to the throwable logger. The try block
            // covers only exceptions thrown while subscribing.
            R.id.rlPhoto -> try {
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(Consumer { aBoolean: Boolean ->
                    if (aBoolean) {
                        PictureFileUtil.openGalleryPic(this@ChatRoomActivity, REQUEST_CODE_IMAGE)
                    }
                }, Consumer { throwable ->
                    ChatRoomActivityOnClickThrowableLogger(
                        throwable
                    )
                })
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Uses the same permission pair as the gallery; the camera opens only when both are
            // granted.
            R.id.rlCamera -> try {
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe(Consumer { aBoolean: Boolean ->
                        if (aBoolean) {
                            PictureFileUtil.openGalleryCamera(
                                this@ChatRoomActivity,
                                REQUEST_CODE_CAMERA
                            )
                        }
                    }, Consumer { throwable ->
                        ChatRoomActivityOnClickThrowableLogger(
                            throwable
                        )
                    })
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Location needs coarse location permission. The map screen returns mapPath, latitude,
            // longitude and poi, which onActivityResult reads.
            R.id.rlLocation -> {
                RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(Consumer { aBoolean: Boolean ->
                        if (aBoolean) {
                            val intent =
                                Intent(this@ChatRoomActivity, MapLocationActivity::class.java)
                            startActivityForResult(intent, REQUEST_CODE_LOCATION)
                        }
                    }, Consumer { throwable ->
                        ChatRoomActivityOnClickThrowableLogger(
                            throwable
                        )
                    })
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // a picked image comes back as a Uri, a photo as a thumbnail Bitmap: both are sent from a file
                REQUEST_CODE_IMAGE, REQUEST_CODE_CAMERA -> {
                    // Picked content is copied into a cache file named from
                    // System.currentTimeMillis() with a .jpg suffix. The copy completes inside use
                    // before sendImageMsg reads the file's path.
                    val file = data?.data?.let { uri ->
                        File(cacheDir, "${System.currentTimeMillis()}.jpg").also { f ->
                            contentResolver.openInputStream(uri)!!.use { input ->
                                f.outputStream().use { input.copyTo(it) }
                            }
                        }
                    } ?: BaseFileUtils.getFile(data?.extras?.get("data") as? Bitmap, this)
                    if (isGroupChat) {
                        sendImageMsg(targetId.toString(), file.absolutePath, Conversation.ConversationType.GROUP, false)
                    } else {
                        sendImageMsg(targetId.toString(), file.absolutePath, Conversation.ConversationType.PRIVATE, false)
                    }
                }
                // Missing extras fall back to 0.0 coordinates and empty strings before
                // sendLocationMsg is called.
                REQUEST_CODE_LOCATION -> {
                    //处理地理位置
                    val mapPath = data?.getStringExtra("mapPath")
                    val latitude = data?.getDoubleExtra("latitude", 0.0)
                    val longitude = data?.getDoubleExtra("longitude", 0.0)
                    val poi = data?.getStringExtra("poi")
                    if (isGroupChat) {
                        sendLocationMsg(targetId.toString(), latitude ?: 0.0, longitude ?: 0.0, poi ?: "", mapPath ?: "", Conversation.ConversationType.GROUP, false)
                    } else {
                        sendLocationMsg(targetId.toString(), latitude ?: 0.0, longitude ?: 0.0, poi ?: "", mapPath ?: "", Conversation.ConversationType.PRIVATE, false)
                    }
                }
            }
        }
    }

    /**
     * Pausing the screen pauses any voice message that is playing.
     */
    override fun onPause() {
        super.onPause()
        MediaManager.pause()
    }

    /**
     * Sends a text through RongIMClient. No row exists before the send. The callbacks build it
     * with sendTime 0 and isScrollTopPosition true, so the row is appended at the end, or not
     * added at all when isResend is true.
     */
    fun sendTextMsg(content: String, targetId: String, conversationType: Conversation.ConversationType, isResend: Boolean) {
        val mMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType, TextMessage.obtain(content))
        // Every send method starts the evaluation countdown when isFirstRoom is set and no
        // countdown has started yet.
        if (SPUtil.getBoolean("isFirstRoom") && !isStartCountDown) {
            countDown()
        }
        RongIMClient.getInstance()
            .sendMessage(
                mMessage, null, null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: io.rong.imlib.model.Message?) {
                    }

                    // The builder adds the row as SENDING, and apply then marks it SENT. The row
                    // is therefore found by uuid and refreshed to show the new status, and a
                    // non-resend also scrolls to the end.
                    override fun onSuccess(message: io.rong.imlib.model.Message?) {
                        val currentMessage = sendTextMsg(content, 0, isResend, true).apply {
                            sentStatus = MsgSendStatus.SENT
                        }
                        var index = 0
                        for (i in 0 until mChatAdapter!!.data.size) {
                            if (currentMessage.uuid == mChatAdapter!!.data[i]!!.uuid) {
                                index += i
                            }
                        }
                        mChatAdapter?.notifyItemChanged(index)
                        if (!isResend) {
                            mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
                        }
                        initMsgCallbackListener()
                        // The sent SDK message is handed to a new ReadReceiptSendCallback.
                        ReadReceiptSendCallback().onSuccess(message)
                    }

                    // On failure the same row is added but marked FAILED. Its failure mark leads
                    // back to the resend branch in initClick.
                    override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) {
                        val currentMessage = sendTextMsg(content, 0, isResend, true).apply {
                            sentStatus = MsgSendStatus.FAILED
                        }
                        var index = 0
                        for (i in 0 until mChatAdapter!!.data.size) {
                            if (currentMessage.uuid == mChatAdapter!!.data[i]!!.uuid) {
                                index += i
                            }
                        }
                        mChatAdapter?.notifyItemChanged(index)
                        if (!isResend) {
                            mChatHandler.sendEmptyMessage(SCROLL_POSITION_MESSAGE)
                        }
                    }
                }
            )
    }

    fun sendLocationMsg(targetId: String, lat: Double, lng: Double, poi: String, path: String, conversationType: Conversation.ConversationType, isResend: Boolean) {
        val mMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType,
            LocationMessage.obtain(lat, lng, poi, Uri.parse(if (path.startsWith("file://")) path else "file://" + path))
        )
        if (SPUtil.getBoolean("isFirstRoom") && !isStartCountDown) {
            countDown()
        }
        val currentMessage = sendMapImageMessage(path, lat, lng, poi, 0, isResend, true)
        RongIMClient.getInstance().sendLocationMessage(
            mMessage, null, null, SendLocationCallback(
                currentMessage,
                this@ChatRoomActivity, isResend
            )
        )
    }

    /**
     * Images follow the same flow. The file URI serves as both the thumbnail and the local URI of
     * the ImageMessage, and the row built before sending is given to SendImageCallback.
     */
    fun sendImageMsg(targetId: String, path: String, conversationType: Conversation.ConversationType, isResend: Boolean) {
        val fileUri = if (path.startsWith("file://")) path else "file://${path}"
        if (SPUtil.getBoolean("isFirstRoom") && !isStartCountDown) {
            countDown()
        }
        val imageMessage = ImageMessage.obtain(Uri.parse(fileUri), Uri.parse(fileUri))
        val currentMessage = sendImageMessage(path, 0, isResend, true)
        RongIMClient.getInstance()
            .sendImageMessage(
                conversationType,
                targetId,
                imageMessage,
                null,
                null,
                SendImageCallback(
                    currentMessage,
                    this@ChatRoomActivity, isResend
                )
            )
    }

    /**
     * Voice is sent as an HQVoiceMessage through sendMediaMessage. The row is built first, with
     * the duration widened to Long, and is given to the callback.
     */
    fun sendAudioMsg(targetId: String, path: String, duration: Int, conversationType: Conversation.ConversationType, isResend: Boolean) {
        val message = io.rong.imlib.model.Message.obtain(
            targetId,
            conversationType,
            HQVoiceMessage.obtain(Uri.parse(if (path.startsWith("file://")) path else "file://$path"), duration)
        )
        if (SPUtil.getBoolean("isFirstRoom") && !isStartCountDown) {
            countDown()
        }

        val msgBody = sendAudioMessage(path, duration.toLong(), 0, isResend, true)

        RongIMClient.getInstance().sendMediaMessage(
            message, null,
            null,
            ChatRoomActivitySendAudioCallback(msgBody, this, isResend)
        )
    }

    /**
     * GIFs are shown as ordinary IMAGE rows, built here before the countdown check, and are sent
     * as a GIFMessage through sendImageMessage.
     */
    fun sendGIFImageMsg(targetId: String, path: String, conversationType: Conversation.ConversationType, isResend: Boolean) {
        val gifMessage = GIFMessage.obtain(Uri.parse(if (path.startsWith("file://")) path else "file://$path"))

        val currentMessage = sendImageMessage(path, 0, isResend, true)

        if (SPUtil.getBoolean("isFirstRoom") && !isStartCountDown) {
            countDown()
        }
        RongIMClient.getInstance()
            .sendImageMessage(conversationType, targetId, gifMessage, null, null, SendGifImageCallback(
            currentMessage, this, isResend))
    }

    fun initMsgCallbackListener() {

    }

    /**
     * The read receipt listener is set on RongIMClient as a whole. The connection listener only
     * logs each status value.
     */
    fun initRongCloudListener() {
        RongIMClient.setReadReceiptListener(ChatReadReceiptListener())
        RongIMClient.setConnectionStatusListener { status ->
            when (status.value) {
                -1 -> {
                    LogUtils.d("Network is unavailable.")
                }
                0 -> {
                    LogUtils.d("Connect Success.")
                }
                1 -> {
                    LogUtils.d("Connecting")
                }
                2 -> {
                    LogUtils.d("Disconnected")
                }
                3 -> {
                    LogUtils.d("Login on the other device, and be kicked offline.")
                }
                4 -> {
                    LogUtils.d("Token incorrect.")
                }
                5 -> {
                    LogUtils.d("Server invalid.")
                }
                6 -> {
                    LogUtils.d("User blocked by admin")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Asks RongIMClient for up to COUNT messages older than lastMessageId in this conversation.
     */
    fun getHistoryMsg(targetId: String, lastMessageId: Int, conversationType: Conversation.ConversationType) {
        RongIMClient.getInstance()
            .getHistoryMessages(conversationType,
                targetId,
                lastMessageId,
                COUNT,
                object : RongIMClient.ResultCallback<List<io.rong.imlib.model.Message?>?>() {
                    @SuppressLint("CheckResult")
                    override fun onSuccess(data: List<io.rong.imlib.model.Message?>?) {
                        // A page of 20 (20 % COUNT == 0) keeps refresh enabled and stores the last
                        // message's id as the next cursor. A page of 7 disables refresh and resets
                        // the cursor to -1. An empty page also disables refresh and adds the READ
                        // row.
                        if (!data.isNullOrEmpty()) {
                            if (data.size % COUNT == 0) {
                                mLastMessageId = data.last()!!.messageId
                            } else {
                                findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isEnabled = false
                                mLastMessageId = -1
                            }
                            // This blocks the callback thread until handleHistoryMsgs
                            // returns, so messages from one page are handed on before the spinner
                            // is stopped below.
                            runBlocking {
                                handleHistoryMsgs(this@ChatRoomActivity, data.filterNotNull())
                            }
                        } else {
                            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isEnabled = false
                            checkPayToShowRead()
                        }
                        // The spinner stops on both success paths, after the page has been handed
                        // on.
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isRefreshing = false
                    }

                    // On error the spinner stops, the READ row is added and the
                    // connect_success_rong_server flag is cleared.
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isRefreshing = false
                        checkPayToShowRead()
                        SPUtil.putBoolean("connect_success_rong_server",false)
                    }
                })

    }

    /**
     * Volatile, so a write on one thread is seen by receiveOrSendUserInfo on another. While it is
     * true, each history row handled also tries to add the READ row.
     */
    @Volatile var mIsMsgFinished=false

    /**
     * Turns an SDK message into a Bundle on ChatHandler, so rows are built on the handler's
     * thread. Type 2 marks the user's own message and uses the SEND_ codes. Any other type, 3 in
     * this class, uses the RECEIVE_ codes along with the sender avatar photo, the sender id and
     * the target id as group id. Content of any other class adds no row.
     */
    @Synchronized fun receiveOrSendUserInfo(
        photo: String,
        message: io.rong.imlib.model.Message,
        type: Int,
        isScrollTopPosition:Boolean
    ) {
        // Bundle keys must match the handler branch for the same code. Text and location use
        // sentTime, image send uses sentTime, image receive uses sendTime, audio send uses
        // sendTime and audio receive uses sentTime. A mismatched key reads back as 0.
        when ((message.content) ) {
            is TextMessage -> {
                if (type == 2) {
                    val msg1 = mChatHandler.obtainMessage()
                    msg1.data = Bundle().apply {
                        putString("content",(message.content as TextMessage).content)
                        putLong("sentTime", message.sentTime)
                        putBoolean("isResend", false)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    msg1.what = SEND_TEXT_MSG
                    mChatHandler.sendMessage(msg1)
                } else {
                    val msg1= mChatHandler.obtainMessage()
                    msg1.data = Bundle().apply {
                        putString("content",(message.content as TextMessage).content)
                        putLong("sentTime", message.sentTime)
                        putString("photo",photo)
                        putString("cuid", message.senderUserId)
                        putString("groupId", message.targetId)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    msg1.what = RECEIVE_TEXT_MSG
                    mChatHandler.sendMessage(msg1)
                }
            }
            is ImageMessage -> {
                if (type == 2) {
                    val data = Bundle().apply {
                        // Only the thumbnail URI travels to the row, where it also serves as the
                        // preview image.
                        putString("content",(message.content as ImageMessage).thumUri.toString() )
                        putLong("sentTime", message.sentTime)
                        putBoolean("isResend", false)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg1 = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = SEND_IMAGE_MSG
                    }
                    mChatHandler.sendMessage(msg1)
                } else {
                    val data = Bundle().apply {
                        putString("content",(message.content as ImageMessage).thumUri.toString()  )
                        putLong("sendTime", message.sentTime)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                        putString("photo",photo)
                        putString("cuid", message.senderUserId)
                        putString("groupId", message.targetId)
                    }
                    val msg2 = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = RECEIVE_IMAGE_MSG
                    }
                    mChatHandler.sendMessage(msg2)
                }
            }
            is VoiceMessage -> {
                if (type == 2) {
                    val data = Bundle().apply {
                        putString("content",(message.content as VoiceMessage).uri.toString()   )
                        putLong("duration", (message.content as VoiceMessage).duration.toLong())
                        putLong("sendTime", message.sentTime)
                        putBoolean("isResend", false)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg1 = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = SEND_AUDIO_MSG
                    }
                    mChatHandler.sendMessage(msg1)
                } else {
                    val data = Bundle().apply {
                        putString("content",(message.content as VoiceMessage).uri.toString()  )
                        putString("photo",photo)
                        putString("cuid", message.senderUserId)
                        putString("groupId", message.targetId)
                        putLong("duration", (message.content as VoiceMessage).duration.toLong())
                        putLong("sentTime", message.sentTime)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = RECEIVE_AUDIO_MSG
                    }
                    mChatHandler.sendMessage(msg)
                }
            }
            is HQVoiceMessage -> {
                if (type == 2) {
                    val data = Bundle().apply {
                        // HQ voice takes its content from fileUrl where plain voice uses uri; both
                        // reach the same audio codes.
                        putString("content",(message.content as HQVoiceMessage).fileUrl.toString()  )
                        putLong("duration", (message.content as HQVoiceMessage).duration.toLong())
                        putLong("sendTime", message.sentTime)
                        putBoolean("isResend", false)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg1 = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = SEND_AUDIO_MSG
                    }
                    mChatHandler.sendMessage(msg1)
                } else {
                    val data = Bundle().apply {
                        putString("content",(message.content as HQVoiceMessage).fileUrl.toString() )
                        putString("photo",photo)
                        putString("cuid", message.senderUserId)
                        putString("groupId", message.targetId)
                        putLong("duration", (message.content as HQVoiceMessage).duration.toLong())
                        putLong("sentTime", message.sentTime)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = RECEIVE_AUDIO_MSG
                    }
                    mChatHandler.sendMessage(msg)
                }
            }
            is LocationMessage -> {
                if (type == 2) {
                    val data = Bundle().apply {
                        // Only the path part of the snapshot URI is kept. A file URI loses its
                        // scheme here, and sendLocationMsg adds it back on resend.
                        putString("content",(message.content as LocationMessage).imgUri.path ?: "")
                        putDouble("lat", (message.content as LocationMessage).lat)
                        putDouble("lng", (message.content as LocationMessage).lng)
                        putString("poi", (message.content as LocationMessage).poi)
                        putLong("sentTime", message.sentTime)
                        putBoolean("isResend", false)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg1 = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = SEND_LOCATION_MSG
                    }
                    mChatHandler.sendMessage(msg1)
                } else {
                    val data = Bundle().apply {
                        putString("content",(message.content as LocationMessage).imgUri.path ?: "")
                        putString("photo",photo)
                        putString("cuid", message.senderUserId)
                        putString("groupId", message.targetId)
                        putDouble("lat", (message.content as LocationMessage).lat)
                        putDouble("lng", (message.content as LocationMessage).lng)
                        putString("poi", (message.content as LocationMessage).poi)
                        putLong("sentTime", message.sentTime)
                        putBoolean("isScrollTopPosition", isScrollTopPosition)
                    }
                    val msg = mChatHandler.obtainMessage().apply {
                        this.data = data
                        what = RECEIVE_LOCATION_MSG
                    }
                    mChatHandler.sendMessage(msg)
                }
            }
        }
        // Once mIsMsgFinished is set, a history row triggers the READ row, which
        // checkPayToShowRead adds at most once.
        if (!isScrollTopPosition && mIsMsgFinished) {
            checkPayToShowRead()
        }
    }

    /**
     * Appends a READ row stamped with the current time, redraws the whole list and jumps to its
     * last row, all at most once. It runs when history is empty or fails, and from
     * receiveOrSendUserInfo.
     */
    fun checkPayToShowRead() {
        if (mFirstInPage) {
            val currentMessage = getBaseSendMessage(MsgType.READ)
            val readMsgBody = ReadMsgBody().apply {
                sendTime=IMTimeUtil.getNewChatTime(System.currentTimeMillis())
            }
            currentMessage.body=readMsgBody
            mChatAdapter?.let {
                it.addData(it.data.size, currentMessage)
                it.notifyDataSetChanged()
            }
            mFirstInPage = false
            val layoutManager = findViewById<RecyclerView>(R.id.mChatListRv).layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(mChatAdapter!!.data.size - 1, 0)
        }
    }

    /**
     * Dispatches on the what code. Row-building branches read their Bundle, bump countTimer and
     * call the matching builder. RECEIVE_CHAT_MESSAGE resolves the sender's avatar first, and
     * SCROLL_POSITION_MESSAGE jumps to the last row. Nothing runs once the weak reference has been
     * cleared.
     */
    @SuppressLint("HandlerLeak")
    inner class ChatHandler(chatRoomActivity: ChatRoomActivity) : Handler() {
        var stack: WeakReference<ChatRoomActivity> = WeakReference(chatRoomActivity)
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            stack.get()?.let {
                    when (msg.what) {
                        UPDATE_MSG -> {
                            val mMessage = msg.obj as Message
                            val isResend = msg.data.getBoolean("isResend")
                            it.updateMsg(mMessage,isResend)
                        }
                        RECEIVE_CHAT_MESSAGE -> {
                            val rongMsg = msg.obj as io.rong.imlib.model.Message
                            // A cached UserInfoEntity avoids a network request. Otherwise the
                            // presenter fetches the profile, and onUserInfo resumes with type 3
                            // and the row appended live.
                            val userInfo = CatchDatabase.getInstance(it).userInfo.queryUserInfo(rongMsg.senderUserId)
                            if (userInfo == null) {
                                it.mPresenter.getUserInfoData(rongMsg.senderUserId.toInt(), 0, rongMsg, 3, true)
                            } else {
                                it.receiveOrSendUserInfo(userInfo.photo, rongMsg, 3, true)
                            }
                        }
                        // Jumps to the last row without animation.
                        SCROLL_POSITION_MESSAGE -> {
                            (it.findViewById<RecyclerView>(R.id.mChatListRv).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                it.mChatAdapter!!.itemCount - 1,
                                0
                            )
                        }
                        SEND_TEXT_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val sentTime = msg.data.getLong("sentTime")
                            val isResend = msg.data.getBoolean("isResend")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            // The counter is raised before the builder runs, so the divider test
                            // sees the new count.
                            it.countTimer++
                            it.sendTextMsg(content, sentTime, isResend,isScrollTopPosition)
                        }
                        RECEIVE_TEXT_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val sentTime = msg.data.getLong("sentTime")
                            val portraitUri = msg.data.getString("photo") ?: ""
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            val cuid= msg.data.getString("cuid") ?: ""
                            val groupId= msg.data.getString("groupId") ?: ""
                            it.countTimer++
                            it.receiveTextMsg(content, portraitUri, sentTime,isScrollTopPosition,cuid,groupId)
                        }
                        SEND_IMAGE_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val sentTime = msg.data.getLong("sentTime")
                            val isResend = msg.data.getBoolean("isResend")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            it.countTimer++
                            it.sendImageMessage(content, sentTime, isResend,isScrollTopPosition)
                        }
                        RECEIVE_IMAGE_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val portraitUri = msg.data.getString("photo") ?: ""
                            val sentTime = msg.data.getLong("sendTime")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            val cuid= msg.data.getString("cuid") ?: ""
                            val groupId= msg.data.getString("groupId") ?: ""
                            it.countTimer++
                            it.receiveImageMessage(content,portraitUri, sentTime,isScrollTopPosition,cuid,groupId)
                        }
                        SEND_LOCATION_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val lat = msg.data.getDouble("lat")
                            val lng = msg.data.getDouble("lng")
                            val poi= msg.data.getString("poi") ?: ""
                            val sentTime = msg.data.getLong("sentTime")
                            val isResend = msg.data.getBoolean("isResend")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            it.countTimer++
                            it.sendMapImageMessage(content,lat,lng,poi, sentTime, isResend,isScrollTopPosition)
                        }
                        RECEIVE_LOCATION_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val portraitUri = msg.data.getString("photo") ?: ""
                            val lat = msg.data.getDouble("lat")
                            val lng = msg.data.getDouble("lng")
                            val poi= msg.data.getString("poi") ?: ""
                            val sentTime = msg.data.getLong("sentTime")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            val cuid= msg.data.getString("cuid") ?: ""
                            val groupId= msg.data.getString("groupId") ?: ""
                            it.countTimer++
                            it.receiveMapImageMessage(content,portraitUri,lat,lng,poi, sentTime,isScrollTopPosition,cuid,groupId)
                        }
                        SEND_AUDIO_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val duration = msg.data.getLong("duration")
                            val sentTime = msg.data.getLong("sendTime")
                            val isResend = msg.data.getBoolean("isResend")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            it.countTimer++
                            it.sendAudioMessage(content,duration,sentTime, isResend,isScrollTopPosition)
                        }
                        RECEIVE_AUDIO_MSG -> {
                            val content = msg.data.getString("content") ?: ""
                            val portraitUri = msg.data.getString("photo") ?: ""
                            val duration = msg.data.getLong("duration")
                            val sentTime = msg.data.getLong("sentTime")
                            val isScrollTopPosition = msg.data.getBoolean("isScrollTopPosition")
                            val cuid= msg.data.getString("cuid") ?: ""
                            val groupId= msg.data.getString("groupId") ?: ""
                            it.countTimer++
                            it.receiveAudioMessage(content,portraitUri,duration, sentTime,isScrollTopPosition,cuid,groupId)
                        }
                        else -> {}
                    }
            }
        }
    }

    /**
     * Caches the fetched photo and nickname under the user id, so later messages from that sender
     * take the database path. It then resumes building the row.
     */
    override fun onUserInfo(userId: Int, simplePersonalBean: SimplePersonalBean, message: io.rong.imlib.model.Message, type: Int,isScrollTopPosition:Boolean) {
        CatchDatabase.getInstance(this@ChatRoomActivity).userInfo.apply {
            val userInfo = UserInfoEntity(
                userId.toString(),
                simplePersonalBean.photo,
                simplePersonalBean.nickname
            )
            insertUserInfo(userInfo)
        }
        receiveOrSendUserInfo(simplePersonalBean.photo,message, type,isScrollTopPosition)
    }

    override fun onUsersOnlineStatus(usersOnlineStatus: MutableList<OnlineStatusBean>) {
        // The header is rebuilt from scratch, which also removes the group title TextView added in
        // initData.
        findViewById<LinearLayout>(R.id.mGroupNameLl).removeAllViews()
        if (isGroupChat) {
            // Names are matched to statuses by index in the comma-split usersName. Up to three
            // entries get a name and an online mark, which is selected when online_status is "0".
            // Each entry after that adds a "..." view with the mark hidden, so 5 statuses give
            // three names and two "..." views.
            val names = usersName.split(",")
            for ((index, item) in usersOnlineStatus.withIndex()) {
                if (index < 3) {
                    val contentIdsView =
                        LayoutInflater.from(this).inflate(
                            R.layout.item_ids_chat_text,
                            findViewById(R.id.mGroupNameLl),
                            false
                        )

                    val mChatFriendsTv = contentIdsView.findViewById<TextView>(R.id.mChatFriendsTv)
                    val mOnlineMarkIv = contentIdsView.findViewById<ImageView>(R.id.mOnlineMarkIv)
                    mChatFriendsTv.text = names[index]
                    mOnlineMarkIv.isSelected = item.online_status == "0"
                    findViewById<LinearLayout>(R.id.mGroupNameLl).addView(contentIdsView)
                } else {
                    val contentIdsView =
                        LayoutInflater.from(this).inflate(
                            R.layout.item_ids_chat_text,
                            findViewById<LinearLayout>(R.id.mGroupNameLl),
                            false
                        )
                    val mChatFriendsTv = contentIdsView.findViewById<TextView>(R.id.mChatFriendsTv)
                    val mOnlineMarkIv = contentIdsView.findViewById<ImageView>(R.id.mOnlineMarkIv)
                    mChatFriendsTv.text = "..."
                    mOnlineMarkIv.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mGroupNameLl).addView(contentIdsView)
                }
            }
        } else {
            // A private chat shows usersName with the online mark taken from the first status
            // entry.
            val contentIdsView =
                LayoutInflater.from(this).inflate(
                    R.layout.item_ids_chat_text,
                    findViewById(R.id.mGroupNameLl),
                    false
                )
            val mChatFriendsTv = contentIdsView.findViewById<TextView>(R.id.mChatFriendsTv)
            val mOnlineMarkIv = contentIdsView.findViewById<ImageView>(R.id.mOnlineMarkIv)
            mChatFriendsTv.text = usersName
            mOnlineMarkIv.isSelected = usersOnlineStatus[0].online_status == "0"
            findViewById<LinearLayout>(R.id.mGroupNameLl).addView(contentIdsView)
        }

    }

    override fun onReportSuccess() {
        // The confirmation dialog dismisses itself 300 ms after showing. In a group chat its
        // confirm button opens the group list and closes this screen.
        CommonDialog.Builder(this)
            .setDialogContent("Successful report")
            .setDialogConfirm("OK")
            .setDialogConfirmClick ChildLambda@{ dialog ->
                if (isGroupChat) {
                    startActivity(Intent(this, ChatGroupListActivity::class.java))
                    finish()
                }
            }
            .build().apply {
                if (!isShowing) {
                    show()
                }
                Handler().postDelayed({
                    dismiss()
                }, 300)
            }
    }

    override fun onCancel() {
    }

    override fun onError() {
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    /**
     * Records VIP status locally and posts a sticky EventConfig(40), so subscribers that register
     * later still receive it.
     */
    override fun paySuccess() {
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    /**
     * After a block, a group chat opens the group list in a new task and then closes; a private
     * chat just closes.
     */
    override fun blackUserSuccess(blackUserBean: BlackUserBean) {
        if (isGroupChat) {
            val intent = Intent(this, ChatGroupListActivity::class.java)
            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun dealWithReport(any: Any?) {
        val intent = Intent(this, HomeReportReasonActivity::class.java)
        intent.putExtra("userid", targetId)
        startActivity(intent)
    }

    /**
     * Blocking makes two presenter calls. One passes targetId with "2"; the other passes the
     * stored user_id, empty if missing, and targetId as a string.
     */
    override fun dealWithBlock(any: Any?) {
        mPresenter.blockUser(targetId, "2")
        mPresenter.blackUser(SPUtil.getString("user_id", "") ?: "", targetId.toString())
    }

    /**
     * Forwards the purchase to the presenter, using empty strings, money "0" and type 2 in place
     * of missing fields.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "", purchaseHistory.productId
                ?: "", purchaseHistory.purchaseToken ?: "", purchaseHistory.money ?: "0",
            purchaseHistory.type ?: 2, purchaseHistory.orderId ?: ""
        )
    }

    /**
     * Disposed in onDestroy when it has been set.
     */
    var disponsable: Disposable? = null

    /**
     * Unregistering stops EventBus delivery. Removing handler callbacks drops queued rows and
     * scrolls that would touch a finished screen. Cancelling the timer keeps the evaluation popup
     * from opening afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        disponsable?.dispose()
        mChatHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
    }

    /**
     * Runs on the main thread. Event 13 is a live incoming message, resolved like
     * RECEIVE_CHAT_MESSAGE and appended. Event 14 marks every row not yet READED as READED and
     * refreshes each one. Event 38 closes the screen, and event 37 renames the group title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMsgEvent(config: EventConfig) {
        when (config.eventType) {
            13 -> {
                val message = config.eventObject as io.rong.imlib.model.Message
                val userInfo = CatchDatabase.getInstance(this).userInfo.queryUserInfo(message.senderUserId)
                if (userInfo == null) {
                    mPresenter.getUserInfoData(message.senderUserId.toInt(), 0, message, 3,true)
                } else {
                    receiveOrSendUserInfo(userInfo.photo, message, 3,true)
                }
            }
            14 -> {
                mChatAdapter?.data?.forEachIndexed { index, message ->
                    if (message!!.sentStatus != MsgSendStatus.READED) {
                        message.sentStatus = MsgSendStatus.READED
                        mChatAdapter?.notifyItemChanged(index)
                    }
                }
            }
            38 -> {
                finish()
            }
            37->{
                // Only group chats create mGroupNameTv, so a rename in a private chat does
                // nothing.
                mGroupNameTv?.let {
                    it.text= config.eventObject as String
                }
            }
        }
    }

    /**
     * Starts a countDownTime timer that ticks every second. The first tick sets isStartCountDown,
     * and onFinish opens the evaluation popup over the decor view.
     */
    fun countDown() {
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isStartCountDown = true
            }

            override fun onFinish() {
                mEvaluatePopupWindow.showPopWindow(this@ChatRoomActivity, window.decorView)
            }
        }.apply {
            start()
        }
    }

    /**
     * The VIP dialog queries purchases again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mVipDialog.queryPurchase()
    }
}

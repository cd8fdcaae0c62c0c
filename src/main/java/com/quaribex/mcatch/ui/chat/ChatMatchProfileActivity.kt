/*
 * Shows another user's profile reached from chat, and lets the viewer chat with, like, pass on,
 * report or block that user. initView wires three vertical lists and a full-screen image pager,
 * then reads the "cuid" and "groupId" extras and asks the presenter for the profile. The presenter
 * answers through the view callbacks. onPersonableProfile fills every section, hides the empty
 * ones, records userId, username, isVip and isMatcher, and saves the user's photo and nickname to
 * the local database. Later taps reuse that recorded userId, and their results come back as
 * onOpenChatResult, canMessageStatusSuccess, onIndexLikeResult and onReportSuccess. Tapping an
 * album photo loads it into the pager and runs a gesture transition from the list cell, with
 * currItemPos shared by the click handler, both trackers and the animation listener.
 */
package com.quaribex.mcatch.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.getDp
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.gestureview.commons.RecyclePagerAdapter
import com.bribenex.base.widgets.gestureview.transition.GestureTransitions
import com.bribenex.base.widgets.gestureview.transition.ViewsTransitionAnimator
import com.bribenex.base.widgets.gestureview.transition.tracker.FromTracker
import com.bribenex.base.widgets.gestureview.transition.tracker.SimpleTracker
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.BigImageViewPagerAdapter
import com.quaribex.mcatch.adapter.PersonalCardsAdapter
import com.quaribex.mcatch.adapter.PersonalPhoneWallAdapter
import com.quaribex.mcatch.adapter.PersonalQuestionsAdapter
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.db.entity.UserInfoEntity
import com.quaribex.mcatch.im.adapter.ChatAdapter
import com.quaribex.mcatch.inject.component.DaggerChatMatchProfileComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatUserPersonalPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatUserProfileView
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.MatchUserPop
import com.quaribex.mcatch.widget.dialog.OnlyVipContactDialog
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.activity_chat_match_profile.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The activity acts as the presenter's view, as the pay listener handed to VipDialog, as the
 * report/block popup's listener and as MatchUserPop's chat listener, so all of their callbacks
 * land in the overrides below.
 */
class ChatMatchProfileActivity : BaseMvpActivity<ChatUserPersonalPresenter>(),
    ChatUserProfileView,
    PaymentUtil.OnPayListener<PurchaseEntity>,
    OptionReportOrBlockPopupWindow.OnOptionClickListener<Any>,
    MatchUserPop.OnChatClickListener {

    /**
     * Taken from the profile response's user_id. It stays 0 until onPersonableProfile runs, so a
     * chat, like, report or block tap before then sends 0.
     */
    private var userId: Int = 0
    /**
     * Parsed from the "cuid" extra and used only to request the profile; userId comes back
     * separately in the response.
     */
    private var cuid: Int = 0
    /**
     * True when the profile has is_like == 3, or after a like that turns out to be mutual in
     * onIndexLikeResult.
     */
    private var isMatcher = false
    private val profilePhoneWallAdapter by lazy { PersonalPhoneWallAdapter() }
    private val personalQuestionAdapter by lazy { PersonalQuestionsAdapter() }
    private val mMatchUserPop by lazy { MatchUserPop(this) }
    /**
     * The activity is passed twice, once as context and once as the listener side it implements.
     */
    private val mVipDialog: VipDialog by lazy { VipDialog(this, this) }
    private val mReportOrBlockPopupWindow by lazy { OptionReportOrBlockPopupWindow<Any>(this, this) }
    private var isVip = false
    /**
     * The profile's nickname, used as the conversation title whenever a private chat is started.
     */
    private var username = ""
    private var mBigImageVp: ViewPager? = null
    private var mBigImageViewPagerAdapter: BigImageViewPagerAdapter? = null
    /**
     * The list handed to the pager. Each album tap clears it and refills it with one URL.
     */
    private var previewImages: MutableList<String> = mutableListOf()
    private var background: View? = null
    private var animator: ViewsTransitionAnimator<Int>? = null
    /**
     * The album position last tapped. Both trackers resolve every id to it, and the fade-out path
     * refreshes that cell.
     */
    private var currItemPos: Int = 0
    /**
     * Shared by reference with mCardAdapter. onPersonableProfile clears and refills it in place
     * and then notifies, so the adapter never needs a new list.
     */
    private var mProfileCards: MutableList<PersonalProfileBean.CardListBean> = mutableListOf()
    private var mCardAdapter: PersonalCardsAdapter? = null
    /**
     * Read once in initView from the stored paw record; 0 when there is no record or no money
     * value.
     */
    private var myPawCount: Int = 0

    override fun resLayoutId(): Int {
        return R.layout.activity_chat_match_profile
    }

    override fun initActivityComponent() {
        DaggerChatMatchProfileComponent.builder().activityComponent(activityComponent)
            .meModel(MeModel()).homeModel(HomeModel())
            .adsModel(AdsModel()).chatModel(ChatModel())
            .build().inject(this)
    }

    /**
     * Order matters here: the presenter gets its view and the adapters are attached before
     * initData sends the request. initData only posts its work, so the request goes out after
     * initView returns, by which point initViewPager has already built the animator.
     */
    override fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, this.resources.getColor(R.color.transparent))
        myPawCount = CatchDatabase.getInstance(applicationContext).myPaw.updateMyPaw()?.money ?: 0
        // This must come before initData so the presenter has a view to call back.
        mPresenter.setMView(this)
        mMatchUserPop.setOnClickListener(this)
        mPhoneWallRv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mPhoneWallRv.adapter = profilePhoneWallAdapter
        mYesOrNoRv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mYesOrNoRv.adapter = personalQuestionAdapter
        mAdsRv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Hides the bottom action bar's right-hand control on this screen.
        mBottomActionBar.setRightVisible(false)
        mCardAdapter = PersonalCardsAdapter(mProfileCards)
        mAdsRv.adapter = mCardAdapter
        // A card tap opens AdsDetailsActivity with the card's id under the "id" extra.
        mCardAdapter?.setOnItemClickListener { adapter, view, position ->
            val cardListBean = adapter.data[position] as PersonalProfileBean.CardListBean
            val intent = Intent(this, AdsDetailsActivity::class.java)
            intent.putExtra("id", cardListBean.id)
            startActivity(intent)
        }
        initData()
        initClick()
        initViewPager()
    }

    /**
     * The pager adapter calls this when the user leaves the preview. It exits with animation only
     * when no exit is already running, so repeated calls do not restart the exit. It relies on
     * initViewPager having set animator.
     */
    private val exitListener = BigImageViewPagerAdapter.ExitPreViewListener { view, position ->
        if (!animator!!.isLeaving) {
            animator!!.exit(true)
        }
    }

    /**
     * Builds the pager with exitListener, links the animator from the album list into the pager,
     * and lets the position listener drive the backdrop and the pager's alpha.
     */
    private fun initViewPager() {
        mBigImageVp = findViewById(R.id.mBigImageVp)
        background = findViewById(R.id.mFullScreenBackgroundV)
        mBigImageViewPagerAdapter = BigImageViewPagerAdapter(mBigImageVp, exitListener)
        mBigImageVp?.adapter = mBigImageViewPagerAdapter
        mBigImageVp?.pageMargin = resources.getDimensionPixelSize(R.dimen.view_pager_margin)
        val phoneWallRv = findViewById<RecyclerView>(R.id.mPhoneWallRv)
        // createAnim already assigns animator itself; this line stores the same instance again.
        animator = createAnim(phoneWallRv, mBigImageVp)
        animator?.addPositionUpdateListener { position: Float, isLeaving: Boolean ->
            applyImageAnimationState(position, isLeaving)
        }
    }

    /**
     * The backdrop's alpha follows the transition position directly, so at 0.5 it is half opaque,
     * and at exactly 0 it is made invisible.
     */
    private fun applyImageAnimationState(position: Float, isLeaving: Boolean) {
        background!!.visibility = if (position == 0f) View.INVISIBLE else View.VISIBLE
        background!!.alpha = position
        // Once a leaving transition reaches 0, the pager's pages are cleared, so the next tap
        // starts from an empty pager.
        if (isLeaving && position == 0f) {
            mBigImageViewPagerAdapter?.removeAll()
        }
        if (animator!!.fromView == null && isLeaving) {
            // Fade the pager relative to the target position while exiting without a source view
            val toPosition = if (animator!!.toView != null) animator!!.toView.positionAnimator.toPosition else 1f
            // Example: position 0.4 with toPosition 0.8 gives the pager an alpha of 0.5. With no
            // target view, the divisor is 1, so alpha equals position.
            mBigImageVp?.alpha = position / toPosition
            // Redraws the tapped album cell while the pager fades, since there is no source view
            // to animate back into.
            profilePhoneWallAdapter.notifyItemChanged(currItemPos)
        } else {
            mBigImageVp?.alpha = 1f
        }
    }

    /**
     * The list tracker ignores the id it is given and always answers with currItemPos. Its view
     * lookup returns null when that position is not laid out, for example when it has scrolled off
     * screen. The pager tracker casts the adapter without a type check, which is why the unchecked
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createAnim(
        recyclerView: RecyclerView,
        viewPager: ViewPager?
    ): ViewsTransitionAnimator<Int> {
        val listTracker: FromTracker<Int> = object : FromTracker<Int> {
            override fun getPositionById(imagePos: Int): Int {
                return currItemPos
            }

            override fun getViewById(id: Int): View? {
                val holder = recyclerView.findViewHolderForLayoutPosition(currItemPos)
                return if (holder == null) null else ChatAdapter.getImageView(holder)
            }
        }

        val pagerTracker: SimpleTracker = object : SimpleTracker() {
            override fun getViewAt(imagePos: Int): View? {
                val viewPagerAdapter = viewPager!!.adapter as RecyclePagerAdapter<BigImageViewPagerAdapter.ViewHolder>?
                return BigImageViewPagerAdapter.getImageView(viewPagerAdapter!!.getViewHolder(imagePos))
            }
        }
        // Ids are Ints. The list side is the source and the pager is the target of enter and exit.
        animator = GestureTransitions.from<Int>(recyclerView, listTracker).into<Int>(viewPager!!, pagerTracker)
        return animator!!
    }

    /**
     * Both extras default to "0". toInt throws if either extra holds non-numeric text.
     */
    private fun initData() {
        GlobalScope.launch(Dispatchers.IO) {
            // The coroutine switches straight to Main, so reading the intent and calling the
            // presenter both happen on the UI thread.
            withContext(Dispatchers.Main) {
                var groupId: String? = "0"
                if (intent.hasExtra("groupId")) {
                    groupId = intent.getStringExtra("groupId")
                }
                // getStringExtra can still return null when the key exists with another type, so
                // the default is applied again here.
                groupId = groupId ?: "0"
                cuid = (intent.getStringExtra("cuid") ?: "0").toInt()
                mPresenter.getPersonalProfile(cuid, groupId.toInt())
            }
        }
    }

    /**
     * Binds one profile response to every section. A section whose list or text is empty is
     * hidden, and the follow-up taps use the ids and flags recorded here.
     */
    @SuppressLint("WrongConstant")
    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
        imageAvatar.setImageURI(personalProfileBean.photo)
        mNickNameTv.text = personalProfileBean.nickname
        // 0 shows the status icon selected and 1 unselected. Any other value hides it and shows
        // the icon whose tap opens the VIP prompt set up in initClick.
        when (personalProfileBean.online_status) {
            0 -> {
                mUserOnlineableIv.isSelected = true
                mUserOnlineableIv.visibility = View.VISIBLE
                mUserOpenOnlineableIv.visibility = View.GONE
            }
            1 -> {
                mUserOnlineableIv.isSelected = false
                mUserOnlineableIv.visibility = View.VISIBLE
                mUserOpenOnlineableIv.visibility = View.GONE
            }
            else -> {
                mUserOnlineableIv.visibility = View.GONE
                mUserOpenOnlineableIv.visibility = View.VISIBLE
            }
        }
        userId = personalProfileBean.user_id
        // Only "1", "2" and "3" restyle the gender label; any other value leaves it as laid out.
        // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        when (personalProfileBean.sex) {
            "1" -> {
                mGenderTv.setTextColor(Color.parseColor("#278AFF"))
                mGenderTv.setBackgroundResource(R.drawable.bg_straight_blue_radius_16)
                mGenderTv.text = "Male," + personalProfileBean.age
                val drawable = resources.getDrawable(R.mipmap.male)
                drawable.setBounds(Rect(0,0,drawable.minimumWidth,drawable.minimumHeight))
                mGenderTv.setCompoundDrawables(drawable, null, null, null)
                mGenderTv.compoundDrawablePadding = getDp(2)
            }
            "2" -> {
                mGenderTv.setTextColor(Color.parseColor("#FF4A3E"))
                mGenderTv.setBackgroundResource(R.drawable.bg_user_gender_red_radius_7)
                mGenderTv.text = "Female," + personalProfileBean.age
                val drawable = resources.getDrawable(R.mipmap.female)
                drawable.setBounds(Rect(0,0,drawable.minimumWidth,drawable.minimumHeight))
                mGenderTv.setCompoundDrawables(drawable, null, null, null)
                mGenderTv.compoundDrawablePadding = getDp(2)
            }
            "3" -> {
                mGenderTv.setTextColor(Color.parseColor("#FF8800"))
                mGenderTv.setBackgroundResource(R.drawable.bg_user_gender_orange_radius_7)
                mGenderTv.text = "Couple," + personalProfileBean.age
                val drawable = resources.getDrawable(R.mipmap.couple)
                drawable.setBounds(Rect(0,0,drawable.minimumWidth,drawable.minimumHeight))
                mGenderTv.setCompoundDrawables(drawable, null, null, null)
                mGenderTv.compoundDrawablePadding = getDp(2)
            }
        }
        // The match popup is given this user's photo before it can be shown.
        mMatchUserPop.setData(personalProfileBean.photo)
        mLocationTv.text = personalProfileBean.city
        // The value is matched as an exact string, so "2,1" does not match "1,2" and falls through
        // to an empty text.
        mSeekingTv.text = when (personalProfileBean.seeking) {
            "1" -> "Male"
            "2" -> "Female"
            "3" -> "Couple"
            "1,2" -> "Male,Female"
            "1,3" -> "Male,Couple"
            "2,3" -> "Female,Couple"
            "1,2,3" -> "Male,Female,Couple"
            else -> ""
        }
        // Codes outside 1 to 6 leave the text unchanged.
        when (personalProfileBean.sexuality) {
            "1" -> mStraightTv.text = "Straight"
            "2" -> mStraightTv.text = "Lesbian"
            "3" -> mStraightTv.text = "Gay"
            "4" -> mStraightTv.text = "Bisexual"
            "5" -> mStraightTv.text = "Trans"
            "6" -> mStraightTv.text = "Other"
        }
        // This branch only hides the row; it does not make it visible again. The text is set
        // either way.
        if (personalProfileBean.height.isNullOrEmpty()) {
            mHeightLl.visibility = View.GONE
        }
        mHeightLlTv.text = personalProfileBean.height
        if (personalProfileBean.ethnicity.isNullOrEmpty()) {
            mEthnicityLl.visibility = View.GONE
        }
        mEthnicityTv.text = personalProfileBean.ethnicity
        if (personalProfileBean.introduction.isNullOrEmpty()) {
            mMyselfIntroduceTv.visibility = View.GONE
            mAboutUsTv.visibility = View.GONE
        } else {
            mMyselfIntroduceTv.visibility = View.VISIBLE
            mAboutUsTv.visibility = View.VISIBLE
            mMyselfIntroduceTv.text = personalProfileBean.introduction
        }
        when (personalProfileBean.verify_status) {
            3 -> {
                mLicenceIv.visibility = View.VISIBLE
            }
            else -> {
                mLicenceIv.visibility = View.GONE
            }
        }

        // is_like 2 and 3 hide both buttons. 1 shows the liked icon and keeps the pass button's
        // space as INVISIBLE. Any other value shows both buttons.
        isMatcher = personalProfileBean.is_like == 3
        if (personalProfileBean.is_like == 2 || isMatcher) {
            mCardLikeIv.visibility = View.GONE
            mCardNoLikeIv.visibility = View.GONE
        } else if (personalProfileBean.is_like == 1) {
            mCardLikeIv.visibility = View.VISIBLE
            mCardLikeIv.setImageResource(R.mipmap.card_like)
            mCardNoLikeIv.visibility = View.INVISIBLE
        } else {
            mCardLikeIv.visibility = View.VISIBLE
            mCardNoLikeIv.visibility = View.VISIBLE
        }

        isVip = personalProfileBean.is_vip == 1

        username = personalProfileBean.nickname

        // Old tags are cleared first, so a repeated callback does not duplicate them.
        mMyTagsTcl.removeAllTags()
        personalProfileBean.label_ids?.forEach {
            mMyTagsTcl.addTag(it.name)
        }

        // mDivideOneV is shown when any of the album, question or card sections has data, and is
        // not hidden again in this method.
        if (personalProfileBean.album.isNullOrEmpty()) {
            mPhoneWallTv.visibility = View.GONE
            mPhoneWallRv.visibility = View.GONE
        } else {
            mPhoneWallTv.visibility = View.VISIBLE
            mPhoneWallRv.visibility = View.VISIBLE
            mDivideOneV.visibility = View.VISIBLE
            profilePhoneWallAdapter.setNewData(personalProfileBean.album)
        }

        if (personalProfileBean.questionList.isNullOrEmpty()) {
            mYesOrNoTv.visibility = View.GONE
            mYesOrNoRv.visibility = View.GONE
        } else {
            mYesOrNoTv.visibility = View.VISIBLE
            mYesOrNoRv.visibility = View.VISIBLE
            mDivideOneV.visibility = View.VISIBLE
            personalQuestionAdapter.setNewData(personalProfileBean.questionList)
        }

        // Only a mutual state shows this icon, whose tap opens the match popup.
        if (personalProfileBean.is_like == 3) {
            mEachOtherIv.visibility = View.VISIBLE
        } else {
            mEachOtherIv.visibility = View.GONE
        }

        if (personalProfileBean.cardList.isNullOrEmpty()) {
            mAdsTv.visibility = View.GONE
            mAdsRv.visibility = View.GONE
        } else {
            mAdsTv.visibility = View.VISIBLE
            mAdsRv.visibility = View.VISIBLE
            mDivideOneV.visibility = View.VISIBLE
            // Cleared and refilled in place because mCardAdapter holds this same list.
            mProfileCards.clear()
            mProfileCards.addAll(personalProfileBean.cardList)
            mCardAdapter?.setAvatarImage(personalProfileBean.photo)
            mCardAdapter?.notifyDataSetChanged()
        }

        mIsVipIv.visibility = if (personalProfileBean.is_vip == 1)  View.VISIBLE else View.GONE

        // Upsert on IO keyed by the user id as a string: it queries first, then inserts or updates
        // with the current photo and nickname.
        CoroutineScope(Dispatchers.IO).launch {
            val userInfo = CatchDatabase.getInstance(this@ChatMatchProfileActivity).userInfo
            if (userInfo.queryUserInfo(personalProfileBean.user_id.toString()) == null) {
                userInfo.insertUserInfo(UserInfoEntity(personalProfileBean.user_id.toString(), personalProfileBean.photo, personalProfileBean.nickname))
            } else {
                userInfo.updateUserInfo(UserInfoEntity(personalProfileBean.user_id.toString(), personalProfileBean.photo, personalProfileBean.nickname))
            }
        }

        // The cover view is hidden only after every field has been bound.
        mBackgroundV.visibility = View.GONE
    }

    private fun initClick() {
        // The presenter's result arrives in onOpenChatResult.
        mChatIv.setOnClickListener { mPresenter.openChat(userId ?: 0, 0) }
        mEachOtherIv.setOnClickListener {
            // The isShowing check keeps a second tap from showing the popup twice.
            if (!mMatchUserPop.isShowing) {
                val view = window.decorView.findViewById<View>(android.R.id.content)
                mMatchUserPop.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        }
        mReportIv.setOnClickListener {
            if (!mReportOrBlockPopupWindow.isShowing) {
                mReportOrBlockPopupWindow.showPopupWindow(
                    Any(),
                    this.window.decorView.findViewById(android.R.id.content)
                )
            }
        }
        // Only the photo child reacts. The pager gets just the tapped URL, and enter(0) resolves
        // through the list tracker to currItemPos.
        profilePhoneWallAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mPhotoIv -> {
                    previewImages.clear()
                    currItemPos = position
                    val album = profilePhoneWallAdapter.data[position] as PersonalProfileBean.AlbumBean
                    previewImages.add(album.url)
                    mBigImageViewPagerAdapter?.addDataAll(previewImages)
                    animator?.enter(0, true)
                }
            }
        }
        mCardLikeIv.setOnClickListener {
            // Type "2" is a like and "1" a pass, as the home cards send them. onIndexLikeResult gets the same type back.
            mPresenter.setIndexLike(userId.toString(), "2")
        }
        // A pass uses type "1", which onIndexLikeResult treats as a pass.
        mCardNoLikeIv.setOnClickListener {
            mPresenter.setIndexLike(userId.toString(), "1")
        }
        mUserOpenOnlineableIv.setOnClickListener {
            val dialog = OnlyVipContactDialog.Builder(this)
                .setTitle("Online or not?")
                .setContent("Is this user online? Get Catch VIP to Check out!")
                .setOk("Get Catch VIP").setOkClickListener {
                    if (!mVipDialog.isShowing) {
                        // The VIP dialog opens 300 ms after the tap, and only if it is not already
                        // showing.
                        Handler().postDelayed({ mVipDialog.show() }, 300)
                    }
                }.build()
            val view = window.decorView.findViewById<View>(android.R.id.content)
            dialog.showPop(this, view)
        }
    }

    /**
     * Sends userId under "userid" with request code 1.
     */
    override fun dealWithReport(any: Any?) {
        val intent = Intent(this, HomeReportReasonActivity::class.java)
        intent.putExtra("userid", userId)
        startActivityForResult(intent, 1)
    }

    override fun dealWithBlock(any: Any?) {
        // The second argument "2" is passed to the presenter unchanged.
        mPresenter.blockUser(userId, "2")
    }

    override fun onOpenChatResult(openChatResultBean: OpenChatResultBean) {
        // A sticky EventConfig(9) is posted before the private conversation opens, so subscribers
        // registered later still receive it.
        EventBus.getDefault().postSticky(EventConfig(9))
        RongIM.getInstance().startConversation(
            this,
            Conversation.ConversationType.PRIVATE, userId.toString(), username
        )
    }

    /**
     * A successful report closes the profile screen.
     */
    override fun onReportSuccess() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Pending purchases are queried again each time the screen resumes.
        mVipDialog.queryPurchase()
    }

    /**
     * Forwards the purchase to the presenter, filling missing fields with "" for text, "0" for
     * money and 2 for type.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(purchaseHistory.packageName ?: "", purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "", purchaseHistory.money ?: "0", purchaseHistory.type ?: 2, purchaseHistory.orderId ?: "")
    }

    override fun paySuccess() {
        // Saves the VIP flag to preferences only; the isVip field of this screen is not updated.
        SPUtil.putBoolean("isvip", true)
    }

    /**
     * status 1 opens the conversation using the userId parameter, which shadows the field. Any
     * other status shows a VIP prompt with the same 300 ms delay as the online prompt.
     */
    override fun canMessageStatusSuccess(userId: Int, canMessageBean: CanMessageBean) {
        if (canMessageBean.status == 1) {
            RongIM.getInstance().startConversation(
                this,
                Conversation.ConversationType.PRIVATE, userId.toString(), username
            )
        } else {
            val dialog = OnlyVipContactDialog.Builder(this).setTitle("Chatting for FREE with Matches!")
                .setContent("Sorry.This user only accept messages from Matches & VIP members.Get Matched or")
                .setOk("Get Catch VIP").setOkClickListener {
                    if (!mVipDialog.isShowing) {
                        Handler().postDelayed({ mVipDialog.show() }, 300)
                    }
                }.build()
            val view = window.decorView.findViewById(android.R.id.content) as View
            dialog.showPop(this, view)
        }
    }

    /**
     * For a pass (type "1"), both buttons are hidden. For a like that is mutual, isMatcher is set,
     * the match popup opens and both buttons are hidden. If the popup is already showing, a mutual
     * like falls to the else branch and shows the liked state instead.
     */
    override fun onIndexLikeResult(indexLikeBean: IndexLikeBean, type: String) {
        if (type == "1") {
            mCardLikeIv.visibility = View.GONE
            mCardNoLikeIv.visibility = View.GONE
            return
        } else {
            if (indexLikeBean.is_likeEach() == 1 && !mMatchUserPop.isShowing) {
                isMatcher = true
                val view = window.decorView.findViewById(android.R.id.content) as View
                mMatchUserPop.showAtLocation(view, Gravity.CENTER, 0, 0)
                mCardLikeIv.visibility = View.GONE
                mCardNoLikeIv.visibility = View.GONE
            } else {
                mCardLikeIv.visibility = View.VISIBLE
                mCardLikeIv.setImageResource(R.mipmap.card_like)
                mCardNoLikeIv.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick() {
        // The chat button in the match popup opens a chat exactly like mChatIv does.
        mPresenter.openChat(userId ?: 0, 0)
    }

    /**
     * This pay listener callback, onCancel and onError do nothing in this class; its payment work
     * happens in reportServer and paySuccess.
     */
    override fun onSuccess(data: PurchaseEntity) {

    }

    override fun onCancel() {
    }

    override fun onError() {
    }
}

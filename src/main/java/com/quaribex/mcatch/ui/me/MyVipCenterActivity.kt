/*
 * Shows a membership screen whose layout and behaviour depend on the stored "isvip" flag. For
 * members it shows the avatar, nickname and expiry date passed in the intent extras, plus a fixed
 * list of benefits. For non-members it shows sliding benefit cards, three selectable plans, a
 * tappable Terms link and a button that starts a subscription purchase. That purchase goes from
 * the chosen plan in type, through a goods lookup in the local database, to PaymentUtil.
 * reportServer forwards a purchase record to the presenter, and paySuccess marks the user as a
 * member and closes the screen.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import code.shiming.com.imageloader471.ImageLoader

import com.android.billingclient.api.BillingClient
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.DateUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.VipBenefitListAdapter
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.entity.VipBenefitEntity
import com.quaribex.mcatch.data.protocal.entity.VipEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerMyVipCenterActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.MyVipCenterPresenter
import com.quaribex.mcatch.mvp.view.MyVipCenterView
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.RoundImageView
import com.quaribex.mcatch.widget.cardslideview.CardHolder
import com.quaribex.mcatch.widget.cardslideview.CardSlideView
import com.quaribex.mcatch.widget.cardslideview.CardViewHolder
import com.quaribex.mcatch.widget.cardslideview.OnPageChangeListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class MyVipCenterActivity : BaseMvpActivity<MyVipCenterPresenter>(), MyVipCenterView, PaymentUtil.OnPayListener<PurchaseEntity> {
    /**
     * Created only in the non-member branch of initView, so it stays null on the member layout.
     */
    private var paymentUtil: PaymentUtil<PurchaseEntity>? = null
    private var mVipBenefits = mutableListOf<VipBenefitEntity>()
    /**
     * Selected plan: 1, 2 or 3, mapped to a goods key in purchasePay. It starts at 2 to match the
     * second plan, which initView marks selected at first.
     */
    private var type = 2
    /**
     * Cards shown by the slider on the non-member layout, bound in order through VipCardHolder.
     */
    private var cardVipLists = arrayListOf<VipEntity>(
        VipEntity(R.mipmap.icon_white_crown, R.drawable.icon_vip_card_2, "Be Special", "Unique Design for Your Profile and Personals Ads."),
        VipEntity(R.mipmap.icon_white_location, R.drawable.icon_vip_card_3, "Distance Control","Browse Profiles and Ads from Any Distance to You."),
        VipEntity(R.mipmap.icon_white_location, R.drawable.icon_vip_card_1, "VIP Filter","Find better matches with Powerful VIP Filters."),
        VipEntity(R.mipmap.icon_white_lisence, R.drawable.icon_vip_card_5, "Are They Online","Chat with Online Members.")
    )
    private val mVipBenefitListAdapter: VipBenefitListAdapter by lazy { VipBenefitListAdapter() }
    /**
     * Tapping the "Terms" span opens the terms page with an ACTION_VIEW intent, which Android
     * hands to whatever app handles the URI.
     */
    private var vipClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl =  Uri.parse("https://www.vip-portal.example/terms.html")
            intent.data = contentUrl
            startActivity(intent)
        }
    }

    /**
     * This must pick the same branch as initView, because each branch looks up view ids that exist
     * only in its own layout.
     */
    override fun resLayoutId(): Int {
        return if (SPUtil.getBoolean("isvip")) {
            R.layout.activity_my_vip_center
        } else {
            R.layout.activity_no_vip_center
        }
    }

    override fun initActivityComponent() {
        DaggerMyVipCenterActivityComponent.builder().activityComponent(activityComponent).meModel(MeModel()).build().inject(this)
    }

    /**
     * The presenter gets this view before any other setup, so its callbacks have a target.
     */
    override fun initView() {
        mPresenter.setMView(this)
        if (SPUtil.getBoolean("isvip")) {
            val mActionBarTv = findViewById<BottomActionBar>(R.id.mActionBarTv)
            mActionBarTv.setRightText("Restore Purchase")
            mActionBarTv.setRightVisible(false)
            //有VIP的情况
            val photo = intent.getStringExtra("photo") ?: ""
            val nickName = intent.getStringExtra("nickname") ?: ""
            // A missing extra falls back to "0", which formats as the epoch date. Any extra that
            // is not numeric makes toLong throw.
            val vipTime = intent.getStringExtra("vipTime") ?: "0"
            ImageLoader.getInstance().displayImage(this, photo, findViewById<RoundImageView>(R.id.mAvatarIv))
            findViewById<TextView>(R.id.mNickNameTv).text = nickName
            //过期时间
            findViewById<TextView>(R.id.mVipTimeTv).text = "expiration time:${DateUtils.formatDate(vipTime.toLong(), DateUtils.FORMAT_YYMMDD)}"
            // The member benefit list is fixed here and is not loaded from the presenter.
            mVipBenefits.add(VipBenefitEntity(R.mipmap.icon_benefits1, "VIP Filters", "Find better matches with Powerful VIP Filters."))
            mVipBenefits.add(VipBenefitEntity(R.mipmap.icon_benefits2, "Be Special", "Unique\u00a0Design\u00a0for\u00a0Your\u00a0Profile\u00a0and\u00a0Personal\u00a0Ads."))
            mVipBenefits.add(VipBenefitEntity(R.mipmap.icon_benefits3, "Distance Control", "Browse Profiles and Ads from Any Distance to You."))
            mVipBenefits.add(VipBenefitEntity(R.mipmap.icon_benefits4, "Are\u00a0You\u00a0Online", "Chat\u00a0with\u00a0Online\u00a0Users and Control Your OnlineStatus."))
            mVipBenefits.add(VipBenefitEntity(R.mipmap.icon_benefits6, "See who interested in you", "Find out who visited your profile and Ads.Liked your profile."))
            mVipBenefitListAdapter.setNewData(mVipBenefits)
            findViewById<RecyclerView>(R.id.mVipBenefitsRv)?.apply {
                layoutManager = WrapContentLinearLayoutManager(this@MyVipCenterActivity, RecyclerView.VERTICAL, false)
                adapter = mVipBenefitListAdapter
            }
        } else {
            val mCardSlideView = findViewById<CardSlideView>(R.id.mCardSlideView)
            val mVipMoneyOneLl = findViewById<LinearLayout>(R.id.mVipMoneyOneLl)
            val mVipMoneyTwoLl = findViewById<LinearLayout>(R.id.mVipMoneyTwoLl)
            val mVipMoneyThreeLl = findViewById<LinearLayout>(R.id.mVipMoneyThreeLl)
            val mVipMoneyTv = findViewById<TextView>(R.id.mVipMoneyTv)
            val mVipMoneyTwoTv = findViewById<TextView>(R.id.mVipMoneyTwoTv)
            val mVipMoneyThreeTv = findViewById<TextView>(R.id.mVipMoneyThreeTv)

            val mActionBarView = findViewById<BottomActionBar>(R.id.mActionBarView)
            val mVipIntroduceTv = findViewById<TextView>(R.id.mVipIntroduceTv)
            // The resource must contain "Terms". Otherwise indexOf returns -1 and setSpan rejects
            // the range. For example, in "Read Terms" highSt is 5 and highEd is 10.
            val content = getString(R.string.vip_message_content)
            val textColors = SpannableStringBuilder(content)
            val highSt = content.indexOf("Terms")
            val highEd = highSt + "Terms".length
            textColors.setSpan(
                vipClick,
                highSt,
                highEd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This second span covers the same range and colours the link text, because
            // ClickableSpan alone only handles the tap.
            textColors.setSpan(
                ForegroundColorSpan(Color.BLUE),
                highSt,
                highEd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mVipIntroduceTv.text = textColors
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
            mVipIntroduceTv.movementMethod = LinkMovementMethod.getInstance();
            //无VIP的情况
            mActionBarView.setRightText("Get VIP")
            // The tap uses whatever type holds at that moment, so the last plan row clicked
            // decides the purchase.
            mActionBarView.setOnRightTextViewClickListener {
                purchasePay(type)
            }
            mCardSlideView.setOnPageChangeListener(CardPageChangeListener())
            mCardSlideView.bind(cardVipLists, VipCardHolder())
            // Creates the payment helper, starts its connection with this activity and registers
            // this activity for payment callbacks.
            paymentUtil = PaymentUtil<PurchaseEntity>().apply { initConnect(this@MyVipCenterActivity) }
            paymentUtil?.setOnPayListener(this@MyVipCenterActivity)
            // Initial state: the second plan's row and its text are selected, matching type = 2.
            mVipMoneyOneLl.isSelected = false
            mVipMoneyTwoLl.isSelected = true
            mVipMoneyThreeLl.isSelected = false
            mVipMoneyTv.isSelected = false
            mVipMoneyTwoTv.isSelected = true
            mVipMoneyThreeTv.isSelected = false
            // Each row handler sets type and marks exactly its own row and text as selected,
            // clearing the other two pairs.
            mVipMoneyOneLl.setOnClickListener {
                type = 1
                mVipMoneyOneLl.isSelected = true
                mVipMoneyTwoLl.isSelected = false
                mVipMoneyThreeLl.isSelected = false
                mVipMoneyTv.isSelected = true
                mVipMoneyTwoTv.isSelected = false
                mVipMoneyThreeTv.isSelected = false
            }
            mVipMoneyTwoLl.setOnClickListener {
                type = 2
                mVipMoneyOneLl.isSelected = false
                mVipMoneyTwoLl.isSelected = true
                mVipMoneyThreeLl.isSelected = false
                mVipMoneyTv.isSelected = false
                mVipMoneyTwoTv.isSelected = true
                mVipMoneyThreeTv.isSelected = false
            }
            mVipMoneyThreeLl.setOnClickListener {
                type = 3
                mVipMoneyOneLl.isSelected = false
                mVipMoneyTwoLl.isSelected = false
                mVipMoneyThreeLl.isSelected = true
                mVipMoneyTv.isSelected = false
                mVipMoneyTwoTv.isSelected = false
                mVipMoneyThreeTv.isSelected = true
            }
        }
    }

    /**
     * Maps the plan to a goods key: 1 gives "1mVip", 2 gives "3mVip", and any other value gives
     * "6mVip". In this class it is called only from the non-member "Get VIP" handler, where
     * paymentUtil has already been set.
     */
    fun purchasePay(vipType: Int) {
        val tempGoods = when (vipType) {
            1 -> {
                CatchDatabase.getInstance(this).goodsDao.queryGoods("1mVip")
            }
            2 -> {
                CatchDatabase.getInstance(this).goodsDao.queryGoods("3mVip")
            }
            else -> {
                CatchDatabase.getInstance(this).goodsDao.queryGoods("6mVip")
            }
        } ?: return // no goods stored for the plan: nothing to buy
        // The purchase query runs in a coroutine on GlobalScope, so it is not tied to this
        // activity's lifecycle.
        GlobalScope.launch {
            paymentUtil!!.queryPurchases(tempGoods.skuid, tempGoods, BillingClient.SkuType.SUBS)
        }
    }

    /**
     * Null fields are replaced with defaults before being sent to the presenter: empty strings,
     * "0" for money and 2 for type.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0",
            purchaseHistory.type ?: 2,
            purchaseHistory.orderId ?: ""
        )
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onCancel() {
    }

    override fun onError() {
    }

    /**
     * The flag is stored before finishing, so resLayoutId picks the member layout the next time
     * this screen opens. The sticky post also reaches subscribers that register after it.
     */
    override fun paySuccess() {
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
        // Result code 1 tells the calling screen that a purchase completed.
        setResult(1)
        finish()
    }

    inner class CardPageChangeListener : OnPageChangeListener {
        override fun onPageSelected(position: Int) {

        }
    }

    inner class VipCardHolder : CardHolder<VipEntity> {
        /**
         * Inflates with attachToRoot false, so the container supplies layout params but the card
         * view is not added to it here.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
            return inflater.inflate(R.layout.item_vip_open, container, false)
        }

        /**
         * Fills one card's icon, background, title and text from its VipEntity.
         */
        override fun onBindView(holder: CardViewHolder, data: VipEntity, position: Int) {
            var mIconIv = holder.getView<ImageView>(R.id.mIconIv)
            var mVipContainerLl = holder.getView<LinearLayout>(R.id.mVipContainerLl)
            var mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
            var mContentTv = holder.getView<TextView>(R.id.mContentTv)
            mIconIv.setImageResource(data.icon)
            mVipContainerLl.setBackgroundResource(data.background)
            mTitleTv.text = data.title
            mContentTv.text = data.content
        }
    }
}

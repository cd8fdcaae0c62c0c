/*
 * Lets the user pick ad categories and a pin length of 1, 3 or 7 days, shows the paw cost, and
 * either pins the ad or opens a paw purchase popup. initView reads the cached discount and paw
 * balance from CatchDatabase, wires the list and popups, and asks the presenter for categories.
 * onCategoryListResult fills the list, filtered by the stored sex preference, and preselects the
 * category named in the intent. Item clicks and the select-all checkbox keep totalUnitPrice,
 * selectedCatories, cid and price in step, and refreshPaw redraws the cost from them plus
 * selectDayCount and discount. The pay button calls setTop. onPayPawSuccess refetches the balance,
 * and onMyPawCount stores it and calls setTop again; a successful pin opens PinTopDetailActivity.
 */
package com.quaribex.mcatch.ui.home

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.StringUtils
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.PinTopCategoryAdapter
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.entity.AdsDateEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.dao.MyPawDao
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerHomeAdsYourAdsComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.mvp.presenter.home.HomePinYourAdsPresenter
import com.quaribex.mcatch.mvp.view.home.HomePinYourAdsView
import com.quaribex.mcatch.ui.ads.PinTopDetailActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.PayPawPopWindow
import com.quaribex.mcatch.widget.dialog.PinTopDatePopupWindow

import kotlinx.android.synthetic.main.activity_pin_your_ads.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePinYourAdsActivity : BaseMvpActivity<HomePinYourAdsPresenter>(), HomePinYourAdsView, PinTopDatePopupWindow.OnDateClickListener, PaymentUtil.OnPayListener<PurchaseEntity> {


    /**
     * Backing list handed to mPinTopAdapter; each item's isSelected flag decides which ids and
     * prices end up in cid and price.
     */
    var adsCategoryLists: MutableList<AdsCategoryBean.ListBean> = mutableListOf()
    private var categoryType: String? = null
    private val mPinTopAdapter: PinTopCategoryAdapter by lazy {
        PinTopCategoryAdapter()
    }
    private val mDatePopupWindow: PinTopDatePopupWindow by lazy {
        PinTopDatePopupWindow(this)
    }

    /**
     * Pin length in days; initView sets 3 and onDateClickResult sets 1, 3 or 7.
     */
    var selectDayCount = 0
    /**
     * Price factor in tenths of full price: 10 means no reduction and 8 means paying 80%. Falls
     * back to 10 whenever no cached discount bean exists.
     */
    var discount = 0
    /**
     * Sum of the integer prices of the currently selected categories, for one day.
     */
    var totalUnitPrice = 0
    /**
     * Selected category names in the order they were picked; joined with commas into the
     * "categoryStr" extra on success.
     */
    var selectedCatories:ArrayList<String> = arrayListOf()
    /**
     * Comma-joined ids of the selected items with no trailing comma, e.g. ids 4 and 9 give "4,9";
     * price is built the same way from their prices.
     */
    var cid = ""
    var price=""
    var adsId = ""
    var mDiscountBean: AdsTopDiscountBean? = null
    private val mPayPawPopWindow: PayPawPopWindow by lazy {
        PayPawPopWindow(this)
    }
    /**
     * First read from the database cache in initView, then replaced by onMyPawCount.
     */
    private var myPawCount = 0

    override fun resLayoutId(): Int = R.layout.activity_pin_your_ads

    override fun initActivityComponent() {
        DaggerHomeAdsYourAdsComponent.builder().activityComponent(activityComponent).adsModel(AdsModel()).build().inject(this)
    }

    override fun initView() {
        registerEventBus()
        mPresenter.setMView(this)
        // Without an "id" extra this stays empty, and setTop then opens the purchase popup instead
        // of pinning.
        adsId = intent.getStringExtra("id") ?: ""
        mPayPawPopWindow.setOnPaymentListener(this, this)
        val database = CatchDatabase.getInstance(applicationContext)
        // Read before any preselection so the discount lookups below can use it.
        mDiscountBean = database.getAdsTopPinDiscount().updateAdsTopPinDiscount()
        if (adsCategoryLists.isNotEmpty()) {
            adsCategoryLists.forEachIndexed { index, listBean ->
                if (categoryType == listBean.name) {
                    listBean.isSelected = true
                    adsCategoryLists[index] = listBean
                    totalUnitPrice = listBean.price.toInt()
                    selectedCatories.add(listBean.name)
                    discount = mDiscountBean?.three?.toInt() ?: 10
                    cid=listBean.id
                    price=listBean.price
                    refreshPaw()
                }
            }
        }
        var myPaw = database.getMyPaw()
        val myPawCountBean = myPaw.updateMyPaw()
        // With no cached balance row the balance starts at 0.
        myPawCount = myPawCountBean?.money ?: 0
        mPayPawPopWindow.setMyPawCount(myPawCount.toString())
        mPawPayListRv.layoutManager = WrapContentLinearLayoutManager(this@HomePinYourAdsActivity, LinearLayoutManager.VERTICAL, false)
        mPawPayListRv.adapter = mPinTopAdapter
        mDatePopupWindow.setOnDateClickListener(this)
        // Starts on 3 days with the matching 3-day discount, or 10 if none is cached.
        selectDayCount = 3
        discount = mDiscountBean?.three?.toInt() ?: 10
        // onCategoryListResult compares category names against this value when the list arrives.
        categoryType = intent.getStringExtra("categoryType")
        // The categories come back through onCategoryListResult.
        mPresenter.getPinYoursAdsData()
        initClick()
    }

    private fun initClick() {
        mDateV.setOnClickListener {
            val rootView = window.decorView.findViewById<View>(android.R.id.content)
            mDatePopupWindow.showPop(this@HomePinYourAdsActivity, rootView)
        }
        mCloseIv.setOnClickListener {
            finish()
        }
        // Toggles the clicked item and adds or subtracts its price. Then cid and price are rebuilt
        // from every selected item, so they follow list order while selectedCatories follows click
        // order.
        mPinTopAdapter.setOnItemClickListener { adapter, view, position ->

            if (adsCategoryLists[position].isSelected) {
                adsCategoryLists[position].isSelected = false
                totalUnitPrice -= adsCategoryLists[position].price.toInt()
                selectedCatories.remove(adsCategoryLists[position].name)
            } else {
                adsCategoryLists[position].isSelected = true
                totalUnitPrice += adsCategoryLists[position].price.toInt()
                selectedCatories.add(adsCategoryLists[position].name)
            }
            cid=""
            price=""
            val selectedList = adsCategoryLists.filter { listBean ->
                listBean.isSelected
            }
            selectedList.forEachIndexed { index, listBean ->
                if (index != selectedList.size - 1) {
                    cid += "${listBean.id},"
                    price="$price${listBean.price},"
                } else {
                    cid += listBean.id
                    price += listBean.price
                }
            }
            refreshPaw()
            mPinTopAdapter.notifyItemChanged(position)
        }
        // Checking selects every item and rebuilds the total and both joined strings from zero.
        // Unchecking clears the selection, the total, the names, cid and price. Either branch ends
        // with refreshPaw and a full adapter refresh.
        mChooseAllCb.setOnCheckedChangeListener { buttonView, isChecked ->
            mChooseAllCb.isChecked = isChecked
            if (isChecked) {
                totalUnitPrice = 0
                selectedCatories.clear()
                adsCategoryLists.forEachIndexed { index, listBean ->
                    listBean.isSelected = true
                    adsCategoryLists.set(index, listBean)
                    totalUnitPrice += adsCategoryLists[index].price.toInt()
                    selectedCatories.add(adsCategoryLists[index].name)
                }
                cid=""
                price=""
                adsCategoryLists.forEachIndexed{ index, listBean ->
                    if (index != adsCategoryLists.size - 1) {
                        cid += "${adsCategoryLists[index].id},"
                        price="$price${adsCategoryLists[index].price},"
                    } else {
                        cid += adsCategoryLists[index].id
                        price += adsCategoryLists[index].price
                    }
                }
            } else {
                cid=""
                price=""
                totalUnitPrice = 0
                selectedCatories.clear()
                adsCategoryLists.forEachIndexed { index, listBean ->
                    listBean.isSelected = false
                    adsCategoryLists.set(index, listBean)
                }
            }
            refreshPaw()
            mPinTopAdapter.notifyDataSetChanged()
        }
        mPawPayBtn.setOnClickListener {
            setTop(adsId)
        }
    }

    /**
     * With an empty id it only shows the purchase popup. Otherwise cost = totalUnitPrice × days ×
     * discount × 0.1, e.g. 30 × 3 × 8 × 0.1 = 72.0. The balance must be strictly greater than the
     * cost, so a balance of exactly 72 also opens the popup.
     */
    private fun setTop(topId:String){
        if (topId.isNullOrEmpty()){
            if (mPayPawPopWindow.isShowing.not()) {
                val rootView = window.decorView.findViewById<View>(android.R.id.content)
                mPayPawPopWindow.showPop(this, rootView)
            }
        }else{
            var pay = totalUnitPrice * selectDayCount * discount * 0.1
            if (myPawCount > pay){
                // Duration is sent in seconds, so 3 days gives "259200". The cost is sent as the
                // Double's text, e.g. "72.0".
                mPresenter.setAdsTop(token = SPUtil.getString("token","")!!,topId,cid,price,(selectDayCount * 24 * 60 * 60).toString(),pay.toString())
            }else{
                if (mPayPawPopWindow.isShowing.not()) {
                    val rootView = window.decorView.findViewById<View>(android.R.id.content)
                    mPayPawPopWindow.showPop(this, rootView)
                }
            }
        }
    }
    /**
     * Replaces the list contents instead of appending, so repeated results don't duplicate items.
     */
    override fun onCategoryListResult(categoryBean: AdsCategoryBean) {
        adsCategoryLists.clear()
        // Preference "1" maps to Men and "2" to Women; anything else, including the default when
        // unset, maps to Couple. Men drops names starting with "Women", Women drops names starting
        // with "Men", and every type drops "All categories".
        val sexStr = SPUtil.getString("sex","1")
        var sexType = if (sexStr == "1") {
            "Men"
        } else if(sexStr=="2") {
            "Women"
        }else{
            "Couple"
        }
        adsCategoryLists.addAll(
                categoryBean.list.filter { listBean ->
                    if (sexType == "Men"){
                        listBean.name != "All categories" && !listBean.name.startsWith("Women")

                    }else if (sexType =="Women") {
                        listBean.name != "All categories" && !listBean.name.startsWith("Men")
                    }else{
                        listBean.name != "All categories"
                    }
                }
        )
        // This preselects the category passed in the intent. cid, price, the totals and the label
        // are set even when no discount is cached, but the discount is only updated when one is.
        adsCategoryLists.forEachIndexed { index, listBean ->
            if (categoryType == listBean.name) {
                listBean.isSelected = true
                adsCategoryLists[index] = listBean
                cid=listBean.id
                price=listBean.price
                totalUnitPrice = listBean.price.toInt()
                selectedCatories.add(listBean.name)
                if (mDiscountBean != null) {
                    discount = mDiscountBean!!.three.toInt()
                }
                refreshPaw()
            }
        }
        mPinTopAdapter.setNewData(adsCategoryLists)
    }

    /**
     * Stores the new balance and swaps the cached row for the new bean. It then retries setTop, so
     * a balance that now covers the cost leads straight into the pin request.
     */
    override fun onMyPawCount(myPawCountBean: MyPawCountBean) {
        myPawCount = myPawCountBean.money
        var mMyPaw: MyPawDao = CatchDatabase.getInstance(this).getMyPaw()
        if (mMyPaw.updateMyPaw() != null) {
            mMyPaw.remove(mMyPaw.updateMyPaw()!!)
        }
        mMyPaw.addMyPawCount(myPawCountBean)
        setTop(adsId)
    }

    /**
     * Joins the names with commas, e.g. ["A", "B"] gives "A,B". expireDay is one less than the day
     * count, so a 7-day pin sends 6.
     */
    override fun onTopSuccess(msg: String) {
        startActivity(Intent(this, PinTopDetailActivity::class.java).apply {
            var selectedCaggoryStr=""
            selectedCatories.forEachIndexed{index,str->
                selectedCaggoryStr+="$str"
                if (selectedCatories.size-1!=index)selectedCaggoryStr+=","
            }
            putExtra("expireDay", selectDayCount - 1)
            putExtra("categoryStr", selectedCaggoryStr)
        })
    }

    /**
     * Any label other than these three leaves the day count and discount unchanged, but the cost
     * is still redrawn.
     */
    override fun onDateClickResult(adsDateEntity: AdsDateEntity) {
        when (adsDateEntity.date) {
            "1 Day" -> {
                selectDayCount = 1
                discount = mDiscountBean?.one?.toInt() ?: 10
            }
            "3 Days" -> {
                selectDayCount = 3
                discount = mDiscountBean?.three?.toInt() ?: 10
            }
            "7 Days" -> {
                selectDayCount = 7
                discount = mDiscountBean?.seven?.toInt() ?: 10
            }
        }
        refreshPaw()
    }

    private fun refreshPaw() {
        // Same formula as setTop but truncated to Int, e.g. 25 × 3 × 9 × 0.1 = 67.5 shows 67. The
        // label shows (10 − discount) × 10 percent off, so discount 8 reads "20% off" and discount
        // 10 reads "0% off".
        val paw = (totalUnitPrice * selectDayCount * discount * 0.1).toInt()
        mTotalPawTv?.text = StringUtils.fromHtml("<font color=#FF040F28>Cost </font><font color=#FF9D2E>${paw.toString()}</font><font color=#FF040F28> Paws</font>")
        var day = if (selectDayCount == 1) {
            "<font color=#FF040F28>${selectDayCount} day</font><font color=#FF9D2E> (${(10 - discount) * 10}% off)</font>"
        } else {
            "<font color=#FF040F28>${selectDayCount} days</font><font color=#FF9D2E> (${(10 - discount) * 10}% off)</font>"
        }
        mPinForTimeTv?.text = StringUtils.fromHtml(day)
    }

    /**
     * Also dismisses either popup if it is still showing when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        if (mDatePopupWindow != null && mDatePopupWindow.isShowing) {
            mDatePopupWindow.dismiss()
        }

        if (mPayPawPopWindow != null && mPayPawPopWindow.isShowing) {
            mPayPawPopWindow.dismiss()
        }
    }

    /**
     * Passes the purchase record to the presenter's googlePay call; null fields become "" for
     * text, "0" for money and 0 for paws.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(purchaseHistory.packageName ?: "", purchaseHistory.productId
                ?: "", purchaseHistory.purchaseToken ?: "", purchaseHistory.money ?: "0", 1, purchaseHistory.orderId
                ?: "", purchaseHistory.paw ?: 0)
    }

    override fun onBuyPawList(pawPriceBeans: List<PawPriceBean>) {
        mPayPawPopWindow.setData(pawPriceBeans)
    }


    override fun onCancel() {

    }

    override fun onError() {

    }

    override fun onSuccess(data: PurchaseEntity) {

    }

    /**
     * The new balance arrives in onMyPawCount, which then retries setTop.
     */
    override fun onPayPawSuccess() {
        mPresenter.getMyPawCount(SPUtil.getString("token","") ?: "")
    }

    /**
     * Delivered on the main thread; event type 30 closes this screen and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(eventConfig: EventConfig) {
        when (eventConfig.eventType) {
            30 -> {
                finish()
            }
        }
    }
}

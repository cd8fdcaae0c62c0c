/*
 * Wraps Google Play Billing for one activity: initConnect builds and connects the client,
 * queryPurchases looks up SKU details and launches the purchase flow, and the client answers
 * through onPurchasesUpdated, which hands each purchase to handlePurchase in its own coroutine.
 * handlePurchase consumes an inapp purchase or acknowledges a subs one, builds a
 * PurchaseHistoryBean, saves it in the local database and posts it through PayHandler to the
 * listener's reportServer. purchaseType and data, set by queryPurchases, are shared state that
 * handlePurchase reads later, so they must be set before the purchase result arrives. initConnect
 * must run first; queryPurchase and purchaseHistoryList handle purchases left unfinished or
 * already saved.
 */
package com.quaribex.mcatch.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.LogUtils
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The BillingClient built in initConnect delivers purchase results to onPurchasesUpdated through
 * this listener. Money and product fields are only filled when T is a PurchaseEntity.
 */
class PaymentUtil<T> : PurchasesUpdatedListener {

    private var mBillingClient: BillingClient? = null
    private var mListener: OnPayListener<T>? = null
    private var mActivity: Activity? = null

    // 商品类型
    private var purchaseType = ""

    /**
     * Item from the latest queryPurchases call. handlePurchase reads it when the result arrives,
     * so it always reflects the most recent query.
     */
    private var data: T? = null

    // 子线程回调到主线程更新ui
    private var payHandler: PayHandler? = null

    /**
     * The no-argument Handler in PayHandler binds to the Looper of the thread calling this. The
     * setup result is only logged, and isClientInit only checks that the client object exists, not
     * that the connection finished.
     */
    fun initConnect(activity: Activity) {
        this.mActivity = activity
    
        payHandler = PayHandler(activity)
        mBillingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                LogUtils.d("onBillingSetupFinished code = ${billingResult.responseCode} ,  msg = ${billingResult.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                LogUtils.d("onBillingServiceDisconnected")
            }
        })
    }

    /**
     * 查询商品详情并发起购买,客户端未初始化时回调onError
     */
    suspend fun queryPurchases(
        purchaseId: String,
        data: T, type: String
    ) {

        this.purchaseType = type
        this.data = data
        // Both fields above are set even when this returns early, so later callbacks still see
        // them.
        if (!isClientInit()) {
            mListener?.onError()
            return
        }

        val productList = mutableListOf<String>()

        productList.add(purchaseId)
        // The list holds purchaseId and the entity's goodsName. The cast means any data that is
        // not a PurchaseEntity throws ClassCastException here.
        productList.add((data as PurchaseEntity).goodsName)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productList)
            .setType(type)
            .build()


        // querySkuDetails is the suspending KTX extension; the result is null when mBillingClient
        // is null, which falls through to onError.
        val skuResult = withContext(Dispatchers.IO) {
            mBillingClient?.querySkuDetails(params)
        }
        LogUtils.d("responseCode:${skuResult?.billingResult?.responseCode}")
        val skuDetailsList = skuResult?.skuDetailsList

        if (skuResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            // Picks the returned SKU whose id equals data.skuid. If none matches, the function
            // returns without calling any listener method.
            val skuEntity = when (data) {
                is PurchaseEntity -> {
                    skuDetailsList.firstOrNull {
                        data.skuid == it.sku
                    }
                }
                else -> null
            } ?: return

            val result = mBillingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)
            // A subs purchase needs SUBSCRIPTIONS_UPDATE support, an inapp one always proceeds,
            // and any other type string ends in onError.
            if ((purchaseType == "subs" && result?.responseCode == BillingClient.BillingResponseCode.OK) || purchaseType == "inapp") {

                val billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuEntity)
                    .build()
                // The purchase outcome arrives later in onPurchasesUpdated, not as this call's
                // return value. mActivity is the activity given to initConnect.
                mBillingClient?.launchBillingFlow(mActivity!!, billingFlowParams)

            } else {
                mListener?.onError()
            }
        } else {
            mListener?.onError()
        }
    }

    /**
     * 查询是否有未确认的应用内订单,如果有直接消耗,这属于漏单的情况
     */
    suspend fun queryPurchase() {
        // Returns silently when initConnect has not run.
        val billingClient = mBillingClient ?: return
        // Only INAPP purchases are checked; every one not yet acknowledged is collected for
        // consumption, whatever its purchase state.
        val subList = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP).purchasesList
        val unAckList = mutableListOf<Purchase>()
        if (subList.isNotEmpty()) {
            for (purchase in subList) {
                if (!purchase.isAcknowledged) {//说明存在未处理的订单
                    unAckList.add(purchase)
                }
            }
        }
        consume(unAckList)
    }

    /**
     * 消耗传入的订单
     */
    fun consume(list: List<Purchase>?) {
        // Each purchase is consumed on its own asynchronous call whose result is only logged;
        // nothing is saved or reported here.
        if (list != null && list.isNotEmpty() && mBillingClient != null) {
            for (purchase in list) {
                mBillingClient!!.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { billingResult, purchaseToken ->
                    LogUtils.d("onConsumeResponse   code =" + billingResult.responseCode)
                }
            }
        }
    }

    fun isClientInit(): Boolean = mBillingClient != null

    override fun onPurchasesUpdated(billingResult: BillingResult, listPurchases: MutableList<Purchase>?) {
        LogUtils.d("onPurchasesUpdated code = ${billingResult.responseCode} ,  msg = ${billingResult.debugMessage}")
        when {
            // Each purchase runs in its own GlobalScope coroutine with purchaseState true, which
            // later becomes needToast for reportServer.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && listPurchases != null -> {
                listPurchases.forEach {
                    GlobalScope.launch {
                        handlePurchase(it, true)
                    }
                }
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED   -> {
                mListener?.onCancel()
            } else -> {
                mListener?.onError()
            }
        }
    }

    /**
     * purchaseState is not the Purchase's state; it is passed straight to savePurchaseHistory as
     * needToast. Already acknowledged purchases are skipped.
     */
    suspend fun handlePurchase(purchase: Purchase, purchaseState : Boolean) {

        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (purchase.isAcknowledged) {
                    return
                }
                // 消耗型商品
                if (purchaseType == "inapp") {
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    val result = withContext(Dispatchers.IO) {
                        mBillingClient?.consumePurchase(consumeParams)
                    }
                    // The history row is written only when the consume call returns OK.
                    if (result?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                        val bean = PurchaseHistoryBean().apply {
                            uid = SPUtil.getString("user_id", "");
                            orderId = purchase.orderId
                            purchaseToken = purchase.purchaseToken
                            developerPayload = purchase.developerPayload
                            productId = purchase.skus.first()
                            purchaseTime = purchase.purchaseTime
                            signature = purchase.signature
                            packageName = purchase.packageName
                            when (data) {
                                is PurchaseEntity -> {
                                    money = (data as PurchaseEntity).price.toString()
                                    // paw is the second "_"-separated part of skuid as an integer,
                                    // e.g. "coin_100" gives 100. A skuid without an underscore or
                                    // with a non-numeric part throws.
                                    paw = (data as PurchaseEntity).skuid.split("_")[1].toInt()
                                }
                            }
                        }
                        savePurchaseHistory(bean,purchaseState)
                    }
                    // Issues a further asynchronous consume for the same token, whatever the
                    // result above was.
                    consume(mutableListOf(purchase))
                }
                // 非消耗型商品
                else if (purchaseType == "subs") {
                    val params = AcknowledgePurchaseParams.newBuilder()
                    params.setPurchaseToken(purchase.purchaseToken)
                    val result = withContext(Dispatchers.IO) {
                        mBillingClient?.acknowledgePurchase(params.build())
                    }
                    if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
                        val bean = PurchaseHistoryBean().apply {
                            uid = SPUtil.getString("user_id", "");
                            orderId = purchase.orderId
                            purchaseToken = purchase.purchaseToken
                            developerPayload = purchase.developerPayload
                            productId = purchase.skus.first()
                            purchaseTime = purchase.purchaseTime
                            signature = purchase.signature
                            packageName = purchase.packageName
                            when (data) {
                                is PurchaseEntity -> {
                                    money = (data as PurchaseEntity).price.toString()
                                    // goodsName "Catch VIP 1 Month" gives type 2, "Catch VIP 3
                                    // Months" gives 3, and any other name gives 4.
                                    type = when ((data as PurchaseEntity).goodsName) {
                                        "Catch VIP 1 Month" -> {
                                            2
                                        }
                                        "Catch VIP 3 Months" -> {
                                            3
                                        }
                                        else -> {
                                            4
                                        }
                                    }
                                }
                            }
                        }
                        savePurchaseHistory(bean,purchaseState)
                    }
                }
            }
            // Pending and other states produce no record and no callback.
            Purchase.PurchaseState.PENDING -> {
                // 待处理的订单不做处理
            }
            else -> {
                // 其他状态不做处理
            }
        }
    }

    /**
     * The database insert runs on the caller's thread, which from handlePurchase is a GlobalScope
     * worker. payHandler is non-null only after initConnect.
     */
    fun savePurchaseHistory(purchaseHistory: PurchaseHistoryBean,needToast: Boolean) {
        CatchDatabase.getInstance(mActivity).getPurchase().insert(purchaseHistory)
        val message = payHandler!!.obtainMessage()
        message.obj = purchaseHistory
        // arg1 carries the needToast flag: 1 for true, 0 for false.
        message.arg1 = if (needToast) {
            1
        } else {
            0
        }
        payHandler?.sendMessage(message)
    }

    /**
     * 同步漏单,将本地保存的订单逐条回调reportServer
     */
    fun purchaseHistoryList() {
        // Every saved row is reported with needToast false; rows are left in the database.
        val list = CatchDatabase.getInstance(mActivity).getPurchase().queryList()
        list.forEach { mListener?.reportServer(it,false) }
    }

    fun setOnPayListener(onPayListener: OnPayListener<T>) {
        this.mListener = onPayListener
    }

    /**
     * Inner class, so it reads the outer mListener at delivery time, not when the message was
     * sent.
     */
    @SuppressLint("HandlerLeak")
    inner class PayHandler(activity: Activity) : Handler() {

        /**
         * Holds the activity weakly; once it is collected, handleMessage drops messages.
         */
        private var stack: WeakReference<Activity>? = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Skips reporting when the activity is gone, so such a purchase stays only in the
            // database until purchaseHistoryList runs.
            stack?.get() ?: return
            val purchase = msg.obj as PurchaseHistoryBean
            mListener?.reportServer(purchase,(msg.arg1 == 1 ))
        }
    }

    /**
     * Callbacks from PaymentUtil. reportServer gets each saved purchase, and needToast is true
     * only for purchases completed through onPurchasesUpdated.
     */
    interface OnPayListener<T> {
        fun onSuccess(data: T)
        fun onError()
        fun reportServer(purchaseHistory: PurchaseHistoryBean,needToast: Boolean)
        fun onCancel()
    }

}

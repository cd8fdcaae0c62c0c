/*
 * Shows the user's paw balance, a grid of paid paw packages and two free-paw tasks. initView wires
 * up the presenter, the PaymentUtil billing helper and the Facebook share callback, sets up both
 * grids, and then calls initData. initData asks the presenter for data, and the presenter answers
 * through the MyPawView callbacks (getPawList, getFreePawData, getMyPawCount, shareSuccess).
 * Tapping a package looks up its goods row and passes its sku to PaymentUtil. onPayPawSuccess and
 * reportServer forward purchase results to the presenter and query purchases again. Both a
 * Facebook share and EventBus event 10 end in mPresenter.shareAppCallback.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.dp
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.recyclerview.CommonItemDecoration
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.FreePayPawListAdapter
import com.quaribex.mcatch.adapter.PayPawListAdapter
import com.quaribex.mcatch.data.protocal.bean.FreePawBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.entity.FreePawEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerMyPawActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.listener.FacebookShareManager
import com.quaribex.mcatch.mvp.presenter.me.MyPawPresenter
import com.quaribex.mcatch.mvp.view.me.MyPawView
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.dialog.SharePopWindow
import kotlinx.android.synthetic.main.activity_my_paw.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPawActivity : BaseMvpActivity<MyPawPresenter>(),
    MyPawView,
    PaymentUtil.OnPayListener<PurchaseEntity> {
    /**
     * Builds the Dagger component from the shared activityComponent and a new MeModel, then
     * injects this activity.
     */
    override fun initActivityComponent() {
        DaggerMyPawActivityComponent.builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_my_paw
    }

    override fun initView() {
        // Lets onTwitterShareSuccess receive events; onDestroy undoes this.
        registerEventBus()
        mPresenter.setMView(this)
        // paymentUtil is lateinit, so it has to be assigned here before any coroutine or click
        // handler below reads it.
        paymentUtil = PaymentUtil<PurchaseEntity>()
        paymentUtil.initConnect(this)
        paymentUtil.setOnPayListener(this)

        // Only a successful share reaches the presenter; cancel and error are ignored.
        FacebookShareManager.getInstance().initFacebookShare(this, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                mPresenter.shareAppCallback()
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException?) {
            }

        })

        // Runs on GlobalScope's default dispatcher, so it is off the main thread and not tied to
        // the activity's lifecycle.
        GlobalScope.launch {
            paymentUtil.queryPurchase()
        }
        StatusBarUtils.setImmersiveStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        mBottomActionBar.setRightText("History")
        // Uses 0 when the caller passed no count.
        val myPawCount = intent.getIntExtra("myPawCount", 0)
        // Values above 1000 are shown in thousands with two decimals, for example 1500 becomes
        // "1.50K"; exactly 1000 is not above the limit and shows "1000". String.format uses the
        // default locale, so the decimal separator can change with the device.
        mMyPawTv.text = if (myPawCount > 1000) String.format(
            "%.2f",
            myPawCount / 1000f
        ) + "K" else myPawCount.toString()

        mBottomActionBar.setOnRightTextViewClickListener {
            startActivity(Intent(this, PawHistoryActivity::class.java))
        }

        mPawRv?.run {
            // Paid packages are shown three per row and free tasks two per row.
            layoutManager = GridLayoutManager(this@MyPawActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(8.dp, 8.dp, 21.dp, 8.dp, 20.dp, 8.dp))
            adapter = mPawPayAdapter
        }

        mFreePawRv.run {
            layoutManager = GridLayoutManager(this@MyPawActivity, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(15.dp, 15.dp, 21.dp, 8.dp, 20.dp, 8.dp))
            adapter = mFreePawListAdapter
        }
        // getFreePawData later refills this same list in place and only calls
        // notifyDataSetChanged, so the adapter has to keep showing this instance.
        mFreePawListAdapter.setNewData(mFreePawLists)
        initClick()
        initData()
    }

    /**
     * Order matters: index 0 is "Share Catch App" and index 1 is "Share Personal Ads", and
     * initClick depends on this.
     */
    private var mFreePawLists = mutableListOf<FreePawEntity>()

    private fun initClick() {
        mFreePawListAdapter.setOnItemClickListener { adapter, view, position ->
            val freePaw = adapter.data[position] as FreePawEntity
            // Picks the action by position, not by item content, so it follows the insertion order
            // in getFreePawData.
            when (position) {
                0 -> {
                    //share app
                    val uniqueId = SPUtil.getString("user_id", "") ?: ""
                    val root = window.decorView.findViewById<View>(android.R.id.content)
                    mSharePopWindow.showPop(this, root, "", uniqueId)
                }
                1 -> {
                    //share personal ads
                    if (freePaw.isShare) {
                        EventBus.getDefault().postSticky(EventConfig(11))
                        finish()
                    }
                }
            }
        }

        mPawPayAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mPawPayAdapter.data
            // Single selection: every flag is cleared, the tapped one is set, and the whole grid
            // is redrawn.
            data.forEachIndexed { index, pawPriceBean ->
                pawPriceBean.isSelected = false
                mPawPayAdapter.data[index] = pawPriceBean
            }
            val pawPriceBean = data[position]
            pawPriceBean.isSelected = true
            mPawPayAdapter.data[position] = pawPriceBean
            mPawPayAdapter.notifyDataSetChanged()
            // The local goods table is keyed by this text, e.g. a paw value of 100 gives the key
            // "100 paws"; the purchase query runs off the main thread because it reads the
            // database, and nothing is bought while no goods row has that key.
            val productId = "${pawPriceBean.paw} paws"
            GlobalScope.launch {
                val goods = CatchDatabase.getInstance(this@MyPawActivity)
                    .goodsDao.queryGoods(productId) ?: return@launch
                // Passes the stored sku, the goods row and the "inapp" product type to the billing
                // query.
                paymentUtil.queryPurchases(goods.skuid, goods, "inapp")
            }
        }
    }

    private fun initData() {
        // Starts on IO, but both presenter calls switch to the main thread and run one after the
        // other, with the price list requested before the free-paw data.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mPresenter.getPawLists()
            }
            withContext(Dispatchers.Main) {
                mPresenter.getFreePawData()
            }
        }
    }

    override fun getPawList(pawLists: MutableList<PawPriceBean>) {
        mPawPayAdapter.setNewData(pawLists)
    }

    /**
     * Rebuilds the two task entries in fixed order. Each flag is true only for the exact string
     * "1".
     */
    override fun getFreePawData(freePawBean: FreePawBean) {
        mFreePawLists.clear()
        mFreePawLists.add(
            FreePawEntity(
                freePawBean.shareApp_paw,
                "Share Catch App",
                freePawBean.is_shareApp == "1"
            )
        )
        mFreePawLists.add(
            FreePawEntity(
                freePawBean.shareCard_paw,
                "Share Personal Ads",
                freePawBean.is_shareCard == "1"
            )
        )
        mFreePawListAdapter.notifyDataSetChanged()
    }

    /**
     * Refreshes the balance with the stored token (empty if none) and the free-paw data, then
     * shows a confirmation whose click handler is empty.
     */
    override fun shareSuccess() {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                mPresenter.getMyPawCount(SPUtil.getString("token", "") ?: "")
            }
            withContext(Dispatchers.Main) {
                mPresenter.getFreePawData()
            }
        }
        CommonDialog.Builder(this)
            .setDialogContent("Share app successful")
            .setDialogConfirm("OK")
            .setDialogConfirmClick {

            }.build()
            .showDialog()
    }

    /**
     * Hides the loading indicator that onPayPawSuccess shows.
     */
    override fun getMyPawCount(myPawCountBean: MyPawCountBean) {
        hideLoading()
        mMyPawTv.text = if (myPawCountBean.money > 1000) String.format(
            "%.2f",
            myPawCountBean.money / 1000f
        ) + "K" else myPawCountBean.money.toString()
        // Replaces the cached balance: any record returned by updateMyPaw is removed before the
        // new bean is added.
        val realmHandle = CatchDatabase.getInstance(this).myPaw
        if (realmHandle.updateMyPaw() != null) {
            realmHandle.remove(realmHandle.updateMyPaw()!!)
        }
        realmHandle.addMyPawCount(myPawCountBean)
    }

    /**
     * Refreshes the balance behind a loading indicator, then queries purchases again in the
     * background.
     */
    override fun onPayPawSuccess() {
        mPresenter.getMyPawCount(SPUtil.getString("token", "") ?: "")
        showLoading()
        GlobalScope.launch {
            paymentUtil.queryPurchase()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data) //Facebook手动回调
        // Passes the activity result on so the share manager can deliver the share outcome.
        FacebookShareManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Runs on the main thread. Only event type 10 counts as a share and goes through the same
     * presenter path as a Facebook share; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwitterShareSuccess(eventConfig: EventConfig) {
        if (eventConfig.eventType == 10)
            mPresenter.shareAppCallback()
    }

    /**
     * 上报服务器
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        // Null fields become empty strings, the price falls back to "0" and paw falls back to 0,
        // so googlePay always receives non-null values. The literal 1 is passed through unchanged.
        val packageName = purchaseHistory.packageName ?: ""
        val skuid = purchaseHistory.productId ?: ""
        val purchaseToken = purchaseHistory.purchaseToken ?: ""
        val price = purchaseHistory.money ?: "0"
        val orderId = purchaseHistory.orderId ?: ""
        val paw = purchaseHistory.paw ?: 0
        mPresenter.googlePay(packageName, skuid, purchaseToken, price, 1, orderId, paw)
        // Queries purchases again after the report is sent.
        GlobalScope.launch {
            paymentUtil.queryPurchase()
        }
    }

    private lateinit var paymentUtil: PaymentUtil<PurchaseEntity>
    /**
     * The OnPayListener callbacks are empty; this screen reacts through onPayPawSuccess and
     * reportServer instead.
     */
    override fun onCancel() {
    }

    override fun onError() {
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    /**
     * The adapters are created on first access, which happens in initView.
     */
    private val mPawPayAdapter: PayPawListAdapter by lazy { PayPawListAdapter() }
    private val mFreePawListAdapter: FreePayPawListAdapter by lazy { FreePayPawListAdapter() }
    /**
     * The share popup is created on the first tap of the "Share Catch App" task.
     */
    private val mSharePopWindow: SharePopWindow by lazy { SharePopWindow(this) }
}

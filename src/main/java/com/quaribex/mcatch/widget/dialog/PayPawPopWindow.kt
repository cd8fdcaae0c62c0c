/*
 * Shows a bottom popup where the user picks one paw package from a three-column grid and starts
 * buying it through PaymentUtil. The buy button turns the selected package into a sku id and looks
 * up the matching goods row in CatchDatabase. If a row is found, a purchase query is launched in a
 * coroutine. setData must run before any row is tapped, and setOnPaymentListener before the button
 * is pressed, because both handlers dereference those fields with !!. showPop dims the activity
 * and shows the popup at the bottom of the parent.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.bribenex.base.ext.dp
import com.bribenex.base.utils.StringUtils
import com.bribenex.base.widgets.recyclerview.CommonItemDecoration
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.PayPawListAdapter
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.entity.PawPayEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.utils.PaymentUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayPawPopWindow(context: Context) : BasePopWindow(
    context, R.layout.pop_setting_top_pay, R.style.bottom_translate_animation
) {

    /**
     * These views are null until initView looks them up in the inflated root view.
     */
    private var mHavePawCountTv: TextView? = null
    private var mPayPawListRv: RecyclerView? = null
    private var mFreePawListRv: RecyclerView? = null
    private var mGetPawBtn: Button? = null

    private var mPawPayAdapter: PayPawListAdapter? = null

    private var mPayPawList: MutableList<PawPriceBean>? = null

    /**
     * This is assigned only by setOnPaymentListener, which replaces any earlier instance.
     */
    var paymentUtil: PaymentUtil<PurchaseEntity>? = null
    init{
        initView()
    }

    override fun initView(context: Context, rootView: View) {
        super.initView(context, rootView)
        mHavePawCountTv = rootView.findViewById(R.id.mHavePawCountTv)
        mPayPawListRv = rootView.findViewById(R.id.mPayPawListRv)
        mFreePawListRv = rootView.findViewById(R.id.mFreePawListRv)
        val mFreePawTv: TextView = rootView.findViewById(R.id.mFreePawTv)
        mGetPawBtn = rootView.findViewById(R.id.mGetPawBtn)
        val mPawPopContainerLl: LinearLayout = rootView.findViewById(R.id.mPawPopContainerLl)
        mPawPayAdapter = PayPawListAdapter()
        mPayPawListRv!!.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        mPayPawListRv!!.addItemDecoration(
            CommonItemDecoration(
                8.dp,
                8.dp,
                21.dp,
                8.dp,
                20.dp,
                8.dp
            )
        )
        mPayPawListRv!!.adapter = mPawPayAdapter
        // The free-paw list and its label are always hidden, so only the paid grid is shown.
        mFreePawListRv!!.visibility = View.GONE
        mFreePawTv.visibility = View.GONE
        // This keeps a single selection. All flags are cleared, the tapped one is set, and the
        // grid is redrawn; tapping index 2 of four packages leaves only index 2 selected.
        mPawPayAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (mPayPawList != null) {
                mPayPawList!!.forEachIndexed { index, par ->
                    par.isSelected = false
                    mPayPawList!![index] = par
                }
            }
            val paw = mPayPawList!![position]
            paw.isSelected = true
            mPayPawList!![position] = paw
            mPawPayAdapter!!.notifyDataSetChanged()
        }
        mGetPawBtn!!.setOnClickListener {
            // The click handler leaves at most one package selected, so only the first entry is
            // used, and nothing happens if none is selected.
            val selectedPaw = mPayPawList!!.filter { it.isSelected }
            val selectedPaw1 = selectedPaw.map { PawPayEntity(it.paw, it.money) }
            if (selectedPaw1.isNotEmpty()) {
                // For example, a package with paw 100 gives the sku id "100 paws", which is the
                // key for queryGoods.
                val skuid = "${selectedPaw1[0].paw} paws"
                val allCatchDB = CatchDatabase.getInstance(context)
                // The lookup runs on the calling thread before the coroutine starts, and the
                // handler returns early when no goods row matches.
                val queryGoods = allCatchDB.goodsDao.queryGoods(skuid)
                queryGoods ?: return@setOnClickListener
                // GlobalScope is not tied to the popup, so the query keeps running after dismiss.
                GlobalScope.launch {
                    paymentUtil!!.queryPurchases(queryGoods.skuid, queryGoods, BillingClient.SkuType.INAPP)
                }
            }

        }
        // Tapping the outer container closes the popup.
        mPawPopContainerLl.setOnClickListener(View.OnClickListener { dismiss() })
    }

    /**
     * The incoming items are copied into a list owned by the popup. The adapter is given that same
     * instance, so the flag changes made in the click handler show up in the grid.
     */
    fun setData(payPawList: List<PawPriceBean>) {
        if (mPayPawList == null) mPayPawList = arrayListOf<PawPriceBean>()
        mPayPawList!!.clear()
        mPayPawList!!.addAll(payPawList)
        mPawPayAdapter!!.setNewData(mPayPawList)
    }

    /**
     * The count is wrapped in big, bold, monospace font tags between two plain text runs, and the
     * HTML is turned into styled text by StringUtils.fromHtml.
     */
    fun setMyPawCount(myPawCount: String) {
        val html = "<font color=#CC040F28>You have </font>" +
                "<font color=#CC040F28 <big><b><tt>$myPawCount</tt></b></big></font>" +
                "<font color=#CC040F28> Paws</font>"
        mHavePawCountTv!!.text = StringUtils.fromHtml(html)
    }

    /**
     * Each call creates a new PaymentUtil, starts its connection with the activity and registers
     * the listener that receives purchase results.
     */
    fun setOnPaymentListener(activity: Activity, onPayListener: PaymentUtil.OnPayListener<PurchaseEntity>) {
        paymentUtil = PaymentUtil()
        paymentUtil!!.initConnect(activity)
        paymentUtil!!.setOnPayListener(onPayListener)
    }

    fun showPop(mActivity: Activity, parent: View) {
        setBackgroundAlpha(mActivity, 0.5f) //设置屏幕透明度
        // The popup is anchored to the bottom of the parent's window with no x or y offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }


}

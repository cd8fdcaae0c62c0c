/*
 * The layout is built in code: the benefit title, one clickable row per plan and a button that
 * calls purchase. selected indexes plans and is shared by the row clicks and purchase; it starts
 * at 1, so the 3-month row is highlighted first. initConnect on PaymentUtil runs when the dialog
 * is constructed, before it is shown.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.bribenex.base.ext.dp
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.utils.PaymentUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Offers VIP (1, 3 or 6 months, the goods seeded in Room) and buys the chosen plan through
 * PaymentUtil; the result goes to [listener], as in MyVipCenterActivity.
 */
class VipDialog(private val activity: Activity, listener: PaymentUtil.OnPayListener<PurchaseEntity>) : Dialog(activity) {
    private val benefits = listOf("Be Special", "Distance Control", "VIP Filter", "Are They Online", "See who viewed you")
    private val plans = listOf("1mVip", "3mVip", "6mVip")
    private var selected = 1
    private val benefitTv = TextView(activity).apply { textSize = 18f; gravity = Gravity.CENTER; text = "VIP: ${benefits[0]}" }
    private val planViews = plans.mapIndexed { index, name ->
        TextView(activity).apply {
            // 1mVip is shown as 1 month(s).
            text = name.replace("mVip", " month(s)")
            setPadding(12.dp, 12.dp, 12.dp, 12.dp)
            setOnClickListener { select(index) }
        }
    }
    private val paymentUtil = PaymentUtil<PurchaseEntity>().apply {
        initConnect(activity)
        setOnPayListener(listener)
    }

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
            addView(benefitTv)
            planViews.forEach { addView(it) }
            addView(Button(activity).apply {
                text = "Get VIP"
                setOnClickListener { purchase() }
            })
        })
        select(selected)
    }

    private fun select(index: Int) {
        selected = index
        // The chosen row gets the highlight colour; the others get 0, which is transparent.
        planViews.forEachIndexed { i, v -> v.setBackgroundColor(if (i == index) 0xFFFFD8E0.toInt() else 0) }
    }

    private fun purchase() {
        // The plan name is the goods key; when no row matches, the click does nothing.
        val goods = CatchDatabase.getInstance(activity).goodsDao.queryGoods(plans[selected]) ?: return
        // Runs on GlobalScope, so it is not cancelled when the dialog closes; the goods row
        // travels with its skuid as a subscription.
        GlobalScope.launch { paymentUtil.queryPurchases(goods.skuid, goods, BillingClient.SkuType.SUBS) }
    }

    /** Shows the dialog opened at the benefit that led here. */
    fun showDialog(benefit: Int = 0) {
        // Out-of-range benefits are clamped, e.g. 7 shows See who viewed you and -1 shows Be
        // Special.
        benefitTv.text = "VIP: " + benefits[benefit.coerceIn(benefits.indices)]
        if (!isShowing) show()
    }

    /** Consumes purchases that were paid but never acknowledged. */
    fun queryPurchase() {
        GlobalScope.launch { paymentUtil.queryPurchase() }
    }
}

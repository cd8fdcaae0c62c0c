/*
 * Shows how long a pin lasts and which categories it covers, both from the launching intent, then
 * on tap posts sticky events 30 and 9 and closes.
 */
package com.quaribex.mcatch.ui.ads

import android.annotation.SuppressLint
import android.widget.TextView

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.quaribex.mcatch.R

import org.greenrobot.eventbus.EventBus

class PinTopDetailActivity : BaseActivity() {
    override fun initActivityComponent() {
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_pin_top_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val expireDay = intent.getIntExtra("expireDay",0)
        val categoryStr = intent.getStringExtra("categoryStr")
        findViewById<TextView>(R.id.mExpiresTopTv).text = "Expires in $expireDay days"
        // A missing or zero expireDay replaces the day count with a 24 hour message.
        if (expireDay == 0){
            findViewById<TextView>(R.id.mExpiresTopTv).text = "Expires in 24 hours"
        }
        if (!categoryStr.isNullOrEmpty()){
            // Puts each comma-separated category on its own line, so "A,B" is shown as "A" above
            // "B".
            if (categoryStr.contains(",")){
                findViewById<TextView>(R.id.mPinTopCategoryTv).text = categoryStr.replace(",","\n")
            }else{
                findViewById<TextView>(R.id.mPinTopCategoryTv).text = categoryStr
            }

        }
        findViewById<TextView>(R.id.mSeeItNowTv).setOnClickListener {
            // Event 30 makes any AdsPublishSuccessActivity still registered call finish, and event
            // 9 is posted after it.
            EventBus.getDefault().postSticky(EventConfig(30))
            EventBus.getDefault().postSticky(EventConfig(9))
            finish()
        }
    }

}

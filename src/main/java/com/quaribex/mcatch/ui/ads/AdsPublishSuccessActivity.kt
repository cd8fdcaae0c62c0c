/*
 * Shows the screen after an ad is published and offers three taps: open the published ad's detail
 * screen, go home by posting sticky event 9 and closing, or open the pin screen with the ad's id
 * and category type from the launching intent. It stays registered on the EventBus from initView
 * until onDestroy, and closes itself when event 30 arrives.
 */
package com.quaribex.mcatch.ui.ads

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.bribenex.base.common.EventConfig
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.quaribex.mcatch.R
import com.quaribex.mcatch.ui.home.HomePinYourAdsActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdsPublishSuccessActivity : BaseMvpActivity<BasePresenter<*>>() {
    override fun initActivityComponent() {
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_ads_publish_success
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.mEnterPostTv).setOnClickListener {
            val id = intent.getStringExtra("id")
            // The local intent shadows the activity's intent from here on, so the id has to be
            // read on the line before it.
            val intent = Intent(this, AdsDetailsActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
            finish()
        }
        findViewById<ImageView>(R.id.mHomeIv).setOnClickListener {
            EventBus.getDefault().postSticky(EventConfig(9))
            finish()
        }
        // Read once here and captured by the pin listener, so every tap passes the same values.
        val id = intent.getStringExtra("id")
        val categoryType = intent.getStringExtra("categoryType")
        findViewById<ImageView>(R.id.mPinTopIv).setOnClickListener {
            val intent = Intent(this, HomePinYourAdsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("categoryType", categoryType)
            startActivity(intent)
        }
    }


    /**
     * This subscriber is not marked sticky, so only events posted while it is registered reach it,
     * and event types other than 30 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventConfig: EventConfig) {
        when (eventConfig.eventType) {
            30 -> {
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

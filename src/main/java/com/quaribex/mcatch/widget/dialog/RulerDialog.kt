/*
 * Shows a full-width dialog pinned to the bottom of the screen that holds a RulerView, set up from
 * the constructor's range and starting value. It reports the value picked when scrolling ends as a
 * sticky EventBus event. The title text both labels the dialog and selects the event code, so only
 * the two exact titles checked in the listener post anything.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bribenex.base.common.EventConfig
import com.quaribex.mcatch.R
import com.quaribex.mcatch.widget.RulerView
import org.greenrobot.eventbus.EventBus

class RulerDialog(context: Context, title: String, minScale: Int, firstScale: Float, maxScale: Int) : Dialog(context) {

    init {
        setContentView(layoutInflater.inflate(R.layout.layout_ruler_dialog, null, false))
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width =
            context.resources.displayMetrics.widthPixels
        // Clearing the window background drops the dialog's default frame, so only the inflated
        // layout shows.
        window?.setBackgroundDrawable(null)

        findViewById<RulerView>(R.id.rulerView).apply {
            setMaxScale(maxScale)
            setFirstScale(firstScale)
            setMinScale(minScale)
        }
        
        findViewById<TextView>(R.id.titleBar).text = title

        findViewById<RulerView>(R.id.rulerView).setOnChooseResulterListener(object :
            RulerView.OnChooseResulterListener {
            override fun onEndResult(result: String?) {
                // 3 = height update, 2 = age update
                if (title == "My Height") {
                    EventBus.getDefault().postSticky(EventConfig(3, result!!))
                } else if (title == "My Age") {
                    EventBus.getDefault().postSticky(EventConfig(2, result!!))
                }
            }

            override fun onScrollResult(result: String?) {
            }
        })

        bindClick()
    }

    fun setScaleCount(count: Int) {
        findViewById<RulerView>(R.id.rulerView).setScaleCount(count)
    }

    fun setfirstScale(first: Float) {
        findViewById<RulerView>(R.id.rulerView).setFirstScale(first)
    }

    fun bindClick() {
        findViewById<ImageView>(R.id.imageClose).setOnClickListener {
            this.dismiss()
        }
    }
}

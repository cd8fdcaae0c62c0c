/*
 * Shows the image at the path in the "url" extra under a transparent, immersive status bar, and
 * lets the user discard it or accept it. Both buttons play a scale click animation first and act
 * only when that animation ends. Back just closes the screen. OK wraps the path in a File, posts
 * two sticky events on the default EventBus (one carrying the file, then one with code 1), and
 * closes.
 */
package com.quaribex.mcatch.ui.login

import android.animation.Animator
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.listener.MyAnimatorListener

import org.greenrobot.eventbus.EventBus

import java.io.File

class CameraPreviewV2Activity : BaseActivity() {
    /**
     * Set from the "url" extra in initView, and stays null if that extra is absent.
     */
    private var path: String? = null

    override fun resLayoutId(): Int {
        return R.layout.activity_camera_preview_v2
    }

    override fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        path = intent.extras?.getString("url")

        Glide.with(this).load(path).into(findViewById<ImageView>(R.id.mAvatarPreViewIv))


        findViewById<ImageView>(R.id.mBackIv).setOnClickListener {
            AnimationUtils.scaleAnimViewClick(it)
                .addListener(object : MyAnimatorListener() {
                    // Finishing in onAnimationEnd instead of in the click itself lets the scale
                    // animation play out before the screen closes.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        finish()
                    }
                })
        }
        findViewById<ImageView>(R.id.mOkIv).setOnClickListener {
            AnimationUtils.scaleAnimViewClick(it)
                .addListener(object : MyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Needs path to have been set from the extra; the `!!` throws if it is
                        // still null.
                        val file = File(path!!)
                        if (!file.exists()){
                            file.mkdirs()
                        }
                        // Sticky posts stay available to subscribers that register after this
                        // screen has finished. The file event is posted before the code 1 event.
                        EventBus.getDefault().postSticky(EventConfig(5, file))
                        EventBus.getDefault().postSticky(EventConfig(1))
                        finish()
                    }
                })
        }
    }

    override fun initActivityComponent() {
    }
}

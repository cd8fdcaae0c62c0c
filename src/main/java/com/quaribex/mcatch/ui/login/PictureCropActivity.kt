/*
 * Shows the image from the "url" extra full-screen in a ClipImageView and crops it to a set aspect
 * ratio. A "cropType" of 0 locks the ratio to 1:1 and hides the size choice; 1 starts at 16:9 and
 * lets the user switch between 1:1 and 16:9. On OK, the clipped bitmap goes to
 * FileUtils.getFileUri, and the returned value is posted as a sticky event under the "busEvent"
 * code, followed by an event with code 1. The screen closes after OK whether or not clipping
 * succeeded.
 */
package com.quaribex.mcatch.ui.login

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import code.shiming.com.imageloader471.ImageLoader

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.FileUtils
import com.bribenex.base.utils.ToastUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.widget.login.crop.ClipImageView

import org.greenrobot.eventbus.EventBus

class PictureCropActivity : BaseActivity() {
    /**
     * 裁剪的类型
     * 0 头像裁剪 1 Camera
     */
    private var cropType = 0
    /**
     * 图片尺寸规格
     *
     * 1 1/1 ，2 16/9
     */
    private var imageSizeType = 2

    override fun resLayoutId(): Int {
        return R.layout.activity_picture_crop
    }

    override fun userEventBus(): Boolean {
        return true
    }

    override fun initView() {
        //全屏显示
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 显示图片
        val path = intent.extras?.getString("url")
        // The image is loaded only when the extra is present; otherwise the view stays empty but
        // the buttons still work.
        path?.let {
            val loader = ImageLoader.getInstance()
            val clipImageView: ClipImageView = findViewById(R.id.cropImageView)
            loader.displayImage(this, path, clipImageView)
        }

        val clipImageView: ClipImageView = findViewById(R.id.cropImageView)
        clipImageView.getScale()

        // Values other than 0 and 1 match neither branch, so this step sets neither the selector's
        // visibility nor the aspect ratio.
        cropType = intent.getIntExtra("cropType", 0)
        when(cropType) {
        0->{
            findViewById<RadioGroup>(R.id.mCameraSizeRg).visibility = View.GONE
                clipImageView.setAspect(1, 1)
        }
            1->{
                findViewById<RadioGroup>(R.id.mCameraSizeRg).visibility = View.VISIBLE
                clipImageView.setAspect(16, 9)
            }
        }



        findViewById<ImageView>(R.id.imageOK).setOnClickListener {
            if (clipImageView == null) {
                ToastUtils.showToast("Picture format is incorrect")
                finish()
                return@setOnClickListener
            }
            // A null bitmap only shows a toast, and no events are posted.
            val bitmap = clipImageView.clip()
            if (bitmap != null) {
                val fileUri = FileUtils.getFileUri(bitmap, this)
                EventBus.getDefault()
                    .postSticky(EventConfig(intent.getIntExtra("busEvent", 42), fileUri))
                EventBus.getDefault().postSticky(EventConfig(1))
            } else {
                ToastUtils.showToast("Picture format is incorrect")
            }
            // Reached in both branches, so a failed clip still closes the screen.
            finish()
        }
        findViewById<ImageView>(R.id.imageBack).setOnClickListener {
            finish()
        }
        // The 16:9 button is checked before the group listener is attached, so this does not call
        // setAspect again. In cropType 0 the group is hidden and the 1:1 ratio stays.
        findViewById<RadioButton>(R.id.mCameraSizeTwoRb).isChecked = true
        // Switching applies the ratio to the crop view again: 1 gives 1:1, and 2 gives 16:9.
        findViewById<RadioGroup>(R.id.mCameraSizeRg).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mCameraSizeOneRb -> {
                    imageSizeType = 1
                    findViewById<ClipImageView>(R.id.cropImageView).setAspect(1, 1)
                }
                R.id.mCameraSizeTwoRb -> {
                    imageSizeType = 2
                    findViewById<ClipImageView>(R.id.cropImageView).setAspect(16, 9)
                }
            }
        }
    }

    override fun initActivityComponent() {
    }
}

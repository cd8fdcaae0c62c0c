/*
 * Shows a just-captured verification photo full screen and, once confirmed, uploads it and submits
 * the resulting URL for verification. Tapping OK shows the loading dialog, OSSUtils turns the
 * local Uri into a remote URL, and the presenter's verificationPhoto answers through
 * verificationSuccess or verificationFailed. Both answers end in gotoNext, from the success
 * dialog's callback or the failure dialog's OK button, which posts sticky events and closes the
 * screen.
 */
package com.quaribex.mcatch.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerVerifyCameraPreview2Component
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.VerificationPhotoPresenter
import com.quaribex.mcatch.mvp.view.me.PhotoVerificationView
import com.quaribex.mcatch.ui.app.MainActivity
import com.quaribex.mcatch.widget.dialog.VerificationSuccessDialog
import kotlinx.android.synthetic.main.activity_verify_camera_preview2.*
import org.greenrobot.eventbus.EventBus

class VerifyCameraPreview2Activity : BaseMvpActivity<VerificationPhotoPresenter>(), PhotoVerificationView {

    /**
     * Built lazily on the first success, with gotoNext as the callback the dialog runs.
     */
    val mVerifySuccessDialog by lazy {
        VerificationSuccessDialog(this, this::gotoNext)
    }

    fun gotoNext() {
        // Sticky events stay stored in EventBus, so subscribers that register later still receive
        // them.
        EventBus.getDefault().postSticky(EventConfig(4))

        // When isMyVerify is set, event 15 is posted in place of opening MainActivity; the screen
        // finishes either way.
        if (CatchCache.isMyVerify) {
            EventBus.getDefault().postSticky(EventConfig(15))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun resLayoutId(): Int = R.layout.activity_verify_camera_preview2

    override fun initActivityComponent() {
        DaggerVerifyCameraPreview2Component
                .builder()
                .activityComponent(activityComponent)
                .meModel(MeModel())
                .build()
                .inject(this)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        mPresenter.setMView(this@VerifyCameraPreview2Activity)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val url = intent.extras?.getString("uri") ?: ""
        val imageUri = Uri.parse(url)
        Glide.with(this).load(imageUri).into(mPreCameraViewIv)

        mBackIv.setOnClickListener { finish() }
        mOkIv.setOnClickListener {
            // The guard keeps repeated taps from showing the loading dialog again while an upload
            // is running.
            if (!mLoadingDialog.isShowing) mLoadingDialog.showDialog()

            OSSUtils.getOssResponseUrl(this, imageUri)
                    .subscribe({ p ->
                        mPresenter.verificationPhoto(p as String? ?: "")
                    }, {
                        it.printStackTrace()
                        // The loading dialog is dismissed on this error path so the user can retry.
                        mLoadingDialog.cancelDialog()
                        ToastUtils.showToast("Failed to get the picture, you can retry or change")
                    })
        }

    }

    override fun verificationSuccess() = mVerifySuccessDialog.show()

    override fun verificationFailed(errorMsg: String) {
        // Confirming the failure dialog also runs gotoNext, so a failed verification still moves
        // on like a successful one.
        commonDialog = (CommonDialog.Builder(this)
                .setDialogContent(errorMsg)
                .setDialogConfirm("OK")
                .setDialogConfirmClick { gotoNext() }
                .build())
        commonDialog!!.showDialog()
    }
}

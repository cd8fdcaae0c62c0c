/*
 * Lets the user pick one photo and an optional caption and save them as a profile album update.
 * Tapping the image area asks for camera and image permissions, then opens CameraPreViewActivity
 * with busEvent 45. The picked Uri comes back as an EventBus event of type 45 and is uploaded
 * through OSSUtils, and a non-empty result is kept in ossPath. Done sends a UserRegisterEntity
 * built from ossPath and the caption to the presenter, whose callbacks close the screen on success
 * or show a dialog on failure.
 */
package com.quaribex.mcatch.ui.me

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import com.bumptech.glide.Glide
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.StringUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.inject.component.DaggerMyNoPhotoWallComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter
import com.quaribex.mcatch.mvp.view.me.MyNoPhotoWallView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity

import kotlinx.android.synthetic.main.activity_my_no_photo_wall.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyNoPhotoWallActivity:BaseMvpActivity<MyNoPhotoWallPresenter>(), MyNoPhotoWallView {
    override fun initView() {
        // The presenter gets this view before any click can call it. EventBus registration here is
        // paired with unregisterEventBus in onDestroy.
        mPresenter.setMView(this)
        registerEventBus()
        mBottomActionBar.setRightText("Done")
        mPhotoWallRemindTv.text =
            StringUtils.fromHtml("<font color=#FF000000 ><strong>Important notes: </strong></font><font color=#99040F28>Any nude, Sexually, Copyrighted, Violent, Underage and other inappropriate photos are not allowed. Thank you.</font>")
        initClick()
    }
    /**
     * True while an upload runs, set by event 45 and cleared on either upload outcome, so onResume
     * shows the spinner again when returning mid-upload.
     */
    var needLoading = false
    override fun onResume() {
        super.onResume()
    if(needLoading){
        showLoading()
    } else {
        hideLoading()
    }
    }
    /**
     * An empty string means no picture is chosen. Only a non-empty upload result sets it, and the
     * delete button clears it.
     */
    var ossPath = ""
    fun initClick() {
        mBottomActionBar.setOnRightTextViewClickListener {
            // The spinner is shown first and hidden again when no picture is chosen, so that case
            // never reaches the presenter.
            showLoading()
            if (ossPath.isEmpty()) {
                hideLoading()
                popToast.show("Please choose a picture")
                return@setOnRightTextViewClickListener
            }
            val entity = UserRegisterEntity()
            // For example, ossPath "x/y.jpg" gives album "0,x/y.jpg,1".
            entity.album = "0,$ossPath,1"
            // The caption is trimmed, so a caption of only spaces is sent as an empty string.
            val finalDis = mPhotoWallContentEtn.text.toString().trim()
            if(finalDis.isEmpty()){
                entity.album_introduction = ""
            } else {
                entity.album_introduction = finalDis
            }
            mPresenter.modifyPersonalProfileData(entity)
        }
        mDeleteIv.setOnClickListener {
            // Returns the screen to the no-picture state, so Done refuses until another upload
            // succeeds.
            mDeleteIv.visibility = View.GONE
            ossPath = ""
            mPhotoWallSdv.setImageBitmap(null)
        }
        mPhotoWallSdv.setOnClickListener{
            // On API 33 and later READ_MEDIA_IMAGES is requested in place of the storage
            // permissions. The camera screen opens only when the combined result is true, and
            // errors are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                    .subscribe({
                        if (it) {
                            val intent = Intent(this, CameraPreViewActivity::class.java)
                            // 45 is the event type that onAvatarEvent waits for.
                            intent.putExtra("busEvent", 45)
                            startActivity(intent)
                        }
                    }, {
                        it.printStackTrace()
                    })
            } else {
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe({
                        if (it) {
                            val intent = Intent(this, CameraPreViewActivity::class.java)
                            intent.putExtra(
                                "busEvent",
                                45
                            )
                            startActivity(intent)
                        }
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }
    override fun resLayoutId(): Int {
        return R.layout.activity_my_no_photo_wall
    }

    override fun initActivityComponent() {
        // Builds the Dagger component with MeModel and injects this activity.
        DaggerMyNoPhotoWallComponent.builder().activityComponent(activityComponent).meModel(MeModel()).build().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }
    /**
     * Runs on the main thread, so it can update views directly. Event types other than 45 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onAvatarEvent(eventConfig: EventConfig) {
        when (eventConfig.getEventType()) {
            // Picked image Uri coming back from CameraPreViewActivity
            45 -> {
                needLoading = true
                // Assumes the event object is a Uri. The preview is later loaded from this local
                // Uri, not from the uploaded path.
                val uri = eventConfig.getEventObject() as Uri
                val observable = OSSUtils.getOssResponseUrl(this, uri)
                observable.subscribe({
                    // A null or empty result shows a toast and keeps any earlier ossPath.
                    if(it!=null && it.isNotEmpty()) {
                        ossPath = it
                        mDeleteIv.visibility = View.VISIBLE
                        Glide.with(this).load(uri).into(mPhotoWallSdv)
                    } else {
                        ToastUtils.showToast("Image acquisition failed")
                    }
                    needLoading = false
                    hideLoading()
                }, {
                    needLoading = false
                    it.printStackTrace()
                    hideLoading()
                })
            }
        }
    }

    override fun onUpdateSuccess(msg: String?) {
        // The event is posted sticky, so a subscriber that registers later still receives type 17.
        // The screen then closes.
        EventBus.getDefault().postSticky(EventConfig(17))
        hideLoading()
        finish()
    }

    override fun onUpdateFailed(msg: String?) {
        hideLoading()
        // A null or empty message only hides the spinner and shows no dialog. The dialog's confirm
        // handler does nothing extra.
        if (msg!=null && msg.isNotEmpty()) {
            val dialog = CommonDialog.Builder(this).setDialogContent(msg).setDialogConfirm("OK").setDialogConfirmClick {

            }.build()
            dialog!!.showDialog()
        }
    }

    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
    }
}

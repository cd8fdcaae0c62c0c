/*
 * Lets the user replace, re-describe or delete one photo-wall album entry passed in through the
 * intent. Tapping the edit icon asks for permissions and opens the camera preview screen, which
 * posts the chosen image back over EventBus as event type 46. onAvatarEvent then uploads that
 * image through OSSUtils and keeps the returned URL. Save and delete send an album string to the
 * presenter. The presenter answers through onUpdateSuccess, which finishes the screen, or
 * onUpdateFailed, which shows a dialog; the needLoading and isDelete fields carry state between
 * these callbacks and the click handlers.
 */
package com.quaribex.mcatch.ui.me

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.DateUtils
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.inject.component.DaggerMyPhotoWallActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter
import com.quaribex.mcatch.mvp.view.me.MyNoPhotoWallView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity
import com.quaribex.mcatch.widget.BottomActionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPhotoWallActivity : BaseMvpActivity<MyNoPhotoWallPresenter>(), MyNoPhotoWallView {

    override fun resLayoutId(): Int {
        return R.layout.activity_my_photo_wall
    }

    var mPhotoWall: PersonalProfileBean.AlbumBean? = null
    /**
     * Set by the click handlers so that onUpdateSuccess knows whether a deletion or a save has
     * finished.
     */
    var isDelete = false
    /**
     * True while an upload is in progress, so that onResume can restore the loading indicator.
     */
    var needLoading =false
    /**
     * Stays empty until an upload returns a URL; when set, it takes priority over the entry's
     * original url.
     */
    var mPhotoWallUrl: String = ""

    override fun initActivityComponent() {
        // Builds the Dagger component that injects mPresenter, which initView then binds to this
        // view.
        DaggerMyPhotoWallActivityComponent
            .builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun initView() {
        registerEventBus()
        mPresenter.setMView(this)

        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightText("Save")
        // The unchecked cast throws if the extra is missing, so every caller must pass the album
        // entry.
        mPhotoWall = intent.getSerializableExtra("mPhotoWall") as PersonalProfileBean.AlbumBean
        if (!mPhotoWall?.url.isNullOrEmpty()) {
            var mPhotoIv:SimpleDraweeView = findViewById(R.id.mPhotoWallSdv)
            mPhotoIv.setImageURI(mPhotoWall!!.url)
        }
        if (!mPhotoWall?.c_time.isNullOrEmpty()) {
            var mTimeTv:TextView=findViewById(R.id.mTimeTv)
            mTimeTv.text =
                DateUtils.formatDate(mPhotoWall!!.c_time.toLong(), DateUtils.FORMAT_MMHHMMSS)
        }
        if (!mPhotoWall?.introduction.isNullOrEmpty()) {
            var mIntroduceEtn:EditText =findViewById(R.id.mIntroduceEtn)
            mIntroduceEtn.setText(mPhotoWall?.introduction)
        }
        initClick()
    }

    override fun onResume() {
        // The upload callback may run while the camera screen is on top, so the loading state is
        // reapplied here when this screen returns.
        super.onResume()
        if(needLoading){
            showLoading()
        }else{
            hideLoading()
        }
    }

    fun initClick() {
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener { view ->

            if (mPhotoWall?.url.isNullOrEmpty() && mPhotoWallUrl.isEmpty()) {
                this.popToast.show("Please choose a picture")
                return@setOnRightTextViewClickListener
            }
            val edit = findViewById<EditText>(R.id.mIntroduceEtn)
            val des = edit.text.toString().trim()
            val params = UserRegisterEntity()

            if (mPhotoWallUrl.isNotEmpty()) {
                // The album string is id, URL, flag; for example, id 5 with an uploaded URL u
                // gives "5,u,1".
                params.album = "${mPhotoWall?.id},${mPhotoWallUrl},1"
            } else {
                params.album = "${mPhotoWall?.id},${mPhotoWall?.url},1"
            }
            if (des.isNotEmpty()) {
                params.album_introduction = des
            } else {
                // An empty introduction is sent explicitly as an empty string.
                params.album_introduction = ""
            }
            // Cleared because an earlier delete may have set it, and the success callback must not
            // report a deletion for a save.
            isDelete = false
            mPresenter.modifyPersonalProfileData(params)
            showLoading()
        }
        findViewById<ImageView>(R.id.mDeleteIv).setOnClickListener {
            isDelete = true
            val params = UserRegisterEntity()
            // Flag 2 marks a deletion, where save uses flag 1.
            params.album = "${mPhotoWall?.id},${mPhotoWallUrl},2"
            mPresenter.modifyPersonalProfileData(params)

        }

        findViewById<ImageView>(R.id.mEditPhotoWallIv).setOnClickListener {
            // API 33 and higher use READ_MEDIA_IMAGES; older versions request the external storage
            // permissions instead.
            if (Build.VERSION.SDK_INT >= 33) {
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    .subscribe({ granted: Boolean ->
                        if (granted) {
                            val intent = Intent(this, CameraPreViewActivity::class.java)
                            // event type the camera screen posts back with the picked image
                            intent.putExtra("busEvent", 46)
                            startActivity(intent)
                        }
                    }, { e: Throwable -> e.printStackTrace() })
            } else {
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe({ granted: Boolean ->
                        if (granted) {
                            val intent = Intent(this, CameraPreViewActivity::class.java)
                            // Must match the event type that onAvatarEvent filters on.
                            intent.putExtra("busEvent", 46)
                            startActivity(intent)
                        }
                    }, { e: Throwable -> e.printStackTrace() })
            }
        }
    }


    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
    }

    override fun onUpdateSuccess(msg: String?) {
        hideLoading()
        if (isDelete)
            ToastUtils.showToast("Deletion succeeded ")
        // Posted sticky so that a subscriber which registers later still receives the update
        // notice.
        EventBus.getDefault().postSticky(EventConfig(17))
        finish()
    }

    override fun onUpdateFailed(msg: String?) {
        hideLoading()
        // A failure with a null or empty message only hides the loading indicator.
        if (!msg.isNullOrEmpty()) {
            val dialog = CommonDialog.Builder(this)
                .setDialogContent(msg)
                .setDialogConfirm("OK")
                .setDialogConfirmClick { }
                .build()
            dialog.showDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so a destroyed activity receives no further
        // events.
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onAvatarEvent(eventConfig: EventConfig) {
        // Every other event type is ignored.
        if (eventConfig.eventType == 46) {
            needLoading = true
            // The camera screen must send a Uri as the payload, otherwise this cast throws.
            val uri: Uri = eventConfig.eventObject as Uri
            val value = OSSUtils.getOssResponseUrl(this, uri)
            value.subscribe({ ossUrl ->
                if (!ossUrl.isNullOrEmpty()) {
                    mPhotoWallUrl = ossUrl
                    findViewById<ImageView>(R.id.mDeleteIv).visibility =View.VISIBLE
                    // The preview loads the local Uri rather than the uploaded URL.
                    Glide.with(this)
                        .load(uri)
                        .into(findViewById<SimpleDraweeView>(R.id.mPhotoWallSdv))
                } else {
                    ToastUtils.showToast("Image acquisition failed")
                }
                // Both the success and error paths clear needLoading, so onResume stops showing
                // the indicator.
                needLoading =false
                hideLoading()
            }, { throwable ->
                needLoading =false
                throwable.printStackTrace()
                hideLoading()
            })
        }
    }
}

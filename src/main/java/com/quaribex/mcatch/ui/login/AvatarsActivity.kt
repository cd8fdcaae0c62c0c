/*
 * Registration step where the user must choose an avatar before moving on to the profile screen.
 * The avatar can be one of the server's default images, shown in a popup once the presenter loads
 * them, or a photo taken on the camera page. Results arrive as EventBus events: code 42 uploads
 * the photo through OSSUtils, code 29 applies a default avatar, and code 4 closes this screen. The
 * chosen id or uploaded URL is kept in avatar and forwarded with the login extras to
 * ProfileActivity. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.quaribex.mcatch.ui.login

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import code.shiming.com.imageloader471.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean
import com.quaribex.mcatch.inject.component.DaggerUserAvatarComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.listener.MyAnimatorListener
import com.quaribex.mcatch.mvp.presenter.login.AvatarPresenter
import com.quaribex.mcatch.mvp.view.login.AvatarView
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.dialog.SelectUserDefaultAvatarPop
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AvatarsActivity : BaseMvpActivity<AvatarPresenter>(), AvatarView,
    SelectUserDefaultAvatarPop.AvatarDataCallback {
    private lateinit var userDefaultAvatarPop: SelectUserDefaultAvatarPop
    /**
     * Holds either a default avatar's id or the URL string returned by the upload. Null or empty
     * blocks the submit action.
     */
    private var avatar: String? = null
    /**
     * True from the start of an upload until it succeeds or fails. onResume reads it to show the
     * loading view again when the user comes back from the camera page mid-upload.
     */
    private var needLoading: Boolean = false

    override fun initActivityComponent() {
        DaggerUserAvatarComponent.builder()
            .activityComponent(activityComponent)
            .userModel(UserModel())
            .build()
            .inject(this)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        registerEventBus()
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        mPresenter.setMView(this)
        userDefaultAvatarPop = SelectUserDefaultAvatarPop(this)
        userDefaultAvatarPop.setOnAvatarDataCallback(this)
        // Runs asynchronously; the list reaches the popup through onSuccess.
        mPresenter.getDefaultAvatarImg()
        findViewById<Button>(R.id.buttonAvatar).setOnClickListener {
            userDefaultAvatarPop.showPop(view = this.window.decorView)
        }
        findViewById<ImageView>(R.id.imageCamera).setOnClickListener {
            // The permission request waits until the click's scale animation has finished.
            AnimationUtils.scaleAnimViewClick(it).addListener(object : MyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // API 33 and above ask for READ_MEDIA_IMAGES instead of the older external
                    // storage pair.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val rxPermissions = RxPermissions(this@AvatarsActivity)
                        rxPermissions.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ).subscribe {
                            // RxPermissions emits true only when every requested permission is
                            // granted. If any is denied, nothing happens and no message is shown.
                            if (it) {
                                val intent =
                                    Intent(this@AvatarsActivity, CameraPreViewActivity::class.java)
                                // event code the camera page posts back with the picked image
                                intent.putExtra("busEvent", 42)
                                this@AvatarsActivity.startActivity(intent)
                            }
                        }
                    } else {
                        val rxPermissions = RxPermissions(this@AvatarsActivity)
                        rxPermissions.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe {
                            if (it) {
                                val intent =
                                    Intent(this@AvatarsActivity, CameraPreViewActivity::class.java)
                                // Same event code as the API 33 branch, so onAvatarEvent handles
                                // the returned image the same way.
                                intent.putExtra("busEvent", 42)
                                this@AvatarsActivity.startActivity(intent)
                            }
                        }
                    }

                }
            })
        }

        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {
            if (avatar.isNullOrEmpty()) {
                popToast.show("Avatar is required.Please add your Avatar")
                return@setOnRightTextViewClickListener
            }
            // Login extras are passed on unchanged. Any that are missing are forwarded as null.
            val email = intent.getStringExtra("email")
            val password = intent.getStringExtra("password")
            val fbUserId = intent.getStringExtra("fb_userid")
            startActivity(Intent(this, ProfileActivity::class.java).apply {
                putExtra("avatar", avatar)
                putExtra("email", email)
                putExtra("fb_userid", fbUserId)
                putExtra("password", password)
            })
        }


    }

    override fun onResume() {
        super.onResume()
        if (needLoading) {
            showLoading()
        }
    }

    override fun onSuccess(defaultAvatars: MutableList<UserDefaultAvatarBean>) {
        // An empty result leaves the popup's current data untouched.
        if (defaultAvatars.isNotEmpty()) {
            userDefaultAvatarPop.setData(defaultAvatars)
        }
    }

    override fun onAvatarData(avatar: UserDefaultAvatarBean?) {
        // A null bean clears the selection, which makes the submit check fail again.
        this.avatar = avatar?.id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onAvatarEvent(eventConfig: EventConfig) {
        // 42: image from the camera page, 4: registration flow finished, 29: default avatar picked
        if (eventConfig.eventType == 42) {
            // Set before the upload starts, so a resume during the upload shows the loading view
            // again.
            needLoading = true
            // The camera event's payload must be a Uri; any other type makes this cast throw.
            val url = eventConfig.eventObject as Uri
            // On success the local Uri is shown at once, but the remote URL returned by the upload
            // is what gets stored as the avatar.
            OSSUtils.getOssResponseUrl(this, url).subscribe({
                Glide.with(this).load(url)
                    .into(findViewById<SimpleDraweeView>(R.id.imageAvatar))
                avatar = it
                needLoading = false
                hideLoading()
            }, {
                // On failure avatar keeps its earlier value, so a previously picked default avatar
                // stays valid.
                needLoading = false
                hideLoading()
                it.printStackTrace()
                ToastUtils.showToast("Failed to get the picture, you can choose the default avatar")
            })
        } else if (eventConfig.eventType == 4) {
            this@AvatarsActivity.finish()
        } else if (eventConfig.eventType == 29) {
            // The default-avatar event carries the whole bean. Its image is shown with the
            // placeholder drawable, and its id becomes the avatar.
            val defaultAvatarBean = eventConfig.eventObject as UserDefaultAvatarBean
            ImageLoader.getInstance().displayImageByNet(
                this, defaultAvatarBean.img, findViewById<SimpleDraweeView>(R.id.imageAvatar),
                R.mipmap.register_avatar_placeholder,
                FitCenter()
            )
            avatar = defaultAvatarBean.id
        }

    }


    override fun resLayoutId(): Int {
        return R.layout.activity_register_avatars
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with registerEventBus in initView, so events stop reaching this activity once it
        // is destroyed.
        unregisterEventBus()
    }
}

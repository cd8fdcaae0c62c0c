/*
 * Builds the account settings list and sends taps on its rows to other screens, to a
 * notification-settings request or to a share popup. initView fills MySettingAdapter with rows
 * whose order depends on the needChangePassword intent extra, and the click handler in initClick
 * must map positions against that same order. Sharing runs through two paths, a Facebook share
 * callback and an EventBus event of type 10, and both call the presenter's shareApp. The EventBus
 * subscription opened in initView is closed in onDestroy, and onActivityResult forwards results so
 * the Facebook callback can fire.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.bribenex.base.common.AppManager
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.MySettingAdapter
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean
import com.quaribex.mcatch.data.protocal.entity.MySettingCategoryEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.inject.component.DaggerMySettingActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.listener.FacebookShareManager
import com.quaribex.mcatch.mvp.presenter.me.MySettingPresenter
import com.quaribex.mcatch.mvp.view.me.MySettingView
import com.quaribex.mcatch.ui.login.LoginActivity
import com.quaribex.mcatch.ui.login.ResetPasswordActivity
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.dialog.SharePopWindow

import io.rong.imkit.RongIM

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySettingActivity : BaseMvpActivity<MySettingPresenter>(),
        MySettingView {

    val mMySettingAdapter: MySettingAdapter by lazy { MySettingAdapter() }
    val mShareDialog: SharePopWindow by lazy { SharePopWindow(this) }

    /**
     * Defaults to true, so the Change Password row is shown unless the launching intent says
     * otherwise; it is read again on every row tap to pick the position mapping.
     */
    var needChangePassword: Boolean = true

    override fun resLayoutId(): Int {
        return R.layout.activity_my_setting
    }

    override fun initActivityComponent() {
        DaggerMySettingActivityComponent.builder()
                .activityComponent(activityComponent)
                .meModel(MeModel())
                .build()
                .inject(this)
    }

    override fun initView() {
        registerEventBus()
        mPresenter.setMView(this)
        // A successful Facebook share reports back to the presenter; cancel and error are ignored.
        FacebookShareManager.getInstance().initFacebookShare(this,object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                mPresenter.shareApp()
            }
            override fun onCancel() {
            }
            override fun onError(error: FacebookException?) {
            }
        })
        // The bottom bar's right-hand action is hidden because this screen has no save step.
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightVisible(false)
        // A missing email extra becomes an empty string, so the Email row still appears with a
        // blank value.
        val email = intent.getStringExtra("email") ?: ""
        needChangePassword = intent.getBooleanExtra("needChangePassword", true)
        mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.set_notification, "Message Notification", ""))
        mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.icon_my_edit, "Privacy Setting", ""))
        mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.set_email, "Email", email))
        // Inserting this row shifts About and Share App down by one: with the flag true Share App
        // is position 5, with it false it is position 4.
        if (needChangePassword) {
            mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.set_password, "Change Password", ""))
        }
        mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.set_about, "About", ""))
        mMySettingAdapter.addData(MySettingCategoryEntity(R.mipmap.icon_my_share, "Share App", ""))
        val mSettingRv = findViewById<RecyclerView>(R.id.mSettingRv)
        mSettingRv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSettingRv.adapter = mMySettingAdapter
        initClick()
    }

    fun initClick() {
        // Logging out removes the four stored session keys, logs out of the RongIM client and
        // calls deleteAllConversation on the local chat database before going to the login screen.
        findViewById<Button>(R.id.mExitBtn).setOnClickListener {
            SPUtil.remove("isLogin")
            SPUtil.remove("user_id")
            SPUtil.remove("token")
            SPUtil.remove("rong_token")
            RongIM.getInstance().logout()

            CatchDatabase.getInstance(this@MySettingActivity).getChatConversations().deleteAllConversation()

            startActivity(Intent(this@MySettingActivity, LoginActivity::class.java))
            AppManager.getInstance().finishAllActivity()
        }
        // Positions are tied to the rows added in initView, so both branches must change whenever
        // a row there is added, removed or reordered.
        mMySettingAdapter.setOnItemClickListener { _, _, position ->
            if (needChangePassword) {
                when (position) {
                    // The notification row first asks the presenter for the current settings; the
                    // settings screen opens only when onSettingNotification receives them.
                    0 ->//消息通知
                        mPresenter.getSettingNotification()
                    1 ->
                        startActivity(Intent(this@MySettingActivity, MyPrivacySettingActivity::class.java))
                    // Changing the email goes through password verification first, which then
                    // opens the email change screen.
                    2 ->//更换邮件
                        startActivity(Intent(this@MySettingActivity, MyVerifyPasswordActivity::class.java))
                    3 ->//更换密码
                        startActivity(Intent(this@MySettingActivity, ResetPasswordActivity::class.java))
                    4 ->
                        startActivity(Intent(this@MySettingActivity, AboutActivity::class.java))   //关于
                    5 -> {//分享App
                        // The isShowing check keeps repeated taps from opening a second share
                        // popup; the stored user_id, or an empty string if none is stored, is
                        // passed to it.
                        if (!mShareDialog.isShowing) {
                            mShareDialog.showPop(this@MySettingActivity, window.decorView.findViewById(android.R.id.content), "", SPUtil.getString("user_id", "") ?: "")
                        }
                    }
                }
            } else {
                // Five-row list without Change Password, so About and Share App sit one position
                // earlier than in the branch above.
                when (position) {
                    0 ->
                        mPresenter.getSettingNotification()
                    1 ->
                        startActivity(Intent(this@MySettingActivity, MyPrivacySettingActivity::class.java))
                    2 ->//更换邮件
                        startActivity(Intent(this@MySettingActivity, MyVerifyPasswordActivity::class.java))
                    3 ->
                        startActivity(Intent(this@MySettingActivity, AboutActivity::class.java))
                    4 -> {//分享
                        if (!mShareDialog.isShowing) {
                            mShareDialog.showPop(this@MySettingActivity, window.decorView.findViewById(android.R.id.content), "", SPUtil.getString("user_id", "") ?: "")
                        }
                    }
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook's share dialog returns its outcome through activity results; forwarding them
        // here lets the callback registered in initView fire.
        FacebookShareManager.getInstance().onActivityResult(requestCode,resultCode,data)
    }

    /**
     * Shows a confirmation dialog whose confirm handler is empty.
     */
    override fun onShareSuccess() {
        CommonDialog.Builder(this).setDialogContent("Share app successful")
                .setDialogConfirm("OK").setDialogConfirmClick {

                }.build().show()
    }

    override fun onSettingNotification(notificationSettingBean: NotificationSettingBean) {
        val intent = Intent(this, MyMessageNotificationActivity::class.java)
        // putExtra accepts the bean here only because NotificationSettingBean is Serializable or
        // Parcelable.
        intent.putExtra("messagenotification", notificationSettingBean)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView so the subscriber is not left registered after
        // the activity is destroyed.
        unregisterEventBus()
    }

    /**
     * Runs on the main thread; only events whose type is 10 trigger shareApp, the same call made
     * after a Facebook share succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwitterEvent(eventConfig: EventConfig) {
        if (eventConfig.eventType ==  10) {
            mPresenter.shareApp()
        }

    }
}

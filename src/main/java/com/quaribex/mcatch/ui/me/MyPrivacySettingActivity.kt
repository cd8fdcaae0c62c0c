/*
 * Builds a privacy settings screen whose two option popups send setting changes through the
 * presenter and mirror confirmed results into a local settings bean. The bean starts with all
 * fields "1" until the presenter's fetch calls back, and each popup reads it when opened to
 * preselect an option. Second options in both popups are gated on the stored "isvip" flag,
 * otherwise the VIP dialog opens, and that dialog reports purchases back through reportServer and
 * paySuccess. Account deletion success clears stored session keys and chat conversations before
 * closing all activities and opening a web page.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.bribenex.base.common.AppManager
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.inject.component.DaggerMyPrivacySettingActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.SettingNotificationPresenter
import com.quaribex.mcatch.mvp.view.me.PrivacySettingView
import com.quaribex.mcatch.ui.login.WebViewActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.dialog.DeleteAccountPopWindow
import com.quaribex.mcatch.widget.dialog.PermissionMeChatPopWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import org.greenrobot.eventbus.EventBus

class MyPrivacySettingActivity : BaseMvpActivity<SettingNotificationPresenter>(),
    PaymentUtil.OnPayListener<PurchaseEntity>, PrivacySettingView {

    private lateinit var mMessageMeOptions: PermissionMeChatPopWindow
    private lateinit var mOnlineStatusOptions: PermissionMeChatPopWindow

    /**
     * Holds the values shown as preselected; replaced whole by onSettingNotification and patched
     * per field by onSettingNotificationSuccess.
     */
    private var mNotificationSettingBean = NotificationSettingBean("1", "1", "1", "1", "1", "1")
    /**
     * Created on first use, which is the first onResume, since onResume queries purchases every
     * time the screen returns to the foreground.
     */
    val mVipDialog by lazy { VipDialog(this, this) }
    val mDeleteAccountPopWindow by lazy { DeleteAccountPopWindow(this) }
    /**
     * Forwards the feedback text unchanged to the presenter's deleteAccount call.
     */
    var blockFeedback: (String) -> Unit = { deleteAccountFeedback: String ->
        mPresenter.deleteAccount(deleteAccountFeedback)
    }

    override fun initActivityComponent() {
        DaggerMyPrivacySettingActivityComponent.builder()
            .activityComponent(getActivityComponent())
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_my_privacy_setting
    }

    override fun initView() {
        // Set before any presenter request so that the fetch result and setting callbacks reach
        // this activity.
        mPresenter.mView = this
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightVisible(false)

        mPresenter.getSettingNotification()
        mMessageMeOptions = PermissionMeChatPopWindow.Builder(this)
            .setTitle("Who can initiate a chat with me")
            .setOption1("Matches & VIP")
            .setOption2("Anyone")
            .builder()
            .setOnPermissionClickListener(object : PermissionMeChatPopWindow.OnPermissionClickListener {
                // The first option sends status 2 and the second sends status 1 for type 5, so the
                // order of options is the reverse of the status numbers.
                override fun clickOption1() {
                    mPresenter.settingNotification(5, 2)
                }

                override fun clickOption2() {
                    // Non-VIP users get the purchase dialog instead of a request, so no status
                    // change is sent and the bean stays as it was.
                    if (SPUtil.getBoolean("isvip")) {
                        mPresenter.settingNotification(5, 1)
                    } else {
                        mVipDialog.show()
                    }
                }
            })
        mOnlineStatusOptions = PermissionMeChatPopWindow.Builder(this)
            .setTitle("My Online Status")
            .setOption1("Show")
            .setOption2("Hide")
            .builder()
            .setOnPermissionClickListener(object : PermissionMeChatPopWindow.OnPermissionClickListener {
                override fun clickOption1() {
                    mPresenter.settingNotification(6, 1)
                }

                // For type 6 the mapping is direct: the first option sends 1 and the second sends
                // 2.
                override fun clickOption2() {
                    if (SPUtil.getBoolean("isvip")) {
                        mPresenter.settingNotification(6, 2)
                    } else {
                        mVipDialog.show()
                    }
                }
            })
        initClick()
    }

    fun initClick() {
        findViewById<TextView>(R.id.mMessageMeTv).setOnClickListener {
            // The isShowing check keeps repeated taps from opening the popup twice.
            if (!mMessageMeOptions.isShowing) {
                // The stored receive_message string is passed straight through as the selected
                // index, e.g. "2" preselects index "2".
                mMessageMeOptions.setSelectedIndex(mNotificationSettingBean.receive_message)
                mMessageMeOptions.showPop(this@MyPrivacySettingActivity, window.decorView.findViewById(android.R.id.content))
            }
        }

        findViewById<TextView>(R.id.mOnlineStatusTv).setOnClickListener {
            if (!mOnlineStatusOptions.isShowing) {
                // Maps the stored online_status to the other index: "1" preselects "2", and any
                // other value, including an unexpected one, preselects "1".
                if (mNotificationSettingBean.online_status == "1") {
                    mOnlineStatusOptions.setSelectedIndex("2")
                } else {
                    mOnlineStatusOptions.setSelectedIndex("1")
                }
                mOnlineStatusOptions.showPop(this@MyPrivacySettingActivity, window.decorView.findViewById(android.R.id.content))
            }
        }

        findViewById<TextView>(R.id.mManageSubscriptionTv).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.mDeleteAccountTv).setOnClickListener {
            if (!mDeleteAccountPopWindow.isShowing) {
                mDeleteAccountPopWindow.showPop(this@MyPrivacySettingActivity, window.decorView.findViewById(android.R.id.content))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVipDialog.queryPurchase()
    }

    /**
     * Null fields fall back to defaults before the report: empty strings, "0" for money and 2 for
     * type; needToast is not read.
     */
    override fun reportServer(purchaseHistory: PurchaseHistoryBean, needToast: Boolean) {
        mPresenter.googlePay(
            purchaseHistory.packageName ?: "",
            purchaseHistory.productId ?: "",
            purchaseHistory.purchaseToken ?: "",
            purchaseHistory.money ?: "0",
            purchaseHistory.type ?: 2,
            purchaseHistory.orderId ?: ""
        )
    }

    override fun delAccountSuccess() {
        // The session keys are removed before activities close so that no later screen still finds
        // the old login.
        SPUtil.remove("isLogin")
        SPUtil.remove("user_id")
        SPUtil.remove("token")
        CatchDatabase.getInstance(this).getChatConversations().deleteAllConversation()
        // Runs before startActivity, so the web view opens after every tracked activity has been
        // finished.
        AppManager.getInstance().finishAllActivity()
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.dating-app.example/tinder.html")
        startActivity(intent)
    }

    override fun paySuccess() {
        // Updates the local flag that gates the second popup options, then posts a sticky event so
        // that subscribers registering later still receive it.
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    override fun onCancel() {
    }

    override fun onError() {
    }

    /**
     * Replacing the reference means later popup openings preselect from the server's values rather
     * than the "1" defaults.
     */
    override fun onSettingNotification(notificationSettingBean: NotificationSettingBean) {
        mNotificationSettingBean = notificationSettingBean
    }

    override fun onSettingNotificationFailed(type: Int, status: Int) {
    }

    // type 5: who can start a chat, type 6: online status
    override fun onSettingNotificationSuccess(type: Int, status: Int) {
        // Only types 5 and 6 change the bean; other types are ignored, and failures in
        // onSettingNotificationFailed leave it unchanged.
        when (type) {
            6 -> {
                mNotificationSettingBean.online_status = status.toString()
            }
            5 -> {
                mNotificationSettingBean.receive_message = status.toString()
            }
        }
    }

    override fun onSuccess(data: PurchaseEntity) {
    }


}

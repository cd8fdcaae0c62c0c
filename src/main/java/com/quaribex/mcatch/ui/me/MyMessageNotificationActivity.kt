/*
 * Shows three notification switches, one each for new messages, likes and visitors. Each switch is
 * sent to the presenter as type 2, 3 or 4, with status 1 for on and 2 for off. The initial states
 * come from a NotificationSettingBean extra, where "1" means on. Each switch change calls
 * mPresenter.settingNotification. The presenter then calls back here: on success, the switch is
 * set to the sent status; on failure, the switch is reverted with its listeners detached, and
 * initClick reattaches them. onSettingNotification sets all three switches at once from a bean.
 */
package com.quaribex.mcatch.ui.me

import android.content.Intent

import com.bribenex.base.common.AppManager
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.inject.component.DaggerSettingNotificationComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.SettingNotificationPresenter
import com.quaribex.mcatch.mvp.view.me.PrivacySettingView
import com.quaribex.mcatch.mvp.view.me.SettingNotificationView
import com.quaribex.mcatch.ui.login.LoginActivity

import kotlinx.android.synthetic.main.activity_my_message_notification.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyMessageNotificationActivity : BaseMvpActivity<SettingNotificationPresenter>(), SettingNotificationView, PrivacySettingView {

    override fun resLayoutId(): Int = R.layout.activity_my_message_notification

    override fun initActivityComponent() {
        // Builds the Dagger graph that fills mPresenter, which initView and every switch listener
        // rely on.
        DaggerSettingNotificationComponent.builder().activityComponent(activityComponent).meModel(MeModel()).build().inject(this)
    }

    override fun initView() {
        // Registers this activity as the view, so the presenter's success, failure and refresh
        // callbacks arrive here.
        mPresenter.setMView(this)
        mBottomActionBar.setRightVisible(false)
        // The switches are set here, before initClick attaches listeners, so showing the initial
        // state sends no requests. A missing bean or a field other than "1" leaves a switch off.
        if (intent.hasExtra("messagenotification")) {
            val settingNotification = intent.getParcelableExtra<NotificationSettingBean>("messagenotification")
            mNewMessageSwitch.isChecked = settingNotification?.message == "1"
            mNewLikeSwitch.isChecked = settingNotification?.like == "1"
            mNewVisitorsSwitch.isChecked = settingNotification?.visitor == "1"
        }

        initClick()
    }


    fun initClick() {
        // Every check change sends a request, including changes made by the success and refresh
        // callbacks below, since those also fire this listener.
        mNewMessageSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // For example, turning the message switch on sends (2, 1) and turning it off sends
                // (2, 2).
                mPresenter.settingNotification(2, 1)
            } else {
                mPresenter.settingNotification(2, 2)
            }
        }
        mNewLikeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mPresenter.settingNotification(3, 1)
            } else {
                mPresenter.settingNotification(3, 2)
            }
        }
        mNewVisitorsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mPresenter.settingNotification(4, 1)
            } else {
                mPresenter.settingNotification(4, 2)
            }
        }
    }

    override fun delAccountSuccess() {
        SPUtil.remove("isLogin")
        SPUtil.remove("user_id")
        SPUtil.remove("token")
        CatchDatabase.getInstance(this).chatConversations.deleteAllConversation()
        startActivity(Intent(this, LoginActivity::class.java))
        AppManager.getInstance().finishAllActivity()
    }

    override fun paySuccess() {
    }

    override fun onSettingNotification(notificationSettingBean: NotificationSettingBean) {
        // Moves the switch updates onto the main thread, whichever thread delivers the callback.
        GlobalScope.launch(Dispatchers.Main) {
            mNewMessageSwitch.isChecked = notificationSettingBean.message == "1"
            mNewLikeSwitch.isChecked = notificationSettingBean.like == "1"
            mNewVisitorsSwitch.isChecked = notificationSettingBean.visitor == "1"
        }
    }

    /**
     * 设置通知成功 分2（新消息 ）3（新点赞）4（新访客）
     * 修改值 1（开） 2（关）
     */
    override fun onSettingNotificationSuccess(type: Int, status: Int) {
        // If the switch already shows the sent status, as after a user toggle, CompoundButton does
        // not call the listener again. For example, (3, 2) unchecks the like switch.
        when (type) {
            2 -> {
                mNewMessageSwitch.isChecked = (status == 1)
            }
            3 -> {
                mNewLikeSwitch.isChecked = (status == 1)
            }
            4 -> {
                mNewVisitorsSwitch.isChecked = (status == 1)
            }
        }
    }

    /**
     * 设置通知失败 分2（新消息 ）3（新点赞）4（新访客）
     * 修改值 1（开） 2（关）
     */
    override fun onSettingNotificationFailed(type: Int, status: Int) {
        // The listeners are removed first, so reverting a switch below does not send another
        // request.
        mNewMessageSwitch.setOnCheckedChangeListener(null)
        mNewLikeSwitch.setOnCheckedChangeListener(null)
        mNewVisitorsSwitch.setOnCheckedChangeListener(null)
        when (type) {
            2 -> {
                // Restores the state from before the change. For example, a failed (2, 1) unchecks
                // the message switch.
                mNewMessageSwitch.isChecked = !(status == 1)
            }
            3 -> {
                mNewLikeSwitch.isChecked = !(status == 1)
            }
            4 -> {
                mNewVisitorsSwitch.isChecked = !(status == 1)
            }
        }
        // Reattaches all three listeners, so later user changes send requests again.
        initClick()
    }
}

/*
 * Shows a list of questions fetched by the presenter, collects the user's answers from the adapter
 * and submits them as one string. It also reacts to two EventBus events, and on submit either
 * opens a verification dialog or closes. The presenter's view must be set and the event bus
 * registered in initView before any callback or event can reach this activity. mQuestions is the
 * shared state: the presenter result fills it, onQuestionAnswer edits it in place, and the bottom
 * bar reads it to build the submission. When type is 1, the dialog's camera path leads on to
 * onImageEvent through event type 47.
 */
package com.quaribex.mcatch.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.RegisterQuestionsAdapter
import com.quaribex.mcatch.data.protocal.bean.UserQuestBean
import com.quaribex.mcatch.inject.component.DaggerUserQuestionComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.login.QuestionPresenter
import com.quaribex.mcatch.mvp.view.login.QuestionView
import com.quaribex.mcatch.ui.app.MainActivity
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.dialog.VerificationDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionsActivity : BaseMvpActivity<QuestionPresenter>() ,QuestionView ,RegisterQuestionsAdapter.OnQuestionListener {

    /**
     * Created in initView, so it is null only before that runs.
     */
    var mAdapter: RegisterQuestionsAdapter? = null
    /**
     * Read from the "type" extra, and -1 when the extra is absent. A value of 1 gives the "Next"
     * label and the verification dialog after submit; any other value gives "Done" and closes the
     * screen.
     */
    var type: Int = -1

    override fun initActivityComponent() {
        DaggerUserQuestionComponent.builder()
            .activityComponent(activityComponent)
            .userModel(UserModel())
            .build()
            .inject(this)
    }

    override fun initView() {

        type = intent.getIntExtra("type", -1)

        // Must come before getUserQuestionList below, so that the list result is delivered to this
        // activity.
        mPresenter!!.setMView(this)

        // Paired with unregisterEventBus in onDestroy, and needed for onFinishEvent and
        // onImageEvent to receive anything.
        registerEventBus()

        //设置状态栏颜色
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.transparent)
        )

        mAdapter = RegisterQuestionsAdapter()
        findViewById<RecyclerView>(R.id.recyclerQuestions).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerQuestions).adapter = mAdapter

        if (type == 1) {
            findViewById<BottomActionBar>(R.id.bottomBar).setRightText("Next")
        } else {
            findViewById<BottomActionBar>(R.id.bottomBar).setRightText("Done")
        }
        findViewById<BottomActionBar>(R.id.bottomBar).let {
            it.setEnableBack(false)
            it.setOnRightTextViewClickListener { b ->
                if (mQuestions.isNotEmpty()) {
                    var string: String = ""
                    // Pairs are joined with ";", and no separator follows the last one. For ids 3
                    // and 5 with answers "A" and "B", the string is "3,A;5,B".
                    mQuestions.forEachIndexed { index, userQuestBean ->
                        string = if (index != mQuestions.size - 1) {
                            string + "${userQuestBean.id},${userQuestBean.answer};"
                        } else {
                            string + "${userQuestBean.id},${userQuestBean.answer}"
                        }
                    }
                    mPresenter.updateUserAnswerQuestion("2",string)
                }
            }
        }

        mAdapter?.setOnQuestionListener(this)

        mPresenter.getUserQuestionList()
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_questions
    }

    /**
     * Reused for the whole lifetime of the activity; getUserQuestionResult replaces its contents
     * rather than the list itself.
     */
    var mQuestions: ArrayList<UserQuestBean> = ArrayList()


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        if(verificationDialog!=null && verificationDialog.isShowing){
            verificationDialog.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(eventConfig: EventConfig) {
        // Both subscriber methods take EventConfig, so each receives every posted EventConfig and
        // filters it by eventType.
        if (eventConfig.eventType == 4) {
            finish()
        }
    }

    override fun getUserQuestionResult(userQuestBeans: MutableList<UserQuestBean>) {
        mQuestions.clear()
        mQuestions.addAll(userQuestBeans)
        mAdapter?.setNewData(mQuestions)
    }

    //提交答案成功
    override fun updateUserAnswerSuccess() {
        if (type == 1) {
            // The dialog is built lazily, on this first access.
            verificationDialog.show()
        } else {
            // Posted sticky, so a subscriber registered later still receives it.
            EventBus.getDefault().postSticky(EventConfig(17))
            finish()
        }
    }

    /**
     * The parameter type shadows the field of the same name and carries the chosen answer.
     * Position indexes mQuestions, so the adapter must list its items in the same order.
     */
    override fun onQuestionAnswer(position: Int, type: String) {
        var element = mQuestions[position]
        element.answer = type
        mQuestions[position] = element
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageEvent(eventConfig: EventConfig) {
        if (eventConfig.eventType == 47) {
            // Any eventObject that is not a Uri throws ClassCastException here.
            val mCurrentPhotoPath = eventConfig.eventObject as Uri
            val i = Intent(this, VerifyCameraPreview2Activity::class.java)
            val bundle = Bundle()
            bundle.putString("uri", mCurrentPhotoPath.toString())
            i.putExtras(bundle)
            startActivity(i)
        }
    }
    
    /**
     * Built on first access. The first callback posts sticky event 4, which closes this activity
     * and any other subscriber that finishes on 4, then opens MainActivity. The second callback
     * requests permissions and opens the camera screen with busEvent 47, the type that
     * onImageEvent handles.
     */
    val verificationDialog:VerificationDialog by lazy {
        VerificationDialog(this,{
            EventBus.getDefault().postSticky(EventConfig(4))
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        },{
            CatchCache.isMyVerify = false
            // From API 33, READ_MEDIA_IMAGES is requested in place of the external storage
            // permissions. RxPermissions emits true only when every requested permission is
            // granted.
            if (Build.VERSION.SDK_INT >= 33) {
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                    .subscribe { granted ->
                        if (granted) {
                            val i = Intent(this, CameraPreViewActivity::class.java)
                            i.putExtra("busEvent", 47)
                            i.putExtra("isVerify", true)
                            // Request code 1, but this activity does not override
                            // onActivityResult.
                            startActivityForResult(i, 1)
                        }
                    }
            } else {
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe { granted ->
                        if (granted) {
                            val i = Intent(this, CameraPreViewActivity::class.java)
                            i.putExtra("busEvent", 47)
                            i.putExtra("isVerify", true)
                            startActivityForResult(i, 1)
                        }
                    }
            }
        })
    }
}

/*
 * Collects a free-text reason for reporting either a user or an ad, and submits it through the
 * injected presenter. The "userid" extra decides which presenter call is used. Each edit to the
 * reason field posts a message to an inner Handler, which redraws the "n/500" counter. The
 * presenter answers through reportSuccess or reportError, each of which shows a dialog. Confirming
 * the success dialog returns RESULT_OK and closes the screen; confirming an error dialog closes it
 * without a result.
 */
package com.quaribex.mcatch.ui.home

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.component.DaggerHomeReportComponent
import com.quaribex.mcatch.inject.module.HomeModel
import com.quaribex.mcatch.mvp.presenter.home.HomeReportReasonPresenter
import com.quaribex.mcatch.mvp.view.home.HomeReportReasonView
import com.quaribex.mcatch.widget.BottomActionBar
import java.lang.ref.WeakReference

class HomeReportReasonActivity : BaseMvpActivity<HomeReportReasonPresenter>(), HomeReportReasonView {
    private lateinit var mTextLimitCountTv: TextView
    /**
     * Set once in initView from whether the "userid" extra is present. The submit click reads it
     * to pick userReport or reportAds.
     */
    private var isReportUser = false

    companion object {
        private const val TEXT_WATCHER_WHAT = 1
    }

    /**
     * Lazy, so the Handler is built on the first text change. That change arrives on the UI
     * thread, so the no-argument Handler binds to the main looper.
     */
    private val textWatcherHandler by lazy { TextWatcherHandler(this) }



    override fun initActivityComponent() {
        DaggerHomeReportComponent.builder()
            .activityComponent(activityComponent)
            .homeModel(HomeModel())
            .build()
            .inject(this)
    }

    override fun initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        mPresenter.setMView(this)
        // Holds a user id or an ad id, depending on which extra exists. It falls back to 0 when
        // the chosen extra has no int value.
        val userid: Int
        if (intent.hasExtra("userid")) {
            isReportUser = true
            userid = intent.getIntExtra("userid", 0)
        } else {
            isReportUser = false
            userid = intent.getIntExtra("adsId", 0)
        }
        mTextLimitCountTv = findViewById(R.id.mTextLimitCountTv)
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightText("Submit")
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {
            // Trimming makes whitespace-only input count as empty, so it is rejected before any
            // presenter call.
            val content = findViewById<EditText>(R.id.mReportReasonEtn).text.toString().trim()
            if (content.isEmpty()) {
                popToast.show("Please enter your report")
                return@setOnRightTextViewClickListener
            }
            if (isReportUser) {
                mPresenter.userReport(userid, content)
            } else {
                mPresenter.reportAds(userid, content)
            }

        }
        findViewById<EditText>(R.id.mReportReasonEtn).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change sends the untrimmed length as arg1. For example, typing "hi " gives
            // arg1 3, and the counter reads "3/500".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val msg = textWatcherHandler.obtainMessage()
                msg.what = TEXT_WATCHER_WHAT
                msg.arg1 = s.toString().length
                textWatcherHandler.sendMessage(msg)
            }

        })
    }

    override fun reportSuccess(userId: Int) {
        CommonDialog.Builder(this)
            .setDialogTitle("Thanks")
            .setDialogContent("catch has received your report.")
            .setDialogConfirm("OK")
            .setDialogConfirmClick {
                // Hands back the same intent that started this screen, so the caller gets its own
                // extras together with RESULT_OK.
                setResult(RESULT_OK, intent)
                finish()
            }.build().show()
    }

    override fun reportError(errorMsg: String) {
        // An empty message shows no dialog, and the screen stays open for another try.
        if (errorMsg.length > 0) {
            CommonDialog.Builder(this)
                .setDialogContent(errorMsg)
                .setDialogConfirm("OK")
                .setDialogConfirmClick {
                    finish()
                }
                .build().show()
        }
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_home_report_reason
    }

    /**
     * Keeps only a weak reference to the activity. Messages are dropped once that reference is
     * cleared, and messages with any other what code are ignored.
     */
    @SuppressLint("HandlerLeak")
    inner class TextWatcherHandler(homeReportReasonActivity: HomeReportReasonActivity) :
        Handler() {
        private var weakRef: WeakReference<HomeReportReasonActivity> = WeakReference(
            homeReportReasonActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (weakRef.get() != null && msg.what == TEXT_WATCHER_WHAT) {
                // The 500 is only a display denominator; nothing shown here cuts the text to that
                // length.
                mTextLimitCountTv.text = "${msg.arg1}/500"
            }
        }
    }
}

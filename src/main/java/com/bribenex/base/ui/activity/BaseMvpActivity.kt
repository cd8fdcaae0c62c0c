/*
 * Base activity for MVP screens: it receives its presenter through Dagger and implements BaseView,
 * so presenters can drive a lazily built loading dialog and send errors into dialogs chosen by
 * error code. Code -2 offers a dialog whose confirm clears login data and opens the login route.
 * Code -10 shows a non-cancelable message, -11 offers an update link, and any other code shows the
 * message only if there is one. onDestroy closes the loading dialog and pop toast before the
 * activity goes away.
 */
package com.bribenex.base.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bribenex.base.R
import com.bribenex.base.common.AppManager
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.presenter.view.BaseView
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.LoadingDialog
import com.bribenex.base.widgets.PopToast

import javax.inject.Inject

abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    @Inject
    lateinit var mPresenter: T

    /**
     * Holds the dialog most recently built by onError; each call replaces it.
     */
    var commonDialog: CommonDialog ?= null

    /**
     * 菊花加载框
     */
    val mLoadingDialog by lazy { LoadingDialog(this) }
    /**
     * pop toast
     */
    val popToast by lazy { PopToast(this) }


    /**
     * The isShowing check stops repeated showLoading calls from reopening a dialog that is already
     * visible.
     */
    override fun showLoading() {
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.showDialog()
        }
    }

    override fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.cancelDialog()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        when(errorCode){
            -2-> {
                commonDialog = CommonDialog.Builder(this)
                    .setDialogContent(errorMsg)
                    .setDialogConfirm("OK")
                    .setDialogConfirmClick {
                        SPUtil.remove("user_id")
                        SPUtil.remove("isLogin")
                        ARouter.getInstance().build("/mcatch/login")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(
                                this,
                                object : NavigationCallback {
                                    override fun onArrival(postcard: Postcard?) {
                                        AppManager.instance.finishAllActivity()
                                    }

                                    override fun onFound(postcard: Postcard?) {}

                                    override fun onInterrupt(postcard: Postcard?) {}

                                    override fun onLost(postcard: Postcard?) {}

                                })

                    }.build()
                commonDialog!!.showDialog()
            }

            //强制更新
            -10->{
                // In the forced-update case the message is shown with setNeedConfirm(false) and
                // setCancelable(false), and the click handler does nothing.
                commonDialog = CommonDialog.Builder(this)
                    .setDialogContent(errorMsg)
                    .setNeedConfirm(false)
                    .setDialogConfirmClick {}
                    .build()
                commonDialog?.setCancelable(false)
                commonDialog?.showDialog()
            }

            //提示更新
            -11->{
                commonDialog = CommonDialog.Builder(this)
                    .setDialogContent("Please update to the latest version of Catch app and enjoy more benefits.")
                    .setNeedConfirm(true)
                    .setDialogConfirm("OK")
                    .setDialogConfirmClick { view ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Here errorMsg is read as the update URI, while the dialog body is fixed
                        // text.
                        intent.data = Uri.parse(errorMsg)
                        //检验是否有应用商店
                        if (intent.resolveActivity(packageManager) != null) {
                            // Reached only when some app resolves the ACTION_VIEW intent; without
                            // that check, startActivity would throw ActivityNotFoundException.
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast("You don't have an app market installed, not even a browser!")
                        }}
                    .build()
                commonDialog?.setCancelable(false)
                commonDialog?.showDialog()
            }

            else->{
                // Empty text, the literal string "null", or needShowError false each suppress the
                // dialog; for example, checkNetWork's onError(-1, "") shows nothing here.
                if (errorMsg?.isNotEmpty() == true && errorMsg != "null" && needShowError) {
                    //自定义的错误提示框
                    commonDialog = CommonDialog.Builder(this)
                        .setDialogContent(errorMsg)
                        .setDialogConfirm("OK")
                        .setDialogConfirmClick { }
                        .build()
                    commonDialog?.showDialog()
                }
            }
        }
    }



    override fun onDestroy() {
        // Closing the dialog and pop toast before super.onDestroy means neither is left showing
        // once the activity is destroyed.
        if (mLoadingDialog.isShowing){
            mLoadingDialog.cancelDialog()
        }
        if (this.popToast.isShowing){
            this.popToast.dismiss()
        }
        super.onDestroy()
    }

    /**
     * 显示空白页面
     */
    fun emptyView(): View {
        // Inflates the empty-state layout without a parent, leaving the caller to attach it.
        return View.inflate(this, R.layout.empty_view, null)
    }
}

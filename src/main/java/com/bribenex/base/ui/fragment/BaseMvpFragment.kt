/*
 * Base fragment that shows a shared loading dialog and turns presenter errors into dialogs chosen
 * by error code. Subclasses get a presenter of type T through field injection, so mPresenter must
 * be injected before it is read or lateinit throws. The loading dialog and the pop toast are built
 * lazily from mActivity the first time they are accessed. onDestroy dismisses whichever of them is
 * showing before calling the superclass. Each branch of onError that builds a dialog replaces the
 * one held in mCommonDialog.
 */
package com.bribenex.base.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bribenex.base.common.AppManager
import com.bribenex.base.presenter.BasePresenter
import com.bribenex.base.presenter.view.BaseView
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.LoadingDialog
import com.bribenex.base.widgets.PopToast
import javax.inject.Inject

abstract class BaseMvpFragment<T : BasePresenter<*>>
    : BaseFragment(), BaseView {

    /**
     * Holds the most recently built error dialog; every onError branch that builds one overwrites
     * this reference.
     */
    var mCommonDialog: CommonDialog? = null

    private fun initActivityComponent() {

    }

    @Inject
    lateinit var mPresenter: T

    /**
     * Created on first access, so mActivity must already be set when showLoading or hideLoading
     * first runs.
     */
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    val popToast: PopToast by lazy {
        PopToast(mActivity)
    }

    /**加载框可自行定义
     */
    override fun showLoading() {
        // Checking isShowing first keeps repeated showLoading calls from opening the dialog a
        // second time.
        if (!mLoadingDialog.isShowing)
            mLoadingDialog.showDialog()
    }

    override fun hideLoading() {
        if (mLoadingDialog.isShowing)
            mLoadingDialog.cancelDialog()
    }

    /**
     * Codes -2, -10 and -11 always build and show a dialog, while needShowError only matters in
     * the default branch.
     */
    override fun onError(errorCode: Int, errorMsg: String, needShowError:Boolean) {
        when (errorCode) {
            -2 ->{
                mCommonDialog = CommonDialog.Builder(mActivity)
                    .setDialogContent(errorMsg)
                    .setDialogConfirm("OK")
                    .setDialogConfirmClick {
                        // Both stored keys are removed before navigation starts, so the login
                        // route opens with them already cleared.
                        SPUtil.remove("isLogin")
                        SPUtil.remove("user_id")
                        ARouter.getInstance().build("/mcatch/login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(mActivity,object : NavigationCallback{
                                override fun onFound(postcard: Postcard?) {

                                }

                                override fun onLost(postcard: Postcard?) {

                                }

                                override fun onArrival(postcard: Postcard?) {
                                    // Runs only once the route has arrived, so tracked activities
                                    // are finished after the new screen is launched.
                                    AppManager.getInstance().finishAllActivity()

                                }

                                override fun onInterrupt(postcard: Postcard?) {

                                }

                            })
                    }.build()
                mCommonDialog?.showDialog()
            }
            -10 ->{
                mCommonDialog = CommonDialog.Builder(mActivity)
                    .setDialogContent(errorMsg)
                    .setNeedConfirm(false)
                    .setDialogConfirm("OK")
                    .setDialogConfirmClick {

                    }
                    .build()
                // Made non-cancelable after build, unlike the -2 dialog, which keeps the builder's
                // default.
                mCommonDialog?.setCancelable(false)
                mCommonDialog?.showDialog()
            }
            -11 ->{
                mCommonDialog = CommonDialog.Builder(mActivity)
                    .setDialogContent("Please update to the latest version of Catch app and enjoy more benefits.")
                    .setDialogConfirm("OK")
                    .setNeedConfirm(true)
                    .setDialogConfirmClick {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // In this branch errorMsg is parsed as a URI, and the dialog shows fixed
                        // text instead.
                        intent.data = Uri.parse(errorMsg)
                        // resolveActivity returns null when no installed app handles ACTION_VIEW
                        // for this URI; calling startActivity then would throw
                        // ActivityNotFoundException, so a toast is shown instead.
                        if (intent.resolveActivity(mActivity.packageManager) != null) {
                            mActivity.startActivity(intent)
                        } else {
                            ToastUtils.showToast("You don't have an app market installed, not even a browser!")
                        }
                    }.build()
                mCommonDialog?.setCancelable(false)
                mCommonDialog?.showDialog()
            }
            else ->{
                // Skips empty text, the literal string "null", and callers passing needShowError
                // false; for example, onError(500, "null", true) shows nothing.
                if (!TextUtils.isEmpty(errorMsg) && errorMsg != "null" && needShowError){
                    mCommonDialog = CommonDialog.Builder(mActivity)
                        .setDialogContent(errorMsg)
                        .setDialogConfirm("OK")
                        .setDialogConfirmClick {

                        }.build()
                    mCommonDialog?.showDialog()
                }
            }
        }

    }

    override fun onDestroy() {

        // Closes any open dialog or toast before the superclass teardown runs.
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.cancelDialog()
        }

        if (popToast.isShowing) {
            popToast.dismiss()
        }

        super.onDestroy()
    }

}

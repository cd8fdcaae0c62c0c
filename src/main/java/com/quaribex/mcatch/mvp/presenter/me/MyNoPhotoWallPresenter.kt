/*
 * Saves and loads a user's profile through the injected service and reports each result to the
 * view. Both methods return early when checkNetWork is false, bind the request to the lifecycle
 * provider and send thrown errors to netException. Saving reads a response code to choose between
 * success and failure callbacks. Loading shows the indicator only when the caller asks for it.
 */
package com.quaribex.mcatch.mvp.presenter.me

import android.annotation.SuppressLint
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ext.netException
import com.bribenex.base.presenter.BasePresenter
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.mvp.view.me.MyNoPhotoWallView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import javax.inject.Inject

/**
 * 我的无照片简介墙业务逻辑处理
 */
class MyNoPhotoWallPresenter @Inject constructor(
) : BasePresenter<MyNoPhotoWallView>() {

    /**
     * This lateinit field is injected after construction and must be set before either method
     * runs.
     */
    @Inject
    lateinit var meServiceImpl: MeServiceImpl

    /**
     * 修改个人详情数据
     * @param userRegisterEntity 用户注册的实体类数据
     */
    @SuppressLint("CheckResult")
    fun modifyPersonalProfileData(userRegisterEntity: UserRegisterEntity) {
        if (!checkNetWork()) {
            return
        }
        meServiceImpl.modifyPersonalProfileData(userRegisterEntity)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    // A response that arrives normally can still mean failure: code 0 goes to
                    // onUpdateSuccess, any other code, such as 1, goes to onUpdateFailed, each
                    // with the server message.
                    if (it.code == 0)
                        mView.onUpdateSuccess(it.msg)
                    else
                        mView.onUpdateFailed(it.msg)
                }, {
                    it.netException(mView)
                })
    }

    /**
     * 获取个人详情数据
     * @param cuid 用户id
     * @param groupId 群组id
     */
    @SuppressLint("CheckResult")
    fun getPersonalProfile(cuid: Int, groupId: Int, animated: Boolean) {
        if (!checkNetWork()) {
            return
        }
        // hideLoading still runs below on both outcomes, so with animated false the view gets a
        // hide without a prior show.
        if (animated) {
            mView.showLoading()
        }
        meServiceImpl.getPersonalProfileData(cuid, groupId)
                .compose(lifecycleProvider.bindToLifecycle())
                .ioToUI()
                .subscribe({
                    mView.onPersonableProfile(it)
                    mView.hideLoading()
                }, {
                    it.netException(mView)
                    mView.hideLoading()
                })
    }
}

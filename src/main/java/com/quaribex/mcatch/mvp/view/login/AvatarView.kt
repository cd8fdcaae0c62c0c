/*
 * Callback a screen implements to receive the list of default avatars after they load
 * successfully.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean

interface AvatarView : BaseView {

    fun onSuccess(defaultAvatars: MutableList<UserDefaultAvatarBean>)
}

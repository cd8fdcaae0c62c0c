/*
 * Profile update callbacks: success and failure each take an optional message that defaults to
 * null, alongside delivery of the loaded PersonalProfileBean.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

interface MyNoPhotoWallView : BaseView {

    fun onUpdateSuccess(msg: String? = null)

    fun onUpdateFailed(msg: String? = null)

    fun onPersonableProfile(personalProfileBean: PersonalProfileBean)


}

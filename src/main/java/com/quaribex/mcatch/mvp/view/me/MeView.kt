/*
 * Single callback delivering a loaded PersonalProfileBean; it declares no failure case.
 */
package com.quaribex.mcatch.mvp.view.me

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

interface MeView : BaseView {

    fun onPersonableProfile(personalProfileBean: PersonalProfileBean)
}

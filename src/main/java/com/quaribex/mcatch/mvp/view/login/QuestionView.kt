/*
 * Question callbacks: one delivers the loaded UserQuestBean list, and the other confirms that an
 * answer update succeeded.
 */
package com.quaribex.mcatch.mvp.view.login

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.UserQuestBean

interface QuestionView : BaseView {

    fun getUserQuestionResult(userQuestBeans: MutableList<UserQuestBean>)

    fun updateUserAnswerSuccess()
}

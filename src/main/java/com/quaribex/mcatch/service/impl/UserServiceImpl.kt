/*
 * Hands each registration, login, password, policy, label, unread-count and questionnaire request
 * of UserService to one injected UserRepository and returns its Observable untouched. No state is
 * kept apart from the repository reference, so results, errors and threading come entirely from
 * the repository.
 */
package com.quaribex.mcatch.service.impl

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.quaribex.mcatch.data.protocal.bean.SystemLabelBean
import com.quaribex.mcatch.data.protocal.bean.UnreadBean
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp
import com.quaribex.mcatch.data.protocal.bean.UserPolicyBean
import com.quaribex.mcatch.data.protocal.bean.UserQuestBean
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.data.repository.UserRepository
import com.quaribex.mcatch.service.UserService
import io.reactivex.Observable
import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {

    /**
     * This is filled only by field injection after the constructor runs. There is no manual
     * setter, so any call before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Register and login both return BaseResp<UserLoginResp> wrappers, so the caller unwraps the
     * login data itself.
     */
    override fun submitUserRegister(userRegisterEntity: UserRegisterEntity): Observable<BaseResp<UserLoginResp>> {
        return userRepository.userRegister(userRegisterEntity)
    }

    override fun submitUserLogin(userLoginEntity: UserLoginEntity): Observable<BaseResp<UserLoginResp>> {
        return userRepository.userLogin(userLoginEntity)
    }

    override fun checkEmailForget(email: String): Observable<BaseNoneResponseResult> {
        return userRepository.checkEmailForget(email)
    }

    /**
     * Maps to submitNewPwd, with email and password in the same order.
     */
    override fun submitNewPsw(email: String, password: String): Observable<BaseNoneResponseResult> {
        return userRepository.submitNewPwd(email, password)
    }

    override fun getAboutUsPolicy(type: String): Observable<UserPolicyBean> {
        return userRepository.aboutUsPolicy(type)
    }

    /**
     * A null fb_userid is passed on as null.
     */
    override fun checkEmailIsExist(email: String, fb_userid: String?): Observable<BaseNoneResponseResult> {
        return userRepository.checkEmailIsExist(email, fb_userid)
    }

    override fun getUserDefaultAvatarImg(): Observable<List<UserDefaultAvatarBean>> {
        return userRepository.getUserDefaultAvatarImg()
    }

    override fun getSystemLabel(): Observable<List<SystemLabelBean>> {
        return userRepository.getSystemLabel()
    }

    override fun checkInputLabel(name: String): Observable<BaseNoneResponseResult> {
        return userRepository.checkInputLabel(name)
    }

    override fun sendFoodRedPoint(token: String): Observable<BaseNoneResponseResult> {
        return userRepository.sendFoodRedPoint(token)
    }

    /**
     * Forwards to getUnreadFoot, and no red-point state is read or cleared here.
     */
    override fun getUnreadFoot(): Observable<UnreadBean> {
        return userRepository.getUnreadFoot()
    }

    override fun getUserQuestionList(): Observable<List<UserQuestBean>> {
        return userRepository.getUserQuestList()
    }

    /**
     * type and string are forwarded by position, so swapping them at the call site would not be
     * caught here.
     */
    override fun updateUserAnswerQuest(type: String, string: String): Observable<BaseNoneResponseResult> {
        return userRepository.updateUserAnswerQuest(type, string)
    }

}

/*
 * Declares the user-account operations the app calls: email checks, registration, login, password
 * reset, label, question and avatar lists, unread counts, policy text and a food red-point call.
 * Every method returns an RxJava Observable, so results and errors reach callers through a
 * subscription rather than a return value. Replies come in three shapes: BaseNoneResponseResult
 * for calls with no body, BaseResp<UserLoginResp> for register and login, and plain beans or lists
 * of beans.
 */
package com.quaribex.mcatch.service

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

import io.reactivex.Observable

/**
 * fb_userid in checkEmailIsExist defaults to null, so callers may pass only the email. Under
 * Kotlin rules an implementing class cannot redeclare that default and inherits it instead.
 */
interface UserService {

    /**
     * 检测邮箱是否已经存在
     */
    fun checkEmailIsExist(email: String,fb_userid:String?=null): Observable<BaseNoneResponseResult>

    /**
     * 检测邮箱是否已经存在
     */
    fun checkEmailForget(email: String): Observable<BaseNoneResponseResult>

    /**
     * 提交用户注册
     */
    fun submitUserRegister(userRegisterEntity: UserRegisterEntity): Observable<BaseResp<UserLoginResp>>

    /**
     * 提交新密码
     */
    fun submitNewPsw(email: String, password: String): Observable<BaseNoneResponseResult>

    /**
     * 用户登录接口
     */
    fun submitUserLogin(userLoginEntity: UserLoginEntity): Observable<BaseResp<UserLoginResp>>

    /**
     * 获取系统标签列表
     */
    fun getSystemLabel(): Observable<List<SystemLabelBean>>

    /**
     * 获取用户问题列表
     */
    fun getUserQuestionList(): Observable<List<UserQuestBean>>

    /**
     * 获取用户默认头像图集
     */
    fun getUserDefaultAvatarImg(): Observable<List<UserDefaultAvatarBean>>

    /**
     * 检测输入的标签
     * */
    fun checkInputLabel(name: String): Observable<BaseNoneResponseResult>

    /**
     * 更新用户选择问题
     */
    fun updateUserAnswerQuest(type: String, answer: String): Observable<BaseNoneResponseResult>

    /**
     * 获取未读足迹数量
     * */
    fun getUnreadFoot(): Observable<UnreadBean>

    /**
     *
     * 获取关于我们协议
     * */
    fun getAboutUsPolicy(type: String): Observable<UserPolicyBean>


    /**
     * 显示食物红点
     * */
    fun sendFoodRedPoint(token: String): Observable<BaseNoneResponseResult>


}

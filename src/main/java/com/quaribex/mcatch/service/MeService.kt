/*
 * Declares account and profile operations as RxJava Observables. They cover profile fetch and
 * edit, photo verification, email and password changes, feedback, the user's ads, paw prices,
 * history and purchase, free paws, notification settings, account deletion, payment submission,
 * share callbacks, a server touch, FCM token upload and online status. Most write calls emit only
 * BaseNoneResponseResult, and modifyPersonalProfileData is the only one that wraps it in BaseResp.
 * Money is a Float in buyPaw but a String in mePay and googlePay.
 */
package com.quaribex.mcatch.service

import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.quaribex.mcatch.data.protocal.bean.CommitGiftPawBean
import com.quaribex.mcatch.data.protocal.bean.FreePawBean
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean
import com.quaribex.mcatch.data.protocal.bean.NotificationSettingBean
import com.quaribex.mcatch.data.protocal.bean.OnlineStatusBean
import com.quaribex.mcatch.data.protocal.bean.PawPriceBean
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import io.reactivex.Observable

interface MeService {

    /**
     * 获取个人资料
     * @return Observable<PersonalProfileBean>
     */
    fun getPersonalProfileData(cuid: Int, groupId: Int): Observable<PersonalProfileBean>
    /**
     * Takes the same cuid and groupId as the full profile call but returns the smaller
     * SimplePersonalBean.
     */
    fun getUserSimpleProfileData(cuid: Int, groupId: Int): Observable<SimplePersonalBean>
    /**
     * Edits reuse UserRegisterEntity, the same entity type imported for registration data.
     */
    fun modifyPersonalProfileData(userRegisterEntity: UserRegisterEntity): Observable<BaseResp<BaseNoneResponseResult>>
    fun verifyPhoto(photo: String): Observable<BaseNoneResponseResult>
    fun changeEmail(email: String): Observable<BaseNoneResponseResult>
    /**
     * Takes the current password and the new one; checkPsd below takes only the current one.
     */
    fun changePsd(psd: String, psdNew: String): Observable<BaseNoneResponseResult>
    fun checkPsd(psd: String): Observable<BaseNoneResponseResult>
    fun feedback(email: String, content: String): Observable<BaseNoneResponseResult>
    /**
     * page is an Int here, while HistoryService passes pages as Strings.
     */
    fun myAdsLists(token: String, page: Int): Observable<MyAdsListsBean>
    /**
     * 获取爪子价格列表
     * @return Observable<List<PawPriceBean>>
     */
    fun getPawPriceList(): Observable<List<PawPriceBean>>
    fun getHistoryPawList(): Observable<List<HistoryPawBean>>
    /**
     * paw is an Int count and money a Float, unlike the String money in mePay and googlePay.
     */
    fun buyPaw(paw: Int, money: Float): Observable<BaseNoneResponseResult>

    /**
     * 免费爪子今日信息
     * @return Observable<FreePawBean>
     */
    fun getFreePaw(): Observable<FreePawBean>
    /**
     * type and status are the same two Ints echoed back through SettingNotificationView's success
     * and failure callbacks.
     */
    fun settingNotification(type: Int, status: Int): Observable<BaseNoneResponseResult>
    fun getNotificationSetting(): Observable<NotificationSettingBean> // 获取通知设置
    /**
     * The deletion reason is passed as a single String.
     */
    fun deleteAccount(del_reason: String): Observable<BaseNoneResponseResult>

    /**
     * 應用內支付，提交支付結果
     * @param money String
     * @return Observable<BaseNoneResponseResult>
     */
    fun mePay(money: String, receipt_data: String, type: String): Observable<BaseNoneResponseResult>
    /**
     * commitAppGiftPaw takes no arguments and returns a CommitGiftPawBean, while shareAppCallback
     * returns only BaseNoneResponseResult.
     */
    fun commitAppGiftPaw(): Observable<CommitGiftPawBean>
    fun shareAppCallback(): Observable<BaseNoneResponseResult>

    /**
     * 广告分享回调
     * @param cid Int
     * @return Observable<BaseNoneResponseResult>
     */
    fun shareAdsCallback(cid: Int): Observable<BaseNoneResponseResult>
    /**
     * Takes no arguments and emits only BaseNoneResponseResult, so only success or failure reaches
     * the caller.
     */
    fun touchServer(): Observable<BaseNoneResponseResult>
    /**
     * The two googlePay overloads differ only by the trailing paw Int, so Kotlin picks one by the
     * number of arguments.
     */
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String): Observable<BaseNoneResponseResult>
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String, paw: Int): Observable<BaseNoneResponseResult>
    fun deleteAds(id: String): Observable<BaseNoneResponseResult>
    /**
     * Sends the user id and the device token, both as Strings.
     */
    fun uploadFCMToken(uid: String,device_token:String): Observable<BaseNoneResponseResult>
    /**
     * uids is one String covering several users, and the result is a list of OnlineStatusBean
     * entries.
     */
    fun getOnlineStatus(uids: String): Observable<List<OnlineStatusBean>>

}

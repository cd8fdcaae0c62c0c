/*
 * Forwards every profile, payment, notification, account and ad request of the MeService contract
 * to a single MeRepository. It returns the repository's Observable as is, adding no operators,
 * caching or error handling. The repository arrives by field injection after the no-argument
 * constructor runs, or through the setter called by hand, and every method reads it at call time.
 * Two calls map to repository methods with different names, and the short googlePay overload fills
 * the paw argument with 0 before delegating.
 */
package com.quaribex.mcatch.service.impl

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
import com.quaribex.mcatch.data.repository.MeRepository
import com.quaribex.mcatch.service.MeService
import io.reactivex.Observable
import javax.inject.Inject

class MeServiceImpl @Inject constructor() : MeService {

    /**
     * All methods share this reference, and because it is lateinit, calling any of them before
     * injection or before setMeRepository throws UninitializedPropertyAccessException. The setter
     * below carries a JVM name because a plain setMeRepository would clash with the setter Kotlin
     * already generates for this property. Assigning a new repository redirects every later call.
     */
    @Inject
    lateinit var meRepository: MeRepository

    /** The screens that build this service by hand set the repository with this call. */
    @JvmName("useMeRepository")
    fun setMeRepository(repository: MeRepository) { meRepository = repository }

    override fun touchServer(): Observable<BaseNoneResponseResult> {
        return meRepository.touchServer()
    }

    override fun getPawPriceList(): Observable<List<PawPriceBean>> {
        return meRepository.getPawPriceList()
    }

    /**
     * The paw count and money go to the repository unchanged, and nothing here checks for zero or
     * negative values.
     */
    override fun buyPaw(paw: Int, money: Float): Observable<BaseNoneResponseResult> {
        return meRepository.buyPaw(paw, money)
    }

    override fun mePay(money: String, receipt_data: String, type: String): Observable<BaseNoneResponseResult> {
        return meRepository.mePay(money, receipt_data, type)
    }

    /**
     * Delegates to getUserPersonalSimpleProfileData rather than a method of the same name, with
     * cuid and groupId kept in the same order.
     */
    override fun getUserSimpleProfileData(cuid: Int, groupId: Int): Observable<SimplePersonalBean> {
        return meRepository.getUserPersonalSimpleProfileData(cuid, groupId)
    }

    override fun getPersonalProfileData(cuid: Int, groupId: Int): Observable<PersonalProfileBean> {
        return meRepository.getPersonalProfileData(cuid, groupId)
    }

    /**
     * The uids string is passed whole to getUsersOnline, and the result list is whatever the
     * repository emits.
     */
    override fun getOnlineStatus(uids: String): Observable<List<OnlineStatusBean>> {
        return meRepository.getUsersOnline(uids)
    }

    override fun getFreePaw(): Observable<FreePawBean> {
        return meRepository.getFreePaw()
    }

    override fun getHistoryPawList(): Observable<List<HistoryPawBean>> {
        return meRepository.getHistoryPawList()
    }

    override fun commitAppGiftPaw(): Observable<CommitGiftPawBean> {
        return meRepository.commitAppGiftPaw()
    }

    override fun shareAppCallback(): Observable<BaseNoneResponseResult> {
        return meRepository.shareAppCallback()
    }

    override fun shareAdsCallback(cid: Int): Observable<BaseNoneResponseResult> {
        return meRepository.shareAdsCallback(cid)
    }

    /**
     * Unlike the other calls, this result stays wrapped in BaseResp, so the caller unwraps it.
     */
    override fun modifyPersonalProfileData(userRegisterEntity: UserRegisterEntity): Observable<BaseResp<BaseNoneResponseResult>> {
        return meRepository.modifyPersonalProfileData(userRegisterEntity)
    }

    override fun feedback(email: String, content: String): Observable<BaseNoneResponseResult> {
        return meRepository.feedback(email, content)
    }

    override fun getNotificationSetting(): Observable<NotificationSettingBean> {
        return meRepository.getNotificationSetting()
    }

    override fun settingNotification(type: Int, status: Int): Observable<BaseNoneResponseResult> {
        return meRepository.settingNotification(type, status)
    }

    override fun deleteAccount(del_reason: String): Observable<BaseNoneResponseResult> {
        return meRepository.deleteAccount(del_reason)
    }

    override fun checkPsd(psd: String): Observable<BaseNoneResponseResult> {
        return meRepository.checkPsd(psd)
    }

    override fun changeEmail(email: String): Observable<BaseNoneResponseResult> {
        return meRepository.changeEmail(email)
    }

    override fun changePsd(psd: String, psdNew: String): Observable<BaseNoneResponseResult> {
        return meRepository.changePsd(psd, psdNew)
    }

    override fun verifyPhoto(photo: String): Observable<BaseNoneResponseResult> {
        return meRepository.verifyPhoto(photo)
    }

    override fun myAdsLists(token: String, page: Int): Observable<MyAdsListsBean> {
        return meRepository.myAdsLists(token, page)
    }

    override fun deleteAds(id: String): Observable<BaseNoneResponseResult> {
        return meRepository.deleteAds(id)
    }


    /**
     * Both overloads end in the same repository call, so this one behaves exactly like the
     * seven-argument form with paw = 0. For example, googlePay(p, g, t, "9.99", 1, o) sends paw 0.
     */
    override fun googlePay(
            packageName: String,
            goodId: String,
            purchaseToken: String,
            money: String,
            type: Int,
            orderNum: String
    ): Observable<BaseNoneResponseResult> {
        return meRepository.googlePay(packageName, goodId, purchaseToken, money, type, orderNum, 0)
    }

    /**
     * Passes paw through as given, and all seven values keep their positions in the repository
     * call.
     */
    override fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String, paw: Int): Observable<BaseNoneResponseResult> {
        return meRepository.googlePay(packageName, goodId, purchaseToken, money, type, orderNum, paw)
    }

    override fun uploadFCMToken(uid: String, device_token: String): Observable<BaseNoneResponseResult> {
        return meRepository.uploadFCMToken(uid, device_token)
    }
}

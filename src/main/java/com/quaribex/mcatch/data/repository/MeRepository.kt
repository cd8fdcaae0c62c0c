/*
 * Exposes the app's account and wallet server calls (payments, profile reads and edits, online
 * status, feedback, notification settings, credential changes, ad listings and push tokens) as
 * RxJava Observables. Every method follows the same path: take the shared RetrofitFactory
 * instance, create a CatchApi proxy, fill a parameter map inside an Encryption.encryption block,
 * call the matching endpoint and hand the result to convert(). modifyPersonalProfileData is the
 * one exception and returns the endpoint's BaseResp wrapper without convert(). No state is kept
 * between calls, so methods can be called in any order.
 */
package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption
import com.quaribex.mcatch.data.api.CatchApi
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
import javax.inject.Inject

/**
 * The class has no fields and an empty injectable constructor, so every instance behaves the same
 * and Dagger can build one with no bindings.
 */
class MeRepository @Inject constructor() {

    /**
     * Nothing is put into the encryption block, so the request carries only whatever
     * Encryption.encryption adds on its own.
     */
    fun touchServer(): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).touchServer(Encryption.encryption {
        }).convert()
    }

    fun getPawPriceList(): Observable<List<PawPriceBean>> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getPawPriceList(Encryption.encryption {

        }).convert()
    }


    /**
     * The paw count and the Float amount are sent unchanged under the keys "paw" and "money"; no
     * rounding or formatting happens here.
     */
    fun buyPaw(paw: Int,money:Float): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).buyPaw(Encryption.encryption {
            put("paw",paw)
            put("money",money)
        }).convert()
    }

    /**
     * All three values travel as Strings, so the caller must format the amount and pass the
     * receipt data exactly as the server expects.
     */
    fun mePay(money:String,receipt_data:String,type:String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).mePay(Encryption.encryption {
            put("money",money)
            put("receipt_data",receipt_data)
            put("type",type)
        }).convert()
    }

    /**
     * money and orderNum are Strings while type and paw are Ints, so callers must keep these types
     * when adding fields; all seven keys are always sent, whatever their values.
     */
    fun googlePay(packageName: String, goodId: String, purchaseToken: String, money: String, type: Int, orderNum: String, paw: Int): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).googlePay(Encryption.encryption {
            put("packageName",packageName)
            put("goodId",goodId)
            put("purchaseToken",purchaseToken)
            put("money",money)
            put("type",type)
            put("orderNum",orderNum)
            put("paw",paw)
        }).convert()
    }

    @Synchronized
    fun getUserPersonalSimpleProfileData(cuid: Int,groupId:Int): Observable<SimplePersonalBean>{
        return RetrofitFactory.instance.create(CatchApi::class.java).getUserSimpleProfileData(Encryption.encryption {
            if (groupId != 0) {
                put("groupId",groupId)
            }
            put("cuid",cuid)
        }).convert()
    }

    /**
     * Unlike the simple-profile call above, groupId is always sent here, including 0.
     */
    fun getPersonalProfileData(cuid: Int ,groupId:Int) : Observable<PersonalProfileBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getPersonalProfileData(Encryption.encryption {
            put("cuid",cuid)
            put("groupId",groupId)
        }).convert()
    }

    /**
     * uids goes out as one String exactly as given, so combining several ids into that String is
     * the caller's job.
     */
    fun getUsersOnline(uids: String): Observable<List<OnlineStatusBean>> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getOnlineStatus(Encryption.encryption {
            put("uids",uids)
        }).convert()
    }

    fun getFreePaw(): Observable<FreePawBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getFreePaw(Encryption.encryption {

        }).convert()
    }

    fun getHistoryPawList(): Observable<List<HistoryPawBean>> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getHistoryPawLog(Encryption.encryption {

        }).convert()
    }

    fun commitAppGiftPaw(): Observable<CommitGiftPawBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).commitAppGiftPaw(Encryption.encryption {

        }).convert()
    }

    fun shareAppCallback(): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).shareAppCallback(Encryption.encryption {

        }).convert()
    }

    /**
     * The parameter is named cid, but it is sent to the shareCardCallback endpoint.
     */
    fun shareAdsCallback(cid: Int): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).shareCardCallback(Encryption.encryption {
            put("cid",cid)
        }).convert()
    }

    /**
     * The result is not passed through convert(), so subscribers receive the BaseResp wrapper and
     * must check it themselves. Each field is added only when it is non-null, so a partial entity
     * updates only what it sets: an entity holding just nickname and age sends exactly those two
     * keys.
     */
    fun modifyPersonalProfileData(userRegisterEntity: UserRegisterEntity): Observable<BaseResp<BaseNoneResponseResult>> {
        return RetrofitFactory.instance.create(CatchApi::class.java).modifyPersonalProfileData(Encryption.encryption {
            userRegisterEntity.nickname?.let {
                put("nickname",it)
            }

            userRegisterEntity.photo?.let {
                put("photo",it)
            }

            userRegisterEntity.system_label?.let {
                put("system_label",it)
            }

            userRegisterEntity.user_label?.let {
                put("user_label",it)
            }

            userRegisterEntity.introduction?.let {
                put("introduction",it)
            }

            userRegisterEntity.country?.let {
                put("country",it)
            }

            userRegisterEntity.city?.let {
                put("city",it)
            }

            // The *_id keys are sent independently of the country and city names, so a caller
            // changing location should set both the name and the id fields to keep them in step.
            userRegisterEntity.country_id?.let {
                put("country_id",it)
            }

            userRegisterEntity.province_id?.let {
                put("province_id",it)
            }

            userRegisterEntity.city_id?.let {
                put("city_id",it)
            }

            userRegisterEntity.sex?.let {
                put("sex",it)
            }

            userRegisterEntity.age?.let {
                put("age",it)
            }

            userRegisterEntity.ethnicity?.let {
                put("ethnicity",it)
            }

            userRegisterEntity.height?.let {
                put("height",it)
            }

            userRegisterEntity.seeking?.let {
                put("seeking",it)
            }

            userRegisterEntity.album?.let {
                put("album",it)
            }

            userRegisterEntity.album_introduction?.let {
                put("album_introduction",it)
            }

            userRegisterEntity.sexuality?.let {
                put("sexuality",it)
            }

            // longitude and latitude are checked separately, so one can be sent without the other
            // if only one is set.
            userRegisterEntity.longitude?.let {
                put("longitude",it)
            }

            userRegisterEntity.latitude?.let {
                put("latitude",it)
            }
        })
    }

    /**
     * content is put before email, the reverse of the parameter order; both keys are always sent.
     */
    fun feedback(email: String, content: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).feedback(Encryption.encryption {
            put("content",content)
            put("email",email)
        } ).convert()
    }

    fun getNotificationSetting(): Observable<NotificationSettingBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getNotificationSetting(Encryption.encryption {

        }).convert()
    }

    /**
     * type and status are forwarded as raw Ints; which numbers are valid is decided by the server.
     */
    fun settingNotification(type: Int, status: Int): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).settingUserNotification(Encryption.encryption {
            put("type",type)
            put("status",status)
        }).convert()
    }

    fun deleteAccount(del_reason: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).deleteAccount(Encryption.encryption {
            put("del_reason",del_reason)
        }).convert()
    }

    /**
     * The password String is sent exactly as received under the key "psd".
     */
    fun checkPsd(psd: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).checkPsd(Encryption.encryption {
            put("psd",psd)
        }).convert()
    }

    fun changeEmail(email: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).changeEmail(Encryption.encryption {
            put("email",email)
        }).convert()
    }

    /**
     * The current and new passwords go out together in one request under "psd" and "psdNew".
     */
    fun changePsd(psd: String, psdNew: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).changePsd(Encryption.encryption {
            put("psd",psd)
            put("psdNew",psdNew)
        }).convert()
    }

    fun verifyPhoto(photo: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).verifyPhoto(Encryption.encryption {
            put("photo",photo)
        }).convert()
    }

    /**
     * Unlike the other calls, the token is passed in explicitly as a parameter; page is forwarded
     * unchanged, so its numbering base follows the server.
     */
    fun myAdsLists(token:String,page : Int): Observable<MyAdsListsBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).myAdsLists(Encryption.encryption {
            put("token",token)
            put("page",page)
        }).convert()
    }

    /**
     * The id is a String here, while shareAdsCallback takes an Int, so callers may need to convert
     * between the two.
     */
    fun deleteAds(id: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).deleteAds(Encryption.encryption {
            put("id",id)
        }).convert()
    }

    /**
     * uid is taken as a String, not the Int ids used by the profile calls, and is sent with
     * device_token in one request.
     */
    fun uploadFCMToken(uid: String, device_token: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.instance.create(CatchApi::class.java).uploadFCMToken(Encryption.encryption {
            put("uid",uid)
            put("device_token",device_token)
        }).convert()
    }

}

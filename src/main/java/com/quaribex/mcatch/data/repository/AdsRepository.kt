/*
 * Sends ad-related requests to the server through CatchApi and returns each reply as an RxJava
 * Observable. Every method gets a CatchApi instance from the shared RetrofitFactory and fills a
 * key-value block with put calls inside the encryption builder. It passes the builder's result to
 * the matching CatchApi method and, except in setAdsTop, chains convert so the Observable carries
 * the declared bean type. The repository has no fields and keeps no state between calls, so
 * methods can be called in any order. Optional values are left out of a request instead of being
 * sent empty, while the required keys are always put.
 */
package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.data.protocal.BaseResp
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption.encryption
import com.quaribex.mcatch.data.api.CatchApi
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.AdsDetailBean
import com.quaribex.mcatch.data.protocal.bean.AdsListBean
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean
import com.quaribex.mcatch.data.protocal.bean.PublishAdsRespBean
import com.quaribex.mcatch.data.protocal.bean.RestartAdsPublishBean
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Injectable with an empty constructor; it reaches RetrofitFactory, CatchApi and encryption
 * statically rather than through injected dependencies.
 */
class AdsRepository @Inject constructor() {


    /**
     * Builds the listing query from the entity. The text fields page, longitude, latitude and
     * city_name are put only when they are non-null and non-empty. The numeric fields type,
     * country_id, province_id and city_id are put only when they are non-null and non-zero, so 0
     * means the same as absent. For example, type = 0 with city_id = 12 sends city_id but no type
     * key.
     */
    fun getAdsList(adsListReqEntity: AdsListReqEntity): Observable<AdsListBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getAdsList(encryption {
                if (!adsListReqEntity.page.isNullOrEmpty()) {
                    put("page", adsListReqEntity.page)
                }

                if (!adsListReqEntity.longitude.isNullOrEmpty()) {
                    put("longitude", adsListReqEntity.longitude)
                }
                if (!adsListReqEntity.latitude.isNullOrEmpty()) {
                    put("latitude", adsListReqEntity.latitude)
                }
                // condition1, condition2 and categoryId have no null or empty check, so they are
                // passed to the builder even when unset.
                put("condition1", adsListReqEntity.condition1)
                put("condition2", adsListReqEntity.condition2)
                put("categoryId", adsListReqEntity.categoryId)
                if (adsListReqEntity.type != null && adsListReqEntity.type != 0) {
                    put("type", adsListReqEntity.type)
                }

                if (adsListReqEntity.country_id != null && adsListReqEntity.country_id != 0) {
                    put("country_id", adsListReqEntity.country_id)
                }
                if (adsListReqEntity.province_id != null && adsListReqEntity.province_id != 0) {
                    put("province_id", adsListReqEntity.province_id)
                }
                if (adsListReqEntity.city_id != null && adsListReqEntity.city_id != 0) {
                    put("city_id", adsListReqEntity.city_id)
                }
                if (!adsListReqEntity.city_name.isNullOrEmpty()) {
                    put("city_name", adsListReqEntity.city_name)
                }

                // distances and sort_by are also put without checks.
                put("distances", adsListReqEntity.distances)
                put("sort_by", adsListReqEntity.sort_by)
                // The key ads_by is filled from the entity's seeking field, not from a field of
                // the same name.
                put("ads_by", adsListReqEntity.seeking)
            })
            .convert()
    }


    /**
     * page is left out when it is null or empty, but token is always put.
     */
    fun getAdsCategoryList(token: String, page: String): Observable<AdsCategoryBean> =
        RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getAdsCategory(encryption {
                if (!page.isNullOrEmpty()) {
                    put("page", page)
                }
                put("token", token)
            })
            .convert()


    /**
     * Publishes a new ad. The fields from token through time_long are always put. Coordinates and
     * region ids are put only when they are non-empty. Picture width type and picture always end
     * up in the request because defaults fill them in when they are missing.
     */
    fun publishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .publishAds(encryption {
                put("token", publishAdsReqEntity.token)
                put("cid", publishAdsReqEntity.cid)
                put("title", publishAdsReqEntity.title)
                put("content", publishAdsReqEntity.content)
                put("address", publishAdsReqEntity.address)
                put("address_detail", publishAdsReqEntity.address_detail)
                put("time_long", publishAdsReqEntity.time_long)

                if (!publishAdsReqEntity.longitude.isNullOrEmpty()){
                    // toString runs only after the non-empty check has passed, so the value is
                    // already a non-null string here.
                    put("longitude", publishAdsReqEntity.longitude.toString())
                }
                if (!publishAdsReqEntity.latitude.isNullOrEmpty()){
                    put("latitude", publishAdsReqEntity.latitude.toString())
                }

                if (!publishAdsReqEntity.country_id.isNullOrEmpty() ) {
                    put("country_id", publishAdsReqEntity.country_id)
                }
                if (!publishAdsReqEntity.province_id.isNullOrEmpty()) {
                    put("province_id", publishAdsReqEntity.province_id)
                }
                if (!publishAdsReqEntity.city_id.isNullOrEmpty() ) {
                    put("city_id", publishAdsReqEntity.city_id)
                }

                // When pic_width_type is missing, it falls back to "1", so the key is always
                // present.
                if (!publishAdsReqEntity.pic_width_type.isNullOrEmpty()) {
                    put("pic_width_type", publishAdsReqEntity.pic_width_type)
                } else {
                    put("pic_width_type", "1")

                }

                // When picture is missing, the key is still sent with an empty string as its
                // value.
                if (!publishAdsReqEntity.picture.isNullOrEmpty()) {
                    put("picture", publishAdsReqEntity.picture)
                } else {
                    put("picture", "")

                }


            })
            .convert()
    }


    /**
     * Puts all six arguments exactly as given, with no checks. No convert is chained, so the
     * caller receives the wrapped BaseResp and has to check the result itself.
     */
    fun setAdsTop(
        token: String,
        id: String,
        cid: String,
        price: String,
        top_time: String,
        total_price: String
    ): Observable<BaseResp<BaseNoneResponseResult>> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .setAdsTop(encryption {
                put("token", token)
                put("id", id)
                put("cid", cid)
                put("price", price)
                put("top_time", top_time)
                put("total_price", total_price)
            })

    }


    /**
     * Sends only the token and converts the reply to MyPawCountBean.
     */
    fun getMyPawCount(token: String): Observable<MyPawCountBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getMyPawCount(encryption {
                put("token", token)
            })
            .convert()
    }

    /**
     * Sends only the ad id; unlike setAdsTop, no token is put.
     */
    fun cancelAdsTop(id: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .cancelAdsTop(encryption {
                put("id", id)
            })
            .convert()
    }

    /**
     * Has the same shape as cancelAdsTop and differs only in the CatchApi endpoint it calls.
     */
    fun restoreAdsTop(id: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .restoreAdsTop(encryption {
                put("id", id)
            })
            .convert()
    }


    /**
     * Fetches one ad by its id.
     */
    fun getAdsDetail(id: String): Observable<AdsDetailBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getAdsDetail(encryption {
                put("id", id)
            })
            .convert()
    }


    /**
     * Fetches the data needed to republish the ad with this id, returned as RestartAdsPublishBean.
     */
    fun getRestartPublishAdsMsg(id: String): Observable<RestartAdsPublishBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getRestartPublishAdsMsg(encryption {
                put("id", id)
            })
            .convert()
    }


    /**
     * Republishes an existing ad and also puts its id. Unlike publishAds, it leaves out
     * address_detail and the region ids. It passes picture and pic_width_type through with no
     * defaults, so they reach the builder even when null or empty. Coordinates are still skipped
     * when empty.
     */
    fun againPublishAds(publishAdsReqEntity: PublishAdsReqEntity): Observable<PublishAdsRespBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .againPublishAds(encryption {
                put("token", publishAdsReqEntity.token)
                put("cid", publishAdsReqEntity.cid)
                put("id", publishAdsReqEntity.id)
                put("title", publishAdsReqEntity.title)
                put("content", publishAdsReqEntity.content)
                put("address", publishAdsReqEntity.address)
                put("time_long", publishAdsReqEntity.time_long)
                put("picture", publishAdsReqEntity.picture)
                if (!publishAdsReqEntity.longitude.isNullOrEmpty()) {
                    put("longitude", publishAdsReqEntity.longitude)
                }
                if (!publishAdsReqEntity.latitude.isNullOrEmpty()) {
                    put("latitude", publishAdsReqEntity.latitude)
                }
                put("pic_width_type", publishAdsReqEntity.pic_width_type)
            })
            .convert()

    }


    /**
     * Deletes the ad with this id and sends no other keys.
     */
    fun deleteAds(id: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .deleteAds(encryption {
                put("id", id)
            })
            .convert()
    }

    /**
     * The builder block is empty, so this request has no parameters supplied by the method.
     */
    fun getAdsTopDiscount(): Observable<AdsTopDiscountBean> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .getAdsTopDiscount(encryption {
            })
            .convert()
    }


    /**
     * The id argument is sent under the key cid, not id.
     */
    fun checkShareCardState(id: String): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .checkShareCardState(encryption {
                put("cid", id)
            })
            .convert()
    }


    /**
     * Like getAdsTopDiscount, this sends no parameters of its own.
     */
    fun homeListPay1(): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .homeListPay1(encryption {
            })
            .convert()
    }


    /**
     * Has the same shape as homeListPay1 and differs only in the CatchApi method it calls.
     */
    fun homeListPay2(): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .homeListPay2(encryption {
            })
            .convert()
    }


    /**
     * deleteRecode calls CatchApi.deleteRecord. It puts id and type as Ints, unlike the String ids
     * that the other methods send.
     */
    fun deleteRecode(id: Int, type: Int): Observable<BaseNoneResponseResult> {
        return RetrofitFactory.getInstance()
            .create(CatchApi::class.java)
            .deleteRecord(encryption {
                put("id", id)
                put("type", type)
            })
            .convert()
    }



}

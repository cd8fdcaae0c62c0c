/*
 * Home-screen repository that turns caller arguments into request parameters and calls the
 * matching CatchApi method, returning RxJava Observables. Each method builds its parameters with
 * put inside an Encryption.encryption block, passes the result to one CatchApi call, and runs the
 * response through convert(). The class keeps no state between calls, and each method obtains the
 * service from RetrofitFactory again.
 */
package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption
import com.quaribex.mcatch.data.api.CatchApi
import com.quaribex.mcatch.data.protocal.bean.AddHomeFilterRespBean
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.IndexLikeBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 仓库类(主页),数据加工
 */
class HomeRepository @Inject constructor(){

    /**
     * 获取主页用户列表
     */
    fun getHomeUserList(userReqEntity : UseListReqEntity):Observable<HomeUserListBean>{
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getHomeUserList(Encryption.encryption {
                // Page is added only when it is non-null and non-empty, so an empty page omits the
                // key rather than sending it blank; tagIds and max_distance below follow the same
                // rule.
                userReqEntity.page?.run { if(isNotEmpty()) put("page" , userReqEntity.page) }
                // Here seeking is put without a check, so a null or empty value is still passed to
                // put; the card variant below skips it instead.
                put("seeking", userReqEntity.seeking)
                put("ageMin", userReqEntity.ageMin)
                put("ageMax" , userReqEntity.ageMax)
                userReqEntity.tagIds?.run { if(isNotEmpty()) put("tagIds" , userReqEntity.tagIds) }
                userReqEntity.max_distance?.run { if(isNotEmpty()) put("max_distance" , userReqEntity.max_distance) }
                put("sort_by" , userReqEntity.sort_by)
            }).convert()
    }

    /**
     * 获取主页用户列表-卡片模式
     */
    fun getHomeUserCardList(userReqEntity : UseListReqEntity):Observable<HomeUserListBean>{
        // Calls the same getHomeUserList endpoint as the list mode; the differences are the
        // guarded seeking and the extra type parameter.
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getHomeUserList(Encryption.encryption {
                userReqEntity.page?.run { if(isNotEmpty()) put("page" , userReqEntity.page) }
                userReqEntity.seeking?.run { if(isNotEmpty()) put("seeking" , userReqEntity.seeking) }
                put("ageMin", userReqEntity.ageMin)
                put("ageMax" , userReqEntity.ageMax)
                userReqEntity.tagIds?.run { if(isNotEmpty()) put("tagIds" , userReqEntity.tagIds) }
                put("sort_by" , userReqEntity.sort_by)
                userReqEntity.max_distance?.run { if(isNotEmpty()) put("max_distance" , userReqEntity.max_distance) }
                // The fixed type value card is what sets this request apart from the plain list
                // request.
                put("type", "card")
            }).convert()
    }

    /**
     * 获取主页顶部过滤项目
     */
    fun getHomeFilterLabel():Observable<List<FilterLabelBean>>{
        // The block is empty, so the request carries no parameters of its own, only whatever the
        // encryption wrapper produces.
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getFilterTags(Encryption.encryption {

            }).convert()
    }

    /**
     * 添加主页过滤项目
     */
    fun addHomeFilterLabel(tag: String):Observable<AddHomeFilterRespBean>{
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .addHomeFilterLabel(Encryption.encryption {
                put("tag" , tag)
            }).convert()
    }

    /**
     * 喜欢或不喜欢某人
     */
    fun setIndexLike(cuid:String , type:String):Observable<IndexLikeBean>{
        // The type string goes through unchanged, so the caller chooses between like and dislike.
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .setIndexLike(Encryption.encryption {
                put("cuid" , cuid)
                put("type" , type)
            }).convert()
    }

    /**
     * 举报用户
     */
    fun userReport(cuid:Int , reason:String):Observable<BaseNoneResponseResult>{
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .userReport(Encryption.encryption {
                // Here cuid is an Int, while setIndexLike takes a String cuid; both are forwarded
                // as given.
                put("cuid" , cuid)
                put("reason" , reason)
            }).convert()
    }

    /**
     * 广告举报
     */
    fun reportAds(cid:Int , reason: String):Observable<BaseNoneResponseResult>{
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .reportAds(Encryption.encryption {
                put("cid" , cid)
                put("reason" , reason)
            }).convert()
    }

    /**
     * 屏蔽用户或广告
     */
    fun blockAdsUser(cid:Int , type:String):Observable<BaseNoneResponseResult>{
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .blockAdsOrUser(Encryption.encryption {
               // The same cid key covers both users and ads, and type tells the server which kind
               // is being blocked.
               put("cid" , cid)
               put("type" , type)
            }).convert()
    }

    /**
     * 首页列表支付检查
     */
    fun homeListCheckPay():Observable<HomeFilterCheckPayBean>{
        // The parameter block is empty, as in getHomeFilterLabel.
        return RetrofitFactory.getInstance().create(CatchApi::class.java)
            .homeListCheckPay(Encryption.encryption { }).convert()
    }
}

package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption
import com.quaribex.mcatch.data.api.CatchApi
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserCardListBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserFootBean
import com.quaribex.mcatch.data.protocal.bean.LookMeUserListBean
import com.quaribex.mcatch.data.protocal.bean.MeLookUserFootBean
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean
import io.reactivex.Observable
import javax.inject.Inject

class HistoryRepository @Inject constructor() {

    /**
     * 他人看我-浏览记录
     */
    fun getLookMeUserList(cid: String, page: String):
            Observable<LookMeUserListBean> {
        // Both cid and page are always put, even when empty. This differs from the other methods,
        // which leave out an empty page.
        return RetrofitFactory.instance.create(CatchApi::class.java).getLookMeUserList(Encryption.encryption {
            put("cid", cid)
            put("page", page)
        })
                .convert()
    }

    /**
     * 他人看我-卡片记录
     */
    fun getLookMeUserCardList(page: String): Observable<LookMeUserCardListBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getLookMeUserCardList(Encryption.encryption {
            // The page parameter is a non-null String, so this test only checks for an empty
            // string. When page is empty, the "page" key is left out of the request entirely
            // rather than sent blank.
            if (!page.isNullOrEmpty()) {
                put("page", page)
            }
        }).convert()
    }

    /**
     * 我看他人-足迹
     */
    fun getMeLookUserFootList(page: String): Observable<MeLookUserFootBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getMeLookUserFootList(Encryption.encryption {
            if (!page.isNullOrEmpty()) {
                put("page", page)
            }
        }).convert()
    }

    /**
     * 他人看我-足迹
     */
    fun getLookMeUserFootList(page: String): Observable<LookMeUserFootBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getLookMeUserFootList(Encryption.encryption {
            if (!page.isNullOrEmpty()) {
                put("page", page)
            }
        }).convert()
    }

    /**
     * 我浏览的他人,我看他人
     */
    fun getMyBrowseUserRecodeList(page: String, type: String):
            Observable<MyBrowseUserRecodeListBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getMyBrowseUserRecodeList(Encryption.encryption {
            if (!page.isNullOrEmpty()) {
                put("page", page)
            }
            // The type value is put every time, even when empty. Only page is optional.
            put("type", type)
        }).convert()
    }

    /**
     * 他人浏览我的,他人看我
     */
    fun getBrowseMeUserRecodeList(page: String, type: String):
            Observable<BrowseMeUserRecodeListBean> {
        return RetrofitFactory.instance.create(CatchApi::class.java).getBrowseMeUserRecodeList(Encryption.encryption {
            if (!page.isNullOrEmpty()) {
                put("page", page)
            }
            // As above, page is optional and type is always sent.
            put("type", type)
        }).convert()
    }
}

/*
 * One user's full profile. Its nested types are Serializable too, so the whole object, nested
 * lists included, can go through Java serialization.
 */
package com.quaribex.mcatch.data.protocal.bean

import java.io.Serializable

class PersonalProfileBean : Serializable {
    var user_id = 0
    var nickname = ""
    var photo = ""
    var email = ""
    var fb_userid: String? = null
    var sex: String? = null
    var age = ""
    var seeking: String? = null
    var sexuality: String? = null
    var height: String? = null
    var ethnicity: String? = null
    var introduction: String? = null
    var city: String? = null
    var end_time = ""
    /**
     * is_vip, is_like and online_status are numbers here, unlike the text fields of
     * HomeUserListBean.ListBean.
     */
    var is_vip = 0
    var is_like = 0
    var online_status = 0
    var verify_status = 0
    var label_ids: List<LabelIdsBean> = emptyList()
    var album: List<AlbumBean> = emptyList()
    var questionList: List<QuestionListBean> = emptyList()
    var cardList: List<CardListBean> = emptyList()

    class LabelIdsBean(var id: String = "", var name: String = "") : Serializable
    class AlbumBean(var id: String = "", var url: String = "", var c_time: String = "", var introduction: String? = null) : Serializable
    class QuestionListBean(var name: String = "", var result: String = "") : Serializable
    /**
     * Serializable through AdCard, which TextAdCard extends.
     */
    class CardListBean : TextAdCard()
}

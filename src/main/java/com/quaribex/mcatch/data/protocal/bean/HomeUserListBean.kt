/*
 * A list of user profiles. Each profile bundles labels, album photos, question answers and ad
 * cards in nested lists that default to empty.
 */
package com.quaribex.mcatch.data.protocal.bean

class HomeUserListBean(var list: List<ListBean> = emptyList()) {
    class ListBean {
        var id: String? = null
        var user_id = ""
        var nickname = ""
        var photo = ""
        var sex: String? = null
        var age: String? = null
        var city: String? = null
        var seeking: String? = null
        var sexuality: String? = null
        var height: String? = null
        var ethnicity: String? = null
        var introduction: String? = null
        /**
         * is_like and is_vip are text here with "0" as their default, whereas PersonalProfileBean
         * holds them as numbers.
         */
        var is_like = "0"
        var is_vip = "0"
        var online_status: String? = null
        var verify_status = 0
        var cardCount = "0"
        var labelList: List<LabelListBean> = emptyList()
        var albumList: List<AlbumListBean> = emptyList()
        var questionList: List<QuestionListBean> = emptyList()
        var cardList: List<CardListBean> = emptyList()

        class LabelListBean(var id: String = "", var name: String = "")
        class AlbumListBean(var url: String = "", var c_time: String = "", var introduction: String? = null)
        class QuestionListBean(var name: String = "", var result: String = "")
        /**
         * Reuses TextAdCard, so its item type still follows hasPic.
         */
        class CardListBean : TextAdCard()
    }
}

package com.quaribex.mcatch.data.protocal.bean

/** Admin cards, then pinned cards, then the page's cards. */
class AdsListBean(
    var adminCard: List<AdminCardBean> = emptyList(),
    var topCard: List<TopCardBean> = emptyList(),
    var list: List<ListBean> = emptyList()
) {
    /**
     * pic_width_type is text here, unlike NumberAdCard's number.
     */
    open class Card : AdCard() {
        var pic_width_type: String? = null
        var is_vip = 0
    }
    class ListBean : Card() {
        /**
         * sex is a number on list and admin cards but text on pinned cards.
         */
        var sex = 0
    }
    class TopCardBean : Card() {
        var sex: String? = null
    }
    /** Admin cards always use the picture layout. */
    class AdminCardBean : Card() {
        var sex = 0
        override fun getItemType() = 1
    }
}

package com.quaribex.mcatch.data.protocal.bean

/** pageSize is the page the server served. */
class LookMeUserCardListBean(var list: List<ListBean> = emptyList(), var pageSize: Int = 1) {
    /**
     * The card fields are number-typed, with sex as text.
     */
    class ListBean : NumberAdCard() {
        var sex: String? = null
    }
}

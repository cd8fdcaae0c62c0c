/*
 * A list of visitor records plus a count. Each record's labels are objects holding only a name,
 * and is_vip is text with "0" as its default.
 */
package com.quaribex.mcatch.data.protocal.bean

/** unactive_count: visitors hidden from a user without VIP. */
class BrowseMeUserRecodeListBean(var list: List<ListBean> = emptyList(), var unactive_count: Int = 0) {
    class ListBean(
        var uid: String = "", var nickname: String = "", var photo: String = "", var sex: String? = null, var age: String? = null,
        var c_time: String = "", var is_vip: String = "0", var label_ids: List<LabelIdsBean> = emptyList()
    ) {
        class LabelIdsBean(var name: String = "")
    }
}

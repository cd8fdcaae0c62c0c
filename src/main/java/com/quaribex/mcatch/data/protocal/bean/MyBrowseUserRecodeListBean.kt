/*
 * A list of browse records, each carrying a bid besides its uid. MatchUserBean reuses its label
 * type.
 */
package com.quaribex.mcatch.data.protocal.bean

class MyBrowseUserRecodeListBean(var list: List<ListBean> = emptyList()) {
    class ListBean(
        var bid: String = "", var uid: String = "", var nickname: String = "", var photo: String = "", var sex: String? = null,
        var age: String? = null, var c_time: String = "", var is_vip: String = "0", var label_ids: List<LabelIdsBean> = emptyList()
    ) {
        class LabelIdsBean(var name: String = "")
    }
}

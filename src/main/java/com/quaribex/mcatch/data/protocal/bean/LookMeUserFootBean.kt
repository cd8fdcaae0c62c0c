/*
 * A page of user records whose labels are plain strings; pageSize defaults to 1.
 */
package com.quaribex.mcatch.data.protocal.bean

class LookMeUserFootBean(var list: List<ListBean> = emptyList(), var pageSize: Int = 1) {
    class ListBean(
        var uid: String = "", var nickname: String = "", var photo: String = "", var sex: String? = null, var age: String? = null,
        var c_time: String = "", var is_vip: String = "0", var labels: List<String> = emptyList()
    )
}

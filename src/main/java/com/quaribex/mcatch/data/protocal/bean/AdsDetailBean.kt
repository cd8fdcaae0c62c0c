/*
 * Holds one card's detail as mutable properties. The non-null defaults make a missing field read
 * as empty or zero.
 */
package com.quaribex.mcatch.data.protocal.bean

/** Times are epoch seconds. */
class AdsDetailBean {
    var id = ""
    var uid = 0
    var nickname: String? = null
    var photo = ""
    var name: String? = null
    var title: String? = null
    var content: String? = null
    var address: String? = null
    var picture: String? = null
    /**
     * A number here, while AdsListBean.Card holds pic_width_type as text.
     */
    var pic_width_type = 0
    var labels: List<String> = emptyList()
    var browse_num: String? = null
    var share_num: String? = null
    var is_read = 0
    var is_vip = 0
    var is_top = 0
    var top_name: List<String> = emptyList()
    var top_time = 0L
    var end_time = 0L
    var c_time = 0L
}

/*
 * Holds one card record for Gson mapping: properties with @SerializedName read snake_case JSON
 * keys, and the rest, such as c_time and hasPic, use their own names. Flag-like fields such as
 * isTop are typed Int.
 */
package com.quaribex.mcatch.data.protocal.entity

import com.google.gson.annotations.SerializedName

data class CardModel (
    var id: Int,
    var name: String,
    var content: String,
    var picture: String,
    var c_time: Long,
    var address: String,
    @SerializedName("share_num") var shareNum: Int,
    @SerializedName("browse_num") var browserNumber: Int,
    @SerializedName("pic_width_type") var picWidthType: Int,
    @SerializedName("is_top") var isTop: Int,
    var sex: Int,
    var age: Int,
    var hasPic: Int,
    @SerializedName("is_read") var isRead: Int,
    @SerializedName("is_vip")var isVIP: Int
)

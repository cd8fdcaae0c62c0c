/*
 * Nullable text fields for an ad's category, text, picture and place, plus a numeric time_long
 * that defaults to 0.
 */
package com.quaribex.mcatch.data.protocal.bean

class RestartAdsPublishBean(
    var id: String? = null, var cid: String? = null, var title: String? = null, var content: String? = null,
    var address: String? = null, var picture: String? = null, var time_long: Long = 0,
    var address_detail: String? = null, var longitude: String? = null, var latitude: String? = null
)

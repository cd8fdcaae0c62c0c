/*
 * Carries the fields of a request to publish an ad, all as strings.
 */
package com.quaribex.mcatch.data.protocal.entity

/**
 * Location and region ids default to null, but picture and pic_width_type have no default and must
 * be passed, even as null.
 */
data class PublishAdsReqEntity(
    var token: String,
    var cid: String,
    var title: String,
    var content: String,
    var address: String,
    var address_detail: String,
    var time_long: String,
    var picture: String?,
    var longitude: String ?=null,
    var latitude: String ?=null,
    var pic_width_type: String ?,
    var country_id: String ?=null,
    var province_id: String ?=null,
    var city_id: String ?=null,
    var id: String ?=null
)

/*
 * Holds user account and profile values as one mutable record; every property is nullable and
 * defaults to null, so callers can set any subset by name.
 */
package com.quaribex.mcatch.data.protocal.entity

/**
 * Values such as age, height, longitude and latitude are kept as strings, while sexuality alone is
 * an Int; equality and copy cover every field.
 */
data class UserRegisterEntity(
    var nickname: String? = null,
    var email: String? = null,
    var password: String? = null,
    var photo: String? = null,
    var sexuality:Int? = null,
    var address:String? = null,
    var ip:String? = null,
    var new_address:String? = null,
    var system_label:String? = null,
    var user_label:String? = null,
    var sex :String? = null,
    var seeking:String? = null,
    var height:String? = null,
    var ethnicity:String? = null,
    var age:String? = null,
    var introduction:String? = null,
    var phone:String? = null,
    var country_id:String? = null,
    var country:String? = null,
    var province_id:String? = null,
    var city_id:String? = null,
    var city:String? = null,
    var longitude:String? = null,
    var latitude:String? = null,
    var album:String? = null,
    var album_introduction:String? = null,
    var fb_userid:String? = null,
    var device_unique_id:String? = null,

)

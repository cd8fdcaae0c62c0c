package com.quaribex.mcatch.data.protocal.entity

/**
 * fb_userid defaults to null; every other field must be supplied.
 */
data class UserLoginEntity(
    var account: String, // 账号
    var password: String, // 密码
    var new_address: String, // 地址
    var address: String,//定位地址
    var type: String,//登录方式
    var fb_userid: String? = null//用户fb_id
)

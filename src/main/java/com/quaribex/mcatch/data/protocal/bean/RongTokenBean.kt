package com.quaribex.mcatch.data.protocal.bean

/** The chat server's answer to user/getToken.json. */
class RongTokenBean(var code: Int = 0, var userId: String = "", var token: String = "")

package com.quaribex.mcatch.data.protocal.bean

/** code 1 inside data marks a refused log-in. */
class UserLoginResp(var user_id: String = "", var token: String = "", var sex: String = "", var seeking: String = "", var code: Int? = null)

/*
 * Generic response envelope holding a status code, an optional message and a payload.
 */
package com.bribenex.base.data.protocal

data class BaseResp<T>(var code: Int, var msg: String?, var data: T)

/*
 * Callback contract for a Facebook login outcome: an error, a cancellation, or success with a
 * possibly null LoginResult.
 */
package com.quaribex.mcatch.listener

import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Description: <facebook用户登录相关> <br>
 */
interface OnLoginSuccessListener {
    fun onError(error: FacebookException?)
    fun onCancel()
    fun OnSuccess(result: LoginResult?)
}

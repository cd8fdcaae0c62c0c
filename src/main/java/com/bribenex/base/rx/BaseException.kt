/*
 * Throwable carrying a server response code with its error message.
 */
package com.bribenex.base.rx

class BaseException (var msgCode:Int, var errorMsg: String):Throwable(errorMsg)

package com.quaribex.mcatch.data.protocal.bean

/** code 1: the user is gone; 2: the user takes no messages from the caller. */
class CheckUserStatusBean(var code: Int = 0)

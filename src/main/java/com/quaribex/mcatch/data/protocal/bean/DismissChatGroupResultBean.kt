package com.quaribex.mcatch.data.protocal.bean

/** code 200: the chat server made the change. */
class DismissChatGroupResultBean(var code: Int = 0)

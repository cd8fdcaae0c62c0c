package com.quaribex.mcatch.im.bean

/** Kind of a chat row; READ is the read-permission prompt. */
enum class MsgType { TEXT, IMAGE, AUDIO, VIDEO, FILE, LOCATION, READ }

package com.quaribex.mcatch.data.protocal.bean

/** type "1": a female avatar. */
class UserDefaultAvatarBean(var id: String = "", var img: String = "", var type: String = "")

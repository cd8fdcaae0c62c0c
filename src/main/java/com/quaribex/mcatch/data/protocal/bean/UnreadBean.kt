package com.quaribex.mcatch.data.protocal.bean

/** num: footprints not yet seen. */
class UnreadBean(var num: Int = 0)

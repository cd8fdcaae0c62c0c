/*
 * Data class wrapping one mutable integer num, compared by value.
 */
package com.quaribex.mcatch.data.protocal.bean

data class CommitGiftPawBean(var num: Int)

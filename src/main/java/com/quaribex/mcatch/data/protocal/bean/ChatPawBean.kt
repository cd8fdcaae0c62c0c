/*
 * Data class wrapping one mutable integer paw, compared by value.
 */
package com.quaribex.mcatch.data.protocal.bean

data class ChatPawBean(var paw: Int)

/*
 * Data class of integer paw and type plus a Long c_time.
 */
package com.quaribex.mcatch.data.protocal.bean

data class HistoryPawBean(var paw: Int, var type: Int, var c_time: Long)

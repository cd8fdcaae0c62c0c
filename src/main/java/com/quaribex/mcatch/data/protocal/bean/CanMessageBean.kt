/*
 * Mutable data holder wrapping one integer status, with value-based equality.
 */
package com.quaribex.mcatch.data.protocal.bean

data class CanMessageBean(var status: Int)

/*
 * One paw price option: money, sid, paw amount and a selection flag.
 */
package com.quaribex.mcatch.data.protocal.bean

data class PawPriceBean(
    var money: Float,
    var sid: String,
    var paw: Int,
    var isSelected: Boolean
)

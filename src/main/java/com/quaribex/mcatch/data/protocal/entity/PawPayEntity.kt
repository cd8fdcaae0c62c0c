/*
 * Pairs an integer paw value with a float money amount.
 */
package com.quaribex.mcatch.data.protocal.entity

data class PawPayEntity(
    var paw: Int,
    var money: Float
)

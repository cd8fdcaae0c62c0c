/*
 * Holds one named option and whether it is selected; both fields are mutable.
 */
package com.quaribex.mcatch.data.protocal.entity

data class OptionEntity(var name: String, var isSelected: Boolean)

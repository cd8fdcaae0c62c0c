/*
 * Every field has a default, so it can be built with no arguments; isSelected starts false.
 */
package com.quaribex.mcatch.data.protocal.entity

data class TagsEntity(
    var id: Int = 0,
    var name: String = "",
    var isSelected : Boolean = false
)

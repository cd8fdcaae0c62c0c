/*
 * Pairs a string id with a name; both are required.
 */
package com.quaribex.mcatch.data.protocal.entity

data class TagModel(
    var id: String,
    var name: String
)

/*
 * Data class bundling integer code and groupId with errorMessage and url strings.
 */
package com.quaribex.mcatch.data.protocal.bean

data class CreateGroupResultBean(
    var code: Int,
    var groupId: Int,
    var errorMessage: String,
    var url: String)

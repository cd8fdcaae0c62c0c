/*
 * Result holding the current paw value, kept as a string.
 */
package com.quaribex.mcatch.data.protocal.bean

data class OpenChatResultBean(
        //当前爪子
        var paw: String
)

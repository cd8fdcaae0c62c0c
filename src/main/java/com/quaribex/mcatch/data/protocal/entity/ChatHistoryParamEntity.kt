/*
 * Bundles an IM library Message with a Boolean flag as one value.
 */
package com.quaribex.mcatch.data.protocal.entity

import io.rong.imlib.model.Message

data class ChatHistoryParamEntity (
    var message: Message,
    // 是否浏览置顶
    var isScrollTopPosition: Boolean
)

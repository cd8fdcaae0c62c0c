/*
 * Feeds conversations into the channel one at a time, in list order.
 */
package com.quaribex.mcatch.ui.chat

import io.rong.imlib.model.Conversation
import kotlinx.coroutines.channels.SendChannel

/**
 * 生产者协程：将从融云获取的数据计入到通道里
 */
internal suspend fun sendConversations(conversations: List<Conversation>, channel: SendChannel<Conversation>) {
    for (i in conversations) {
        channel.send(i)
    }
    // Closing ends the consumer's for loop, which lets its Deferred complete.
    channel.close()
}

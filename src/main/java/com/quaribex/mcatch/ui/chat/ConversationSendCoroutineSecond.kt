/*
 * Sends each conversation in list order, suspending until the consumer receives it.
 */
package com.quaribex.mcatch.ui.chat

import io.rong.imlib.model.Conversation
import kotlinx.coroutines.channels.SendChannel

/**
 * 生产者协程：将从融云获取的数据计入到通道里
 */
internal suspend fun sendConversationsSecond(conversations: List<Conversation>, channel: SendChannel<Conversation>) {
    for (i in conversations) {
        channel.send(i)
    }
    // Closing runs even for an empty list, so the consumer finishes at once.
    channel.close()
}

/*
 * Runs a producer and a consumer coroutine in this scope, linked by one channel, and returns the
 * consumer's Deferred, which completes once the channel is drained.
 */
package com.quaribex.mcatch.ui.chat

import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchConversationUpdate(conversations: List<Conversation>, fragment: ChatFragment
): Deferred<Unit> {
    // The channel is unbuffered, so each send waits for the matching receive.
    val channel = Channel<Conversation>()
    launch {
        sendConversations(conversations, channel)
    }
    return async {
        receiveConversations(channel, fragment, conversations)
    }
}

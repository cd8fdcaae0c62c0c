/*
 * Pairs sendConversationsSecond with receiveConversationsSecond over one channel in this scope and
 * returns the consumer's Deferred.
 */
package com.quaribex.mcatch.ui.chat

import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchConversationUpdateSecond(conversations: List<Conversation>, fragment: ChatFragment
): Deferred<Unit> {
    // The default capacity is zero, so the producer suspends on each send until the consumer takes
    // that conversation.
    val channel = Channel<Conversation>()
    launch {
        sendConversationsSecond(conversations, channel)
    }
    return async {
        receiveConversationsSecond(channel, fragment, conversations)
    }
}

/*
 * Supplies a new ChatListAdapter each time it is invoked.
 */
package com.quaribex.mcatch.ui.chat

import com.quaribex.mcatch.adapter.ChatListAdapter

internal object ChatListAdapterProvider : () -> ChatListAdapter {
    override fun invoke(): ChatListAdapter = ChatListAdapter()
}

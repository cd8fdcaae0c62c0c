/*
 * Prints the stack trace of any search error and does nothing else.
 */
package com.quaribex.mcatch.ui.chat

internal object ConversationSearchErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

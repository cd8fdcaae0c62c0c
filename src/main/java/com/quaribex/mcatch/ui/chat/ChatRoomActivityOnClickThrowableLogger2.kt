package com.quaribex.mcatch.ui.chat

/**
 * prints errors raised while handling clicks in [ChatRoomActivity]
 */
internal object ChatRoomActivityOnClickThrowableLogger2 : (Throwable) -> Unit {
    /**
     * Only prints the stack trace; the error is not rethrown.
     */
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

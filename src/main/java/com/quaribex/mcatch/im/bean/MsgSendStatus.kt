/*
 * Send states of a chat row, held in Message's sentStatus.
 */
package com.quaribex.mcatch.im.bean

enum class MsgSendStatus { SENDING, SENT, FAILED, READED }

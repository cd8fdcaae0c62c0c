/*
 * Drains the channel until it is closed, making one getUserInfoData call per conversation in the
 * order sent.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.utils.SPUtil
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * 消费者协程：将通道中的数据取出并请求用户信息
 */
internal suspend fun receiveConversations(
    channel: ReceiveChannel<Conversation>,
    fragment: ChatFragment,
    conversations: List<Conversation>
) {
    for (i in channel) {
        if (i.conversationType == Conversation.ConversationType.GROUP) {
            // Groups pass the stored user_id (0 if absent), then targetId; the flag is true when
            // latestMessage equals that of the list's last entry.
            fragment.mPresenter.getUserInfoData(
                SPUtil.getString(
                    "user_id",
                    "0"
                )?.toInt() ?: 0, i.targetId.toInt(), i, i.latestMessage == conversations[conversations.size - 1].latestMessage
            )
        } else {
            // Other types pass targetId, then 0; an empty list sends nothing, so this index lookup
            // never runs.
            fragment.mPresenter.getUserInfoData(
                i.targetId.toInt(), 0, i, i.latestMessage == conversations[conversations.size - 1].latestMessage
            )
        }
    }
}

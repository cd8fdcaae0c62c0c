/*
 * Pushes fetched history messages through a channel and, for each one, works out its direction and
 * sender photo before handing it to the activity to render. A launched producer sends every
 * message and then closes the channel, which ends the receiving loop. Each received message gets
 * its own async child, and the enclosing scope waits for all of them.
 */
package com.quaribex.mcatch.ui.chat

import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.db.CatchDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动协程启动子协程收发历史记录消息
 */
suspend fun CoroutineScope.handleHistoryMsgs(
    activity: ChatRoomActivity,
    list: List<io.rong.imlib.model.Message>
) {
    val channel = Channel<io.rong.imlib.model.Message>()
    launch {
        list.forEach {
            channel.send(it)
        }
        channel.close()
    }
    for (msg in channel) {
        // True only for a message whose targetId matches the last list item's; with an empty list
        // nothing is sent, so this index is never read.
        activity.mIsMsgFinished = list[list.size - 1].targetId == msg.targetId
        async {
            // 2 marks a message sent by the stored user, and 3 marks one from anyone else.
            val messageDirection: Int = if (SPUtil.getString("user_id", "") == msg.senderUserId) {
                2
            } else {
                3
            }
            if (messageDirection == 2) {
                activity.mPresenter.afterUserInfo { activity.receiveOrSendUserInfo("", msg, messageDirection, false) }
            } else {
                val userInfo =
                    CatchDatabase.getInstance(activity)
                        .userInfo.queryUserInfo(msg.senderUserId)
                // With no cached user row, the presenter fetches the sender's info and is given
                // the message, instead of it being rendered here.
                if (userInfo == null) {
                    activity.mPresenter.getUserInfoData(
                        msg.senderUserId.toInt(),
                        0,
                        msg,
                        messageDirection,
                        false
                    )
                }else{
                    activity.mPresenter.afterUserInfo { activity.receiveOrSendUserInfo(
                        userInfo.photo,
                        msg,
                        messageDirection,
                        false
                    ) }
                }
            }
            // This delay runs inside the child, so it keeps that child alive for a second without
            // pacing the loop.
            delay(1000)
        }
    }
}

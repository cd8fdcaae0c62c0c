/*
 * Extension functions that act on the conversation at a given index of the fragment's
 * mConversations: removing it from the fragment and the local database, marking it read for group
 * or private chats, and requesting match users. Each function reads mConversations[position]
 * directly, so the position must be a valid index when it is called. Only insertUserAndMarkAsRead
 * suspends, and it switches to the main dispatcher only to refresh the list row.
 */
package com.quaribex.mcatch.ui.chat

import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.UserInfoEntity
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun ChatFragment.deleteConversationAt(position: Int) {
    val db = CatchDatabase.getInstance(mActivity.applicationContext)
    val conversationDao = db.getChatConversations()
    // The stored conversation type value is converted back to a ConversationType through setValue.
    val type = Conversation.ConversationType.setValue(mConversations[position].conversationType)
    deleteConversation(type, mConversations[position].targetId, position)
    // After the fragment-level delete, every locally stored conversation row for this target id is
    // removed.
    conversationDao.deleteTargetIdsConversation(mConversations[position].targetId)
}

/**
 * The conversation is always treated as a group here, whatever its stored type.
 */
internal fun ChatFragment.markConversationAsRead(position: Int) {
    clearConversation(
        Conversation.ConversationType.GROUP,
        mConversations[position].targetId
    )
    sendReadReceiptMessage(
        Conversation.ConversationType.GROUP,
        mConversations[position].targetId,
        mConversations[position].sentTime
    )
}

internal suspend fun ChatFragment.insertUserAndMarkAsRead(position: Int) {
    val db = CatchDatabase.getInstance(mActivity)
    val userInfoDao = db.getUserInfo()
    // The sender's id, portrait and name are stored first, so that user info is available locally
    // before the read state changes.
    userInfoDao.insertUserInfo(
        UserInfoEntity(
            mConversations[position].targetId,
            mConversations[position].portraitUrl,
            mConversations[position].senderUserName
        )
    )
    clearConversation(
        Conversation.ConversationType.PRIVATE,
        mConversations[position].targetId
    )
    sendReadReceiptMessage(
        Conversation.ConversationType.PRIVATE,
        mConversations[position].targetId,
        mConversations[position].sentTime
    )
    // Only the adapter refresh needs the main thread; everything above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        mChatListAdapter.notifyItemChanged(position)
    }
}

internal fun ChatFragment.loadMatchUserList() {
    mPresenter.getMatchUserListData("")
}

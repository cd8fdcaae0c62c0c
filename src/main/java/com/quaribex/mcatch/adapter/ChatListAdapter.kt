package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.utils.SPUtil
import com.quaribex.mcatch.R
import com.quaribex.mcatch.db.entity.ChatConversationsEntity
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ChatListAdapter : BaseQuickAdapter<ChatConversationsEntity, BaseViewHolder>(R.layout.item_chat_list) {
    override fun convert(helper: BaseViewHolder, item: ChatConversationsEntity) {
        val view = helper.getView<SimpleDraweeView>(R.id.mAvatarSdv)
        helper.addOnClickListener(R.id.mItemView, R.id.btnDelete)
        // The chat-line marker is hidden only for group conversations.
        if (item.conversationType == Conversation.ConversationType.GROUP.value) {
            helper.setVisible(R.id.mChatlineIv, false)
        } else {
            helper.setVisible(R.id.mChatlineIv, true)
        }
        val portraitUrl = item.portraitUrl

        // Without a portrait URL, private chats fall back to the default avatar and group chats to
        // the group avatar. Any other conversation type passes the empty URL to setImageURI.
        if(portraitUrl.isNullOrEmpty() && item.conversationType == Conversation.ConversationType.PRIVATE.value ){
            view.setActualImageResource(R.mipmap.avatar_default)
        }else if(portraitUrl.isNullOrEmpty() && item.conversationType == Conversation.ConversationType.GROUP.value){
            view.setActualImageResource(R.mipmap.avatar_group)
        }else{
            view.setImageURI(item.portraitUrl)
        }
        helper.setText(R.id.mNameTv, item.senderUserName?: "")
        helper.setText(R.id.mMessageTv, item.latestMessage)
        // unreadMessageCount is a String. Non-numeric text makes toInt() throw. Counts above 99
        // display as "+99", e.g. "150" becomes "+99".
        if (item.unreadMessageCount.isNotEmpty() && item.unreadMessageCount.toInt() != 0) {
            helper.setVisible(R.id.mUnreadMessageTv, true)
            if (item.unreadMessageCount.toInt() > 99) {
                helper.setText(R.id.mUnreadMessageTv, "+99")
            } else {
                helper.setText(R.id.mUnreadMessageTv, item.unreadMessageCount)
            }
        } else {
            helper.setVisible(R.id.mUnreadMessageTv, false)
        }
        // The read/unread state icon appears only for VIP users and only when sentStatus equals
        // RECEIVED. Otherwise it is hidden.
        if ((Message.SentStatus.RECEIVED.value == item.sentStatus) && SPUtil.getBoolean("isvip")) {

            if (item.isRead) {
                helper.setVisible(R.id.mMessageStateIv, true)
                helper.setImageResource(R.id.mMessageStateIv, R.mipmap.icon_chat_read)
            } else {
                helper.setVisible(R.id.mMessageStateIv, true)
                helper.setImageResource(R.id.mMessageStateIv, R.mipmap.icon_chat_unread)
            }
        } else {
            helper.setVisible(R.id.mMessageStateIv, false)
        }
    }
}

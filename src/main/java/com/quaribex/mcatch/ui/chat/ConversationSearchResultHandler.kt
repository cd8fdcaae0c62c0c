/*
 * Routes each conversation search result by type. Group conversations are turned into a
 * SimplePersonalBean built from the conversation's own title, portrait and objectName and handed
 * straight to the fragment. All other conversations go to the presenter to load user info by
 * numeric target id.
 */
package com.quaribex.mcatch.ui.chat

import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult

internal class ConversationSearchResultHandler(
    private val fragment: ChatFragment,
    private val results: List<SearchConversationResult>
) : (List<SearchConversationResult>?) -> Unit {
    override fun invoke(list: List<SearchConversationResult>?) {
        // A null list does nothing.
        list?.forEachIndexed { index, searchConversationResult ->
            if (searchConversationResult.conversation.conversationType == Conversation.ConversationType.GROUP) {
                val simplePersonalBean = SimplePersonalBean(
                    searchConversationResult.conversation.conversationTitle,
                    searchConversationResult.conversation.portraitUrl,
                    searchConversationResult.conversation.objectName,
                    0,
                    0,
                    false
                )
                fragment.setConversationsData(
                    searchConversationResult.conversation,
                    simplePersonalBean,
                    index == results.size - 1
                )
            } else {
                // toInt throws NumberFormatException if the targetId is not a decimal integer.
                fragment.mPresenter.getUserInfoData(
                    searchConversationResult.conversation.targetId.toInt(),
                    0,
                    searchConversationResult.conversation,
                    index == results.size - 1
                )
            }
        }
    }
}

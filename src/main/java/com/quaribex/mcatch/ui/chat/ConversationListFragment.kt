package com.quaribex.mcatch.ui.chat

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import io.rong.imlib.model.Conversation
import java.util.Locale

class ConversationListFragment : io.rong.imkit.fragment.ConversationListFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each query key is a lowercase enum name, so PRIVATE becomes "private" and GROUP becomes
        // "group", and both are set to "false".
        val uri = Uri.parse("rong://" + ApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.name.lowercase(Locale.ROOT), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.name.lowercase(Locale.ROOT), "false")
                .build()
        this.setUri(uri)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

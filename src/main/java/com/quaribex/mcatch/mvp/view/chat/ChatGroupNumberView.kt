package com.quaribex.mcatch.mvp.view.chat

import com.bribenex.base.presenter.view.BaseView
import com.quaribex.mcatch.data.protocal.bean.QueryChatGroupNumberBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean

/**
 * Declares the callbacks for a chat group's member screen: member queries, per-member profiles,
 * adding users, renaming, dismissing and quitting.
 */
interface ChatGroupNumberView : BaseView {
    fun onQueryChatGroupNumber(queryChatGroupNumberBean: QueryChatGroupNumberBean)
    /**
     * Pairs the profile with uid, so replies to several lookups can be matched to their members.
     */
    fun onChatGroupSimpleProfile(simplePersonalBean: SimplePersonalBean, uid:Int)
    fun addUserSuccess(message: String)
    /**
     * Receives the new name next to the message, so the implementer can show it straight away.
     */
    fun changeGroupNameSuccess(message: String, name: String)
    fun dismissGroupSuccess(message: String)
    fun quitGroupSuccess(message: String)
}

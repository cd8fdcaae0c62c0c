/*
 * Declares chat-related server operations as RxJava Observables. They cover history and friend
 * lists, the chat paw count, a Rong token, messaging permission, user status, opening chats,
 * blocking, match lists and group management. The five calls that change an existing group all
 * emit DismissChatGroupResultBean. User ids appear as Int in some calls and as String in others,
 * so callers convert to suit each signature.
 */
package com.quaribex.mcatch.service

import com.quaribex.mcatch.data.protocal.bean.BlackUserBean
import com.quaribex.mcatch.data.protocal.bean.CanMessageBean
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.ChatPawBean
import com.quaribex.mcatch.data.protocal.bean.CheckUserStatusBean
import com.quaribex.mcatch.data.protocal.bean.CreateGroupResultBean
import com.quaribex.mcatch.data.protocal.bean.DismissChatGroupResultBean
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.OpenChatResultBean
import com.quaribex.mcatch.data.protocal.bean.QueryChatGroupNumberBean
import com.quaribex.mcatch.data.protocal.bean.RongTokenBean
import com.quaribex.mcatch.data.protocal.entity.AddChatGroupEntity
import io.reactivex.Observable

interface ChatService {

    /**
     * 聊天记录列表
     * @return Observable<List<ChatHistoryListBean>>
     */
    fun getChatHistoryList(): Observable<List<ChatHistoryListBean>>

    /**
     * 获取聊天记录好友列表
     * @return Observable<List<ChatHistoryListBean>>
     */
    fun getChatFriendList(): Observable<List<ChatHistoryListBean>>

    /**
     * 获取聊天爪子数据
     * @return Observable<ChatPawBean>
     */
    fun getChatPawCount(): Observable<ChatPawBean>
    /**
     * All three arguments are Strings: uid, display name and portraitUri.
     */
    fun getRongToken(uid: String, name: String, portraitUri: String): Observable<RongTokenBean>

    /**
     * 对用户是否可聊天
     * @param cuid Int
     * @return Observable<CanMessageBean>
     */
    fun canMessage(cuid: Int): Observable<CanMessageBean>
    /**
     * Takes uid and cuid as Strings, while canMessage and openChat take cuid as an Int.
     */
    fun checkUserStatus(uid: String, cuid: String): Observable<CheckUserStatusBean>
    /**
     * Both cuid and cid are Ints.
     */
    fun openChat(cuid: Int, cid: Int): Observable<OpenChatResultBean>
    /**
     * Both the acting user and the blocked user are passed as String ids.
     */
    fun blackUser(userId: String, blackUserId: String): Observable<BlackUserBean>
    /**
     * The page is passed as a String.
     */
    fun getMatchUserListData(page: String): Observable<MatchUserBean>
    /**
     * uids is a single String rather than a list, so the caller packs several ids into it.
     */
    fun createChatGroup(groupName: String, uids: String, userName: String): Observable<CreateGroupResultBean>
    /**
     * The group is identified by an Int groupId here and in every later group call.
     */
    fun queryChatGroupNumber(groupId: Int): Observable<QueryChatGroupNumberBean>
    fun dismissChatGroup(groupId: Int, userName: String): Observable<DismissChatGroupResultBean>
    /**
     * Takes both uids and userNames as single Strings, plus the acting userName.
     */
    fun quitGroup(groupId: Int, uids: String, userNames: String, userName: String): Observable<DismissChatGroupResultBean>
    /**
     * This is the only group call that takes a request entity instead of separate arguments.
     */
    fun addUserChatGroup(addChatGroupEntity: AddChatGroupEntity): Observable<DismissChatGroupResultBean>
    /**
     * kickOutGroupChat and changeChatGroup have identical parameter lists (groupId, groupName,
     * uids, userName) and result type.
     */
    fun kickOutGroupChat(groupId: Int, groupName: String, uids: String, userName: String): Observable<DismissChatGroupResultBean>
    fun changeChatGroup(groupId: Int, groupName: String, uids: String, userName: String): Observable<DismissChatGroupResultBean>
}

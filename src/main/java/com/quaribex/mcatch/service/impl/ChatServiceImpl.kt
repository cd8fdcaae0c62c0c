/*
 * Implements ChatService as a pass-through: each override hands its arguments to ChatRepository
 * and returns that Observable untouched. The repository reference is the only state. It can be set
 * by member injection or by the hand-written setter, and one of these must happen before the first
 * chat call. Group changes (add, dismiss, change, kick, quit) all report back through
 * DismissChatGroupResultBean, while creation uses CreateGroupResultBean.
 */
package com.quaribex.mcatch.service.impl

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
import com.quaribex.mcatch.data.repository.ChatRepository
import com.quaribex.mcatch.service.ChatService

import io.reactivex.Observable

import javax.inject.Inject

/**
 *
 * 聊天服务接口实现
 *
 * */
class ChatServiceImpl @Inject constructor() : ChatService {

    @Inject
    lateinit var chatRepository: ChatRepository

    /** The screens that build this service by hand set the repository with this call. */
    @JvmName("useChatRepository")
    fun setChatRepository(repository: ChatRepository) { chatRepository = repository }

    override fun openChat(cuid: Int, cid: Int): Observable<OpenChatResultBean> {
        return chatRepository.openChat(cuid, cid)
    }

    override fun getChatHistoryList(): Observable<List<ChatHistoryListBean>> {
        return chatRepository.getChatHistoryList()
    }

    /**
     * uid, name and portraitUri go through as given; nothing here checks for empty strings.
     */
    override fun getRongToken(uid: String, name: String, portraitUri: String): Observable<RongTokenBean> {
        return chatRepository.getRongToken(uid, name, portraitUri)
    }

    override fun queryChatGroupNumber(groupId: Int): Observable<QueryChatGroupNumberBean> {
        return chatRepository.queryChatGroupNumber(groupId)
    }

    override fun addUserChatGroup(addChatGroupEntity: AddChatGroupEntity): Observable<DismissChatGroupResultBean> {
        return chatRepository.addUserChatGroup(addChatGroupEntity)
    }

    override fun dismissChatGroup(groupId: Int, userName: String): Observable<DismissChatGroupResultBean> {
        return chatRepository.dismissChatGroup(groupId, userName)
    }

    override fun changeChatGroup(groupId: Int, groupName: String, uids: String, userName: String): Observable<DismissChatGroupResultBean> {
        return chatRepository.changeChatGroup(groupId, groupName, uids, userName)
    }

    /**
     * kickOutGroupChat passes userNames before uids, while quitGroup passes uids before userNames.
     * Both are Strings, so a mixed-up order compiles and reaches the repository unnoticed.
     */
    override fun kickOutGroupChat(groupId: Int, userNames: String, uids: String, userName: String): Observable<DismissChatGroupResultBean> {
        return chatRepository.kickOutGroupChat(groupId, userNames, uids, userName)
    }

    override fun getChatFriendList(): Observable<List<ChatHistoryListBean>> {
        return chatRepository.getChatFriendList()
    }

    override fun quitGroup(groupId: Int, uids: String, userNames: String, userName: String): Observable<DismissChatGroupResultBean> {
        return chatRepository.quitGroup(groupId, uids, userNames, userName)
    }

    /**
     * Forwards to createGroupRoom, whose name differs from the service method.
     */
    override fun createChatGroup(groupName: String, uids: String, userName: String): Observable<CreateGroupResultBean> {
        return chatRepository.createGroupRoom(groupName, uids, userName)
    }

    override fun canMessage(cuid: Int): Observable<CanMessageBean> {
        return chatRepository.canMessage(cuid)
    }

    override fun blackUser(userId: String, blackUserId: String): Observable<BlackUserBean> {
        return chatRepository.blackUser(userId, blackUserId)
    }

    override fun checkUserStatus(uid: String, cuid: String): Observable<CheckUserStatusBean> {
        return chatRepository.checkUserStatus(uid, cuid)
    }

    /**
     * page is a String, not an Int, and it is passed on without parsing or range checks.
     */
    override fun getMatchUserListData(page: String): Observable<MatchUserBean> {
        return chatRepository.getMatchUserListsData(page)
    }

    /**
     * Maps to getOpenChatPawCount in the repository.
     */
    override fun getChatPawCount(): Observable<ChatPawBean> {
        return chatRepository.getOpenChatPawCount()
    }

}

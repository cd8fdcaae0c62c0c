/*
 * Wraps the app's chat server calls (match lists, chat history, friends, group rooms, blocking and
 * user checks) as RxJava Observables. Each method gets a fresh CatchApi from a Retrofit factory
 * singleton and makes one call on it. Most methods fill a parameter map through the
 * Encryption.encryption builder, call RetrofitFactory's API and wrap the result with convert.
 * getRongToken and blackUser instead pass plain arguments to RetrofitFactory1's API and return its
 * Observable unchanged. No state is kept between calls, so the methods can be called in any order.
 */
package com.quaribex.mcatch.data.repository

import com.bribenex.base.data.net.RetrofitFactory
import com.bribenex.base.data.net.RetrofitFactory1
import com.bribenex.base.ext.convert
import com.bribenex.base.utils.Encryption
import com.quaribex.mcatch.data.api.CatchApi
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
import javax.inject.Inject

/**
 * Has no fields and an empty injectable constructor, so any injected instance behaves the same as
 * any other.
 */
class ChatRepository @Inject constructor() {

    fun getMatchUserListsData(
        page: String
    ): Observable<MatchUserBean> {

        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getMatchUserListsData(Encryption.encryption {
                // The page key is left out when page is empty: "" sends a map with no page entry,
                // while "2" adds page=2.
                if (page.isNotEmpty()) put("page",page)
            })
        return convert(call)
    }

    fun getOpenChatPawCount(): Observable<ChatPawBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getMessageChatPaw(Encryption.encryption { })
        return convert(call)
    }

    fun openChat(cuid: Int,cid:Int): Observable<OpenChatResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .openChat(Encryption.encryption {
                put("cuid",cuid)
                // A cid of 0 means no chat id and the key is omitted. cuid is always sent, so
                // openChat(5, 0) adds only cuid=5.
                if (cid != 0) put("cid",cid)
            })
        return convert(call)
    }

    fun getChatHistoryList(): Observable<List<ChatHistoryListBean>> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getChatHistoryList(Encryption.encryption { })
        return convert(call)
    }

    /**
     * Unlike most methods here, this uses RetrofitFactory1 and passes uid, name and portraitUri
     * directly, with no Encryption map and no convert step.
     */
    fun getRongToken(uid: String,name: String,portraitUri: String): Observable<RongTokenBean> {
        val call = RetrofitFactory1.getInstance().create(CatchApi::class.java)
            .getRongToken(uid,name,portraitUri)
        // The Observable from CatchApi is returned as is, so callers receive the raw RongTokenBean
        // response.
        return call
    }

    fun queryChatGroupNumber(groupId: Int):Observable<QueryChatGroupNumberBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .queryChatGroupNumber(Encryption.encryption {
                put("groupId",groupId)
            })
        return convert(call)
    }

    fun addUserChatGroup(addChatGroupEntity: AddChatGroupEntity):Observable<DismissChatGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .addChatGroupUser(Encryption.encryption {
                // All five AddChatGroupEntity fields are copied into the map under keys named
                // after the fields.
                put("groupId",addChatGroupEntity.groupId)
                put("uids",addChatGroupEntity.uids)
                put("userNames",addChatGroupEntity.userNames)
                put("userName",addChatGroupEntity.userName)
                put("groupName",addChatGroupEntity.groupName)
            })
        return convert(call)
    }

    /**
     * Shares DismissChatGroupResultBean as its result type with addUserChatGroup, changeChatGroup,
     * kickOutGroupChat and quitGroup.
     */
    fun dismissChatGroup(groupId: Int,userName: String):Observable<DismissChatGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .dismissChatGroup(Encryption.encryption {
                put("groupId",groupId)
                put("userName",userName)
            })
        return convert(call)
    }

    /**
     * Sends uids and userName along with the new groupName, and calls the API's
     * changeChatGroupName endpoint.
     */
    fun changeChatGroup(groupId: Int,groupName: String,uids: String,userName: String):Observable<DismissChatGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .changeChatGroupName(Encryption.encryption {
                put("groupId",groupId)
                put("groupName",groupName)
                put("uids",uids)
                put("userName",userName)
            })
        return convert(call)
    }

    /**
     * userNames and uids are passed through as single strings; any joining of several users into
     * them is left to the caller.
     */
    fun kickOutGroupChat(groupId: Int,userNames: String,uids: String,userName: String):Observable<DismissChatGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .kickOutGroupChat(Encryption.encryption {
                put("groupId",groupId)
                put("userNames",userNames)
                put("uids",uids)
                put("userName",userName)
            })
        return convert(call)
    }

    fun getChatFriendList():Observable<List<ChatHistoryListBean>> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .getChatFriendList(Encryption.encryption { })
        return convert(call)
    }

    /**
     * Takes no groupId, since the group is being created; the result comes back as
     * CreateGroupResultBean.
     */
    fun createGroupRoom(groupName: String,uids: String,userName: String):Observable<CreateGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .createGroupRoom(Encryption.encryption {
                put("groupName",groupName)
                put("uids",uids)
                put("userName",userName)
            })
        return convert(call)
    }

    fun quitGroup(groupId: Int,uids: String,userNames: String,userName: String):Observable<DismissChatGroupResultBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .quitGroup(Encryption.encryption {
                put("groupId",groupId)
                put("uids",uids)
                put("userNames",userNames)
                put("userName",userName)
            })
        return convert(call)
    }

    fun canMessage(cuid: Int): Observable<CanMessageBean> {
        val call = RetrofitFactory.getInstance().create(CatchApi::class.java)
            .userCanMessage(Encryption.encryption {
                // cuid is an Int here, but checkUserStatus takes it as a String.
                put("cuid",cuid)
            })
        return convert(call)
    }

    /**
     * Follows the same path as getRongToken: RetrofitFactory1, plain arguments, and no convert on
     * the result.
     */
    fun blackUser(userId: String,blackUserId: String):Observable<BlackUserBean> {
        val call = RetrofitFactory1.getInstance().create(CatchApi::class.java)
            .blackUser(userId,blackUserId)
        return call
    }

    fun checkUserStatus(uid: String,cuid: String) :Observable<CheckUserStatusBean> {
        val call =  RetrofitFactory.getInstance().create(CatchApi::class.java)
            .checkUserStatus(Encryption.encryption {
                // Both ids are put into the map as strings, in the order uid then cuid.
                put("uid",uid)
                put("cuid",cuid)
            })
        return convert(call)
    }
}

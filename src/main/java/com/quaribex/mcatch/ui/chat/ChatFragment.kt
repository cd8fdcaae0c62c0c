/*
 * Shows the user's RongIM conversations as a paged, searchable list and mirrors each conversation
 * into a local database table that the list is rebuilt from. updateConversation asks RongIM for a
 * page at a time, using the fragment's timestamp cursor; refresh and load-more both go through it,
 * and its result is written through setConversationsData or the launchConversationUpdate helpers
 * before the adapter is told to redraw. mConversations is the state shared by loading, search,
 * click and delete: the adapter is bound to it, searches swap in filtered copies, and deletes
 * remove rows by their index in it. initView must run first, since it registers for EventBus,
 * builds the dialogs and binds the adapter before the first page loads; onDestroy dismisses the
 * dialogs and unregisters. It also shows recent match avatars, a chat-permission pop window and a
 * VIP dialog whose purchase callbacks come back here.
 */
package com.quaribex.mcatch.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.LogUtils
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.component.DaggerChatFragmentComponent
import com.quaribex.mcatch.adapter.ChatListAdapter
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.ChatConversationsEntity
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.mvp.presenter.chat.ChatPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatView
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.MatchQuestionDialog
import com.quaribex.mcatch.widget.dialog.PermissionMeChatPopWindow
import com.quaribex.mcatch.widget.dialog.VipDialog
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.IRongCallback
import io.rong.imlib.MessageTag
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.SearchConversationResult
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.LocationMessage
import io.rong.message.TextMessage
import kotlinx.android.synthetic.main.fragment_chat.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @className ChatFragment
 */
class ChatFragment : BaseMvpFragment<ChatPresenter>(), ChatView, OnRefreshLoadMoreListener,
    PaymentUtil.OnPayListener<PurchaseEntity> {

    /**
     * Inflated once in initView and set on the adapter when neither RongIM nor the database has
     * any conversations, or when a search finds none.
     */
    private var mChatEmptyView: View? = null
    private var mInflater: LayoutInflater? = null
    private lateinit var mPermissionMeCharPopWindow: PermissionMeChatPopWindow
    /**
     * Paging cursor: the sentTime of the last conversation in the latest page, passed back on
     * load-more as the start of the next page; 0 asks for the first page.
     */
    private var mTimeStamp: Long = 0
    private var mVipDialog: VipDialog? = null
    /**
     * The full list that the adapter is bound to; search may show a filtered copy, and clearing
     * the search box puts this list back.
     */
    internal var mConversations: MutableList<ChatConversationsEntity> = arrayListOf()

    override fun resLayoutId(): Int {
        return R.layout.fragment_chat
    }

    /**
     * Created lazily, on its first use in initView.
     */
    internal val mChatListAdapter by lazy(ChatListAdapterProvider)

    override fun injectComponent() {
        // Builds the Dagger component from the activity component and a new ChatModel, then
        // injects this fragment.
        DaggerChatFragmentComponent.builder().activityComponent(activityComponent).chatModel(ChatModel()).build().inject(this)
    }

    override fun initView(view: View) {
        // Registered here and unregistered in onDestroy, so onReceiveMsgEvent is delivered only
        // while the view exists.
        EventBus.getDefault().register(this)
        mPresenter.setMView(this)
        // The fragment is passed as the pay listener, so paySuccess and reportServer are called
        // back here.
        mVipDialog =
            VipDialog(mActivity, this@ChatFragment)
        mPermissionMeCharPopWindow =
            PermissionMeChatPopWindow.Builder(mActivity)
                .setTitle("Who can initiate a chat with me")
                .setOption1("Matches & VIP")
                .setOption2("Anyone")
                .builder().setOnPermissionClickListener(object :
                    PermissionMeChatPopWindow.OnPermissionClickListener {
                    override fun clickOption1() {
                        // Option 1 goes to the presenter straight away, with no VIP check.
                        mPresenter.settingNotification(5, 2)
                    }

                    override fun clickOption2() {
                        // Option 2 is sent only when the saved "isvip" flag is true, which
                        // paySuccess sets; otherwise the VIP dialog is shown instead.
                        if (SPUtil.getBoolean("isvip")) {
                            mPresenter.settingNotification(5, 1)
                        } else {
                            mVipDialog?.show()
                        }
                    }
                })
        mInflater = LayoutInflater.from(mActivity)
        mChatEmptyView =
            mInflater!!.inflate(R.layout.layout_history_list_empty, null)
        mChatEmptyView!!.findViewById<TextView>(R.id.mHomeListEmptyContentTv).setText("Sorry, no messages,\ncontact someone to start a new chat")
        mChatListRv.layoutManager =
            WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // The adapter holds mConversations itself, so editing that list and calling
        // notifyDataSetChanged is enough to redraw it.
        mChatListAdapter.setNewData(mConversations)
        mChatListRv.adapter = mChatListAdapter
        mSmartRefreshLayout.setEnableLoadMore(true)
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Closed again in both the success and the error callbacks of updateConversation.
        mLoadingDialog.showDialog()
        // Timestamp 0 selects the refresh branch of updateConversation, which also resets the
        // unread total.
        updateConversation(0)
        initClick()
        initData()
        initRongIM()
    }

    private fun initClick() {
        mAddChatsIv.setOnClickListener {
            val intent = Intent(mActivity, ChatGroupListActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        // The IME search key asks RongIM for matching conversations; a blank or all-space query
        // puts back the full list instead. The listener returns true for every action, so no
        // action reaches the default handling.
        mSearchChatEtn.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchChatEtn.text.toString().trim().let {
                    if (it.isNotEmpty()) {
                        searchKeyConversations(it)
                    } else {
                        mChatListAdapter.setNewData(mConversations)
                    }
                }
            }
            true
        }
        mSearchChatEtn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // Case-sensitive contains on senderUserName, run on every keystroke: typing
                    // "an" keeps "Dana" but drops "ANNA". The filtered list is a copy, so
                    // mConversations stays whole.
                    mChatListAdapter.setNewData(mConversations.filter { it.senderUserName.contains(s) })
                } else {
                    mChatListAdapter.setNewData(mConversations)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mMatchTv.setOnClickListener {
            // The OK listener is empty, so the dialog only shows and closes.
            MatchQuestionDialog.Builder(mActivity, null, null)
                .setOkClickListener { }
                .builder()
                .show()
        }
        // The delete button and the row body share one child-click handler, told apart by view id.
        // The adapter may show a searched copy of the list, so the row it shows is found in
        // mConversations by its targetId.
        mChatListAdapter.setOnItemChildClickListener { _, view, shownAt ->
            val position = mConversations.indexOfFirst { it.targetId == mChatListAdapter.data[shownAt].targetId }
            if (view.id == R.id.btnDelete) {
                // deleteConversationAt gets the index in mConversations, not the adapter position,
                // and runs on a new IO coroutine scope for each click.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteConversationAt(position)
                }
            } else if (view.id == R.id.mItemView) {
                val intent = Intent(mActivity, ChatRoomActivity::class.java)
                // Both branches pass the same extras apart from isGroupChat. targetId.toInt()
                // throws NumberFormatException for a non-numeric id, before the activity starts.
                // The chat room starts first, and the read marking runs afterwards on IO.
                if (mConversations[position].conversationType == Conversation.ConversationType.GROUP.value) {
                    intent.putExtra("targetId", mConversations[position].targetId.toInt())
                    intent.putExtra("usersIds", mConversations[position].targetId)
                    intent.putExtra("usersName", mConversations[position].senderUserName)
                    intent.putExtra("latestMessageId", mConversations[position].latestMessageId)
                    intent.putExtra("isGroupChat", true)
                    startActivity(intent)
                    CoroutineScope(Dispatchers.IO).launch {
                        markConversationAsRead(position)
                    }
                } else {
                    intent.putExtra("targetId", mConversations[position].targetId.toInt())
                    intent.putExtra("usersIds", mConversations[position].targetId)
                    intent.putExtra("usersName", mConversations[position].senderUserName)
                    intent.putExtra("latestMessageId", mConversations[position].latestMessageId)
                    intent.putExtra("isGroupChat", false)
                    startActivity(intent)
                    CoroutineScope(Dispatchers.IO).launch {
                        insertUserAndMarkAsRead(position)
                    }
                }
            }
        }
        // All three callbacks are empty, so read receipts arriving here do not change the list.
        RongIMClient.setReadReceiptListener(object : RongIMClient.ReadReceiptListener {
            override fun onReadReceiptReceived(message: Message?) {
            }

            override fun onMessageReceiptRequest(
                type: Conversation.ConversationType?,
                targetId: String?,
                messageUId: String?
            ) {
            }

            override fun onMessageReceiptResponse(
                type: Conversation.ConversationType?,
                targetId: String?,
                messageUId: String?,
                respondUserIdList: HashMap<String, Long>?
            ) {
            }
        })
        mPermissionChatsTv.setOnClickListener {
            // Checked first so a second tap doesn't open the pop window again while it is showing.
            if (!mPermissionMeCharPopWindow.isShowing) {
                mPermissionMeCharPopWindow.showPop(
                    mActivity,
                    mActivity.window.decorView.findViewById(android.R.id.content)
                )
            }
        }

    }

    private fun initData() {
        // The avatar view is capped at 10 entries; onMatchUserListData passes at most 9 photos.
        mMatchListDav.setMaxCount(10)
        // Starts on IO but switches straight to Main, so loadMatchUserList runs on the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadMatchUserList()
            }
        }
        mMatchListDav.setOnClickListener {
            startActivity(Intent(mActivity, ChatMatchListActivity::class.java))
        }
    }

    private fun initRongIM() {
        // Each status code the listener handles is only logged; nothing reconnects or changes the
        // UI here.
        RongIMClient.setConnectionStatusListener {
            when (it.value) {
                0 -> {
                    LogUtils.d("Connect Success.")
                }
                1 -> {
                    LogUtils.d("Connecting")
                }
                2 -> {
                    LogUtils.d("Disconnected")
                }
                3 -> {
                    LogUtils.d("Login on the other device, and be kicked offline.")
                }
                -1 -> {
                    LogUtils.d("Network is unavailable.")
                }
                5 -> {
                    LogUtils.d("Server invalid.")
                }
                4 -> {
                    LogUtils.d("Token incorrect.")
                }
                6 -> {
                    LogUtils.d("User blocked by admin")
                }

            }
        }
    }

    override fun onMatchUserListData(matchUserBean: MatchUserBean) {
        // With no matches, a single placeholder icon is added; each further empty result adds
        // another one, because nothing is removed first.
        if (matchUserBean.list.isNullOrEmpty()) {
            val view = mInflater?.inflate(R.layout.layout_avatar, mMatchListDav, false) as ImageView
            view.setImageResource(R.mipmap.icon_chat_more)
            mMatchListDav.addView(view)
        } else {
            // Keeps indices 0 to 8: a list of 15 matches passes 9 photos to initDatas.
            val matchPhotos = matchUserBean.list.map { it.photo }.filterIndexed { index, _ ->
                index < 9
            }
            mMatchListDav.initDatas(matchPhotos)
        }
    }

    override fun onChatHistoryList(chatHistoryListBeans: MutableList<ChatHistoryListBean>) {
        // History results are only logged and are not shown in the list.
        LogUtils.d(chatHistoryListBeans.toString())
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mSmartRefreshLayout.postDelayed({
            // Waits 300 ms, then loads the page that starts at the cursor saved by the previous
            // page.
            updateConversation(mTimeStamp)
        }, 300)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mSmartRefreshLayout.postDelayed({
            // Passing 0 resets paging, so refresh always starts from the first page.
            updateConversation(0)
        }, 300)

    }

    /**
     * timeStamp 0 means refresh and rebuilds the unread total; any other value appends a page
     * starting at that timestamp. Each request asks for up to COUNT group and private
     * conversations.
     */
    private fun updateConversation(timeStamp: Long) {
        RongIMClient.getInstance()
            .getConversationListByPage(
                object : RongIMClient.ResultCallback<MutableList<Conversation>>() {
                    @SuppressLint("CheckResult")
                    override fun onSuccess(conversations: MutableList<Conversation>?) {
                        // Both indicators and the loading dialog are stopped whatever the mode,
                        // because the layout may be running either one.
                        mSmartRefreshLayout.finishRefresh()
                        mSmartRefreshLayout.finishLoadMore()
                        mLoadingDialog.cancelDialog()
                        if (timeStamp == 0L) {
                            //刷新
                            CatchCache.unReadCount = 0
                            // An empty server page falls back to the rows already stored in the
                            // database, so the list can still show while the server has none.
                            if (conversations.isNullOrEmpty()) {
                                //列表可能是空的
                                var conversationEntities = CatchDatabase.getInstance(
                                    mActivity.applicationContext
                                )
                                    .chatConversations.queryConversations()
                                if (conversationEntities.isNullOrEmpty()) {
                                    mChatListAdapter.setEmptyView(mChatEmptyView)
                                    // This return also skips the sticky unread event at the end of
                                    // onSuccess, so subscribers keep the last value they received.
                                    return
                                } else {
                                    mConversations.clear()
                                    mConversations.addAll(conversationEntities)
                                    mChatListAdapter.notifyDataSetChanged()
                                }
                            } else {
                                mTimeStamp = conversations.last().sentTime
                                // The answers come in any order, so each one rebuilds the
                                // visible list and the unread total from the database.
                                runBlocking {
                                    // runBlocking holds the callback thread until the database
                                    // update and list rebuild have finished, so the sticky event
                                    // below carries the new total.
                                    launchConversationUpdate(conversations, this@ChatFragment).await()
                                }

                                // A page smaller than COUNT is the last one: 7 % 10 = 7 stops
                                // load-more, while a full page of 10 leaves it enabled.
                                if (conversations.size % COUNT != 0) {
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                        } else {
                            //加载
                            if (conversations.isNullOrEmpty()) {
                                // An empty load-more page ends paging; mTimeStamp stays on the
                                // previous page's last sentTime.
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mTimeStamp = conversations.last().sentTime
                                runBlocking {
                                    // The load-more update is awaited the same way, before the
                                    // unread total is posted.
                                    launchConversationUpdateSecond(conversations, this@ChatFragment).await()
                                }

                            }
                        }
                        // Sticky, so an EventBus subscriber that registers later still receives
                        // the latest unread total.
                        EventBus.getDefault().postSticky(
                            EventConfig(
                                12,
                                CatchCache.unReadCount
                            )
                        )
                    }

                    override fun onError(p0: RongIMClient.ErrorCode?) {
                        // On error only the indicators stop; the list and the cursor are left as
                        // they were.
                        mSmartRefreshLayout.finishRefresh()
                        mSmartRefreshLayout.finishLoadMore()
                        mLoadingDialog.cancelDialog()
                    }
                },
                timeStamp,
                COUNT,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.PRIVATE
            )
    }

    /**
     * Removes the conversation on the RongIM side first; the local list changes only when that
     * call succeeds. position must still be a valid index in mConversations when the callback
     * runs.
     */
    internal fun deleteConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        position: Int
    ) {
        RongIMClient.getInstance().removeConversation(
            conversationType,
            targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(p0: Boolean?) {
                    LogUtils.d("delete chat success")
                    // A searched copy on screen loses the row too.
                    mChatListAdapter.data.remove(mConversations.removeAt(position))
                    mChatListAdapter.notifyDataSetChanged()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    LogUtils.d("delete chat failed")

                    // On failure the row stays in the list and in the database.
                    popToast.show("delete failed")
                }
            })
    }

    /**
     * Clears the unread state on RongIM and reloads the first page only when the call reports
     * true; errors are only logged.
     */
    fun clearConversation(conversationType: Conversation.ConversationType, targetId: String) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(aBoolean: Boolean) {
                    LogUtils.d("clearConversation success:$aBoolean")
                    if (aBoolean) {
                        //清除成功，刷新页面
                        updateConversation(0)
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    LogUtils.d("clearConversation failed:$errorCode")
                }
            })
    }

    /**
     * Sends a read receipt up to timeStamp for one conversation; all three send callbacks are
     * empty, so the result is not observed here.
     */
    fun sendReadReceiptMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        timeStamp: Long
    ) {
        RongIMClient.getInstance().sendReadReceiptMessage(
            conversationType,
            targetId,
            timeStamp,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                }

                override fun onSuccess(message: Message?) {
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touches the lateinit pop window, so this throws UninitializedPropertyAccessException if
        // initView never ran.
        if (mPermissionMeCharPopWindow.isShowing) {
            mPermissionMeCharPopWindow.dismiss()
        }
        mVipDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onUserInfo(
        simplePersonalBean: SimplePersonalBean,
        conversation: Conversation,
        isRefresh: Boolean
    ) {
        // Always passes true, so every user-info answer writes the row and rebuilds the whole
        // list.
        setConversationsData(conversation, simplePersonalBean, true)

    }

    /**
     * Inserts or updates the database row for one conversation, then, when isRefresh is true,
     * rebuilds mConversations and the unread total from all stored rows. The database work runs on
     * whichever thread calls this method.
     */
    internal fun setConversationsData(
        conversation: Conversation,
        it: SimplePersonalBean,
        isRefresh: Boolean
    ) {
        val mHeadImageUrl: String
        val mSenderUserName: String
        // Group rows take their name from groupName and have no avatar URL; private rows use the
        // nickname and photo.
        if (conversation.conversationType == Conversation.ConversationType.GROUP) {
            mSenderUserName = it.groupName
            mHeadImageUrl = ""
        } else {
            mSenderUserName = it.nickname
            mHeadImageUrl = it.photo
        }
        val chatConversations =
            CatchDatabase.getInstance(mActivity.applicationContext).chatConversations
        val conversationEntity =
            chatConversations.queryConversation(conversation.targetId)

        // Preview text: the text of a TextMessage (or "" when that text is null), a bracketed tag
        // for image, location and voice messages, and "" for any other type or when there is no
        // latest message.
        val targetContent = conversation.latestMessage?.run {
            if (this is TextMessage) {
                conversation.latestMessage.let {
                    (it as TextMessage).content ?: ""
                }
            } else if (this is ImageMessage) {
                "[image]"
            } else if (this is LocationMessage) {
                "[location]"
            } else if (this is HQVoiceMessage) {
                "[voice]"
            } else {
                ""
            }
        } ?: ""

        // The row is matched by targetId; insert and update write the same fields, with the unread
        // count stored as a string.
        if (conversationEntity == null) {
            val entity = ChatConversationsEntity(
                mHeadImageUrl,
                conversation.conversationType.value,
                mSenderUserName,
                targetContent,
                "${conversation.unreadMessageCount}",
                conversation.sentStatus.value,
                conversation.sentTime,
                conversation.targetId,
                conversation.receivedStatus.isRead,
                conversation.latestMessageId
            )
            chatConversations.insertConversations(entity)

        } else {
            conversationEntity.unreadMessageCount.toInt()
            val countNum = conversation.unreadMessageCount
            val entity = ChatConversationsEntity(
                mHeadImageUrl,
                conversation.conversationType.value,
                mSenderUserName,
                targetContent,
                "$countNum",
                conversation.sentStatus.value,
                conversation.sentTime,
                conversation.targetId,
                conversation.receivedStatus.isRead,
                conversation.latestMessageId
            )
            chatConversations.updateConversations(entity)
        }
        if (isRefresh) {
            //刷新列表
            mConversations.clear()
            val queryConversations = chatConversations.queryConversations()
            // Reset before summing, so repeated rebuilds don't add the same counts twice.
            CatchCache.unReadCount = 0
            queryConversations.forEach {
                // Sums unreadMessageCount over the stored rows whose isRead is false. The user_id
                // check compares the targetId of the conversation passed in, so when that id
                // equals the saved user_id, the total stays 0 for the whole rebuild.
                if (conversation.targetId != SPUtil.getString(
                        "user_id",
                        ""
                    ) && !it.isRead
                ) {
                    CatchCache.unReadCount += it.unreadMessageCount.toInt()
                }
            }
            EventBus.getDefault()
                .postSticky(EventConfig(12, CatchCache.unReadCount))
            mConversations.addAll(queryConversations)
            // Rows already read show "0" unread; this runs after the sum, and those rows were not
            // counted because isRead is true. For example, a read row stored with "3" displays 0
            // and adds nothing.
            mConversations.forEachIndexed { index, chatConversationsEntity ->
                if (chatConversationsEntity.isRead) {
                    chatConversationsEntity.unreadMessageCount = "0"
                    mConversations[index] = chatConversationsEntity
                }
            }

            mChatListAdapter.notifyDataSetChanged()
        }
    }


    override fun paySuccess() {
        // Sets the flag that option 2 of the permission pop window checks.
        SPUtil.putBoolean("isvip", true)
        EventBus.getDefault().postSticky(EventConfig(40))
    }

    override fun reportServer(purchase: PurchaseHistoryBean, needToast: Boolean) {
        // Null purchase fields are sent as "", and a null type as 2; a non-numeric type makes
        // toInt() throw before the presenter is called.
        mPresenter.googlePay(
            purchase.packageName ?: "",
            purchase.productId ?: "",
            purchase.purchaseToken ?: "",
            purchase.money ?: "",
            purchase.type?.toInt() ?: 2,
            purchase.orderId ?: ""
        )
    }

    override fun onSuccess(data: PurchaseEntity) {
    }

    override fun onError() {
    }

    override fun onCancel() {
    }

    private fun searchKeyConversations(data: String) {
        // The total is set to zero and not recounted here; the next full refresh rebuilds it.
        CatchCache.unReadCount = 0
        //模糊搜索
        RongIMClient.getInstance().searchConversations(
            data,
            arrayOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP),
            arrayOf(
                TextMessage::class.java,
                ImageMessage::class.java,
                LocationMessage::class.java,
                HQVoiceMessage::class.java
            ).map { it.getAnnotation(MessageTag::class.java)?.value }.toTypedArray(),
            object : RongIMClient.ResultCallback<MutableList<SearchConversationResult>?>() {
                @SuppressLint("CheckResult")
                override fun onSuccess(p0: MutableList<SearchConversationResult>?) {
                    // Only the empty view is set; the adapter keeps whatever data it was showing.
                    if (p0.isNullOrEmpty()) {
                        //列表可能是空的
                        mChatListAdapter.setEmptyView(mChatEmptyView)
                    } else {
                        // Database lookups run on the IO scheduler and the list is set on the UI
                        // thread; results with no stored row are dropped by mapNotNull. Errors go
                        // to ConversationSearchErrorHandler.
                        Flowable.just(p0).observeOn(Schedulers.io()).subscribe({
                            val dao = CatchDatabase.getInstance(mActivity.applicationContext).chatConversations
                            val entities = p0.mapNotNull { result ->
                                dao.queryConversation(result.conversation.targetId)
                            }
                            mActivity.runOnUiThread {
                                mChatListAdapter.setNewData(entities)
                            }
                        }, ConversationSearchErrorHandler)
                        // Runs as soon as the lookup is scheduled, so load-more stays off while
                        // search results are shown.
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // Search errors are ignored, and the list is left as it was.
                override fun onError(p0: RongIMClient.ErrorCode?) {
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsgEvent(eventConfig: EventConfig) {
        // Event types 13 and 32 both reload the first page; any other type is ignored.
        if (eventConfig.eventType == 13) {
            updateConversation(0)
        } else if (eventConfig.eventType == 32) {
            updateConversation(0)
        }
    }

    override fun onSettingNotificationSuccess() {
    }

    override fun onSettingNotificationFailed() {
    }
    companion object{
        /**
         * Page size for getConversationListByPage; a page shorter than this also marks the last
         * page.
         */
        private const val COUNT = 10
    }
}

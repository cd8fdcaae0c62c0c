/*
 * Shows the user's chat contacts as an alphabetical list with letter headers, lets them filter it
 * by nickname and tick people, then either adds the ticked people to an existing group or creates
 * a new group, and opens that group conversation. The presenter delivers contacts to
 * onChatGroupList, which sorts them into mCopyGroupLists, the master list. setGroupListData then
 * rebuilds mChatGroupLists, the rows the adapter shows, and the letters index that the side bar
 * scrolls by. Each rebuild first copies the ticks from the displayed rows back into the master
 * list, so a search does not lose them.
 */
package com.quaribex.mcatch.ui.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.bribenex.base.widgets.sticky.StickyItemDecoration
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.ChatGroupListAdapter
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean
import com.quaribex.mcatch.data.protocal.bean.CreateGroupResultBean
import com.quaribex.mcatch.data.protocal.entity.AddChatGroupEntity
import com.quaribex.mcatch.inject.component.DaggerChatGroupListActivityComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupListPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatGroupListView
import com.quaribex.mcatch.widget.BottomActionBar
import com.quaribex.mcatch.widget.slidebar.QuickSideBarTipsView
import com.quaribex.mcatch.widget.slidebar.QuickSideBarView
import com.quaribex.mcatch.widget.slidebar.listener.OnQuickSideBarTouchListener
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class ChatGroupListActivity : BaseMvpActivity<ChatGroupListPresenter>(), ChatGroupListView,
    OnQuickSideBarTouchListener {

    /**
     * Shown in place of the list when the presenter returns no contacts.
     */
    private lateinit var mEmptyView: ConstraintLayout

    /**
     * Existing group to add people to, read from the intent; used only in friend-list mode.
     */
    private var groupId = 0
    private var groupName = ""

    /**
     * True when the intent's "type" is 2 (add to an existing group); any other or missing value
     * means create a new group.
     */
    private var isFriendList = false

    /**
     * Rows the adapter displays: header rows (type 1) mixed with person rows (type 2), refilled by
     * every setGroupListData call.
     */
    private val mChatGroupLists = arrayListOf<ChatHistoryListBean>()

    /**
     * Full sorted contact list; searches filter from here and ticks are copied back here.
     */
    private val mCopyGroupLists = arrayListOf<ChatHistoryListBean>()

    val mChatGroupListAdapter by lazy { ChatGroupListAdapter(this, mChatGroupLists) }

    /**
     * Maps each header letter to its row index in mChatGroupLists; insertion order is the order
     * the side bar shows.
     */
    private val letters = LinkedHashMap<String, Int>()

    override fun resLayoutId() = R.layout.activity_chat_group_list

    override fun initActivityComponent() {
        DaggerChatGroupListActivityComponent.builder().activityComponent(activityComponent).chatModel(ChatModel()).build().inject(this)
    }

    override fun initView() {
        isFriendList = intent.getIntExtra("type", 0) == 2
        groupId = intent.getIntExtra("groupId", 0)
        groupName = intent.getStringExtra("groupName") ?: ""

        // Set before initData so the presenter's results have a view to reach.
        mPresenter.mView = this
        mEmptyView = findViewById(R.id.mEmptyViewV)
        if (isFriendList) {
            findViewById<TextView>(R.id.mTitleTv).text = "Friends"
        } else {
            findViewById<TextView>(R.id.mTitleTv).text = "Group Chat"
        }

        with(findViewById<RecyclerView>(R.id.mChatGroupRv)) {
            layoutManager =
                WrapContentLinearLayoutManager(this@ChatGroupListActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(StickyItemDecoration())
            adapter = mChatGroupListAdapter
        }
        findViewById<QuickSideBarView>(R.id.mQuickSideBarView).setOnQuickSideBarTouchListener(this)

        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightText("Done")

        initClick()
        // Runs last, after the adapter and side bar exist to receive the results.
        initData()

    }

    fun initClick() {
        findViewById<EditText>(R.id.mSearchChatEtn).setOnEditorActionListener { _, actionId, _ ->
            //点击搜索按钮时触发
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //获取EditText的文本
                val matchStr = findViewById<EditText>(R.id.mSearchChatEtn).text.toString().trim()
                // Case-sensitive substring match on nickname, so "an" matches "Dana" but not
                // "Ann"; an empty query restores the full list.
                if (matchStr.isNotEmpty()) {
                    var copyGroupLists = arrayListOf<ChatHistoryListBean>()
                    mCopyGroupLists.forEach {
                        if (it.nickname.contains(matchStr))
                            copyGroupLists.add(it)
                    }
                    setGroupListData(copyGroupLists)
                } else {
                    setGroupListData(mCopyGroupLists)
                }
            }
            // Returns true for every editor action, not only search.
            true
        }

        findViewById<EditText>(R.id.mSearchChatEtn).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on every keystroke like the search action, but the text is not trimmed here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    var copyGroupLists = arrayListOf<ChatHistoryListBean>()
                    mCopyGroupLists.forEach {
                        if (it.nickname.contains(s.toString()))
                            copyGroupLists.add(it)
                    }
                    setGroupListData(copyGroupLists)
                } else {
                    setGroupListData(mCopyGroupLists)
                }
            }

        })

        findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {
            // Each chosen entry adds a trailing comma, so the current user's values can be
            // appended directly: picking ids 3 and 7 with own id 9 gives "3,7,9".
            var ids = ""
            var names = ""
            if (mChatGroupLists.isNotEmpty()) {
                var choosePeople = arrayListOf<ChatHistoryListBean>()
                mChatGroupLists.forEach {
                    // Header rows are built unselected, so only person rows can be chosen.
                    if (it.isSelected) {
                        choosePeople.add(it)
                    }
                }

                if (choosePeople.isEmpty()) {
                    popToast.show("Please choose at least one friend.")
                    return@setOnRightTextViewClickListener
                } else {
                    choosePeople.forEach {
                        names = "${names}${it.nickname},"
                        ids = "${ids}${it.user_id},"
                    }
                }
            }

            // Current user's name and id from SPUtil; either becomes empty if nothing is stored.
            val username = SPUtil.getString("username","") ?:""
            val user_id = SPUtil.getString("user_id", "") ?:""
            if (isFriendList) {
                // Sends the existing group's id and name with the combined ids and names; the
                // presenter answers through addUserSuccess.
                var addChatGroupEntity = AddChatGroupEntity(groupId, groupName, "${ids}${user_id}","${names}${username}",username)
                mPresenter.addUserChatGroup(addChatGroupEntity)
            } else {
                // The joined nicknames serve as the new group's name; the presenter answers
                // through onCreateGroupResult.
                mPresenter.createChatGroup("${names}${username}", "${ids}${user_id}", username)
            }
        }
    }

    /**
     * Friend-list mode loads friends, otherwise chat history; both arrive through onChatGroupList.
     */
    fun initData() {
        if (isFriendList) {
            mPresenter.getChatFriendList()
        } else {
            mPresenter.getChatHistoryList()
        }
    }

    /**
     * Opens the new group's conversation using the id returned by the server, then closes this
     * screen.
     */
    override fun onCreateGroupResult(createGroupResultBean: CreateGroupResultBean, ids: String, groupName: String) {
        RongIM.getInstance().startConversation(
            this@ChatGroupListActivity,
            Conversation.ConversationType.GROUP,
            "${createGroupResultBean.groupId}",
            groupName
        )
        finish()
    }

    /**
     * Opens the existing group's conversation by its id and closes this screen.
     */
    override fun addUserSuccess(ids: String, groupId: Int, groupName: String) {
        RongIM.getInstance().startConversation(
            this@ChatGroupListActivity,
            Conversation.ConversationType.GROUP,
            "${groupId}",
            groupName
        )
        finish()
    }

    override fun onChatGroupList(chatHistoryListBeans: List<ChatHistoryListBean>) {
        // An empty result only shows the empty view; the list is not rebuilt.
        if (chatHistoryListBeans.isEmpty()) {
            mEmptyView.visibility = View.VISIBLE
        } else {
            mEmptyView.visibility = View.GONE
            // Case-insensitive order keeps "ann" and "Amy" under the same "A" header that
            // setGroupListData makes.
            chatHistoryListBeans.sortedWith(Comparator { o1, o2 ->
                o1.nickname.compareTo(o2.nickname, true)
            }).let {
                mCopyGroupLists.addAll(it)
                setGroupListData(mCopyGroupLists)
            }
        }
    }

    /**
     * Rebuilds the displayed list from scratch. A header row (type 1) goes in before the first
     * name with each new upper-cased initial, and each person becomes a row of type 2 keeping
     * its earlier selection. A trailing "#" header is always appended, so even an empty input
     * yields one row.
     */
    fun setGroupListData(chatHistoryListBeans: List<ChatHistoryListBean>) {
        // Before clearing, writes each displayed person's tick back to the master entry with the
        // same user_id; headers have an empty user_id and are skipped.
        mChatGroupLists.forEach { row ->
            mCopyGroupLists.find { row.user_id != "" && it.user_id == row.user_id }?.isSelected = row.isSelected
        }
        mChatGroupLists.clear()
        letters.clear()
        chatHistoryListBeans.forEachIndexed { index, bean ->
            var letter = bean.nickname.first().toUpperCase().toString()
            if (!letters.containsKey(letter)) {
                // Records the position of the header row within mChatGroupLists. With input
                // "Amy, Ann, Bob", "A" maps to 0 and "B" to 3.
                letters[letter] = mChatGroupLists.size
                mChatGroupLists.add(ChatHistoryListBean("", letter, "", 1, false))
            }
            // Takes isSelected from the input bean, which the write-back above has just updated
            // when it is a master entry.
            mChatGroupLists.add(ChatHistoryListBean(bean.user_id, bean.nickname, bean.photo, 2, bean.isSelected))
        }
        mChatGroupLists.add(ChatHistoryListBean("", "#", "", 1, false))
        // "#" always points at the final row.
        letters["#"] = mChatGroupLists.size - 1

        // Passes the side bar only the letters actually present, in list order.
        findViewById<QuickSideBarView>(R.id.mQuickSideBarView).setLetters(ArrayList(letters.keys))
        mChatGroupListAdapter.setNewData(mChatGroupLists)
    }

    override fun onLetterChanged(letter: String, position: Int, y: Float) {
        findViewById<QuickSideBarTipsView>(R.id.mQuickSideBarTipsView).setText(letter, position, y)
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            // Scrolls to the header row recorded for that letter; letters with no entry are
            // ignored.
            findViewById<RecyclerView>(R.id.mChatGroupRv).scrollToPosition(letters[letter]!!)
        }
    }

    override fun onLetterTouching(touching: Boolean) {
        // The letter tip is visible only while a finger is on the side bar.
        findViewById<QuickSideBarTipsView>(R.id.mQuickSideBarTipsView).visibility = if (touching) View.VISIBLE else View.INVISIBLE
    }

}

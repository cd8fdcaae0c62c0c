/*
 * Lets the user pick members of a chat group and delete them. The member list and group id come
 * from the launching intent and are shown in a RecyclerView that a search box filters by nickname.
 * The Delete button gathers the selected members into comma-joined id and name strings for the
 * presenter. When onDelSuccess is called, the screen returns RESULT_OK to its caller and closes.
 */
package com.quaribex.mcatch.ui.chat

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.ChatDelGroupNumberAdapter
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.inject.component.DaggerChatGroupDelUserComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDelUserPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatDelGroupUserView
import com.quaribex.mcatch.widget.BottomActionBar

class ChatDelGroupUserActivity : BaseMvpActivity<ChatGroupDelUserPresenter>(), ChatDelGroupUserView {

    /**
     * Built on first access, which happens in initView after the intent list is loaded, so it
     * starts from that list rather than the empty default.
     */
    val mChatDelGroupNumberAdapter: ChatDelGroupNumberAdapter by lazy { ChatDelGroupNumberAdapter(mChatGroupNumberDatas) }

    var groupId = 0

    /**
     * Holds every member, and search results are filtered lists of the same bean objects, so an
     * isSelected flag set while filtered is still seen by the Delete handler.
     */
    var mChatGroupNumberDatas = arrayListOf<SimplePersonalBean>()

    override fun initActivityComponent() {
        // Builds the Dagger component with a new ChatModel and injects this activity.
        DaggerChatGroupDelUserComponent.builder().activityComponent(activityComponent).chatModel(ChatModel()).build().inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_chat_del_group_user
    }

    override fun initView() {
        // Registers this activity as the presenter's view before any click can reach the
        // presenter.
        mPresenter.setMView(this)
        with(intent.extras) {
            if (null != this) {
                // Without extras, groupId stays 0 and the list stays empty.
                groupId = getInt("groupId")
                mChatGroupNumberDatas = getParcelableArrayList<SimplePersonalBean>("chatGroupNumbers") as ArrayList<SimplePersonalBean>
            }
        }


        with(findViewById<BottomActionBar>(R.id.mBottomActionBar)) {
            rightText = "Delete"
            setRightBackgroundColor(Color.parseColor("#FFD0021B"))
            onRightTextViewClickListener = {
                val selectUserIds = mutableListOf<SimplePersonalBean>()
                mChatGroupNumberDatas.forEach {
                    if (it.isSelected) {
                        selectUserIds.add(it)
                    }
                }
                var userIds = ""
                var userNames = ""

                if (selectUserIds.isNotEmpty()) {
                    // Joins with commas and no trailing comma: uids 5 and 8 with nicknames "Ann"
                    // and "Bo" give "5,8" and "Ann,Bo". With nothing selected, both strings stay
                    // empty and are still sent.
                    selectUserIds.forEachIndexed { index, simplePersonalBean ->
                        if (index != selectUserIds.size - 1) {
                            userIds = "$userIds${simplePersonalBean.uid},"
                            userNames = "$userNames${simplePersonalBean.nickname},"
                        } else {
                            userIds = "$userIds${simplePersonalBean.uid}"
                            userNames = "$userNames${simplePersonalBean.nickname}"
                        }
                    }
                }

                val username: String = SPUtil.getString("username", "")!!

                mPresenter.getGroupNumber(groupId, userNames, userIds, username)
            }
        }


        with(findViewById<RecyclerView>(R.id.mChatMemberRv)) {
            layoutManager = WrapContentLinearLayoutManager(this@ChatDelGroupUserActivity, LinearLayoutManager.VERTICAL, false)
            mChatDelGroupNumberAdapter.setNewData(mChatGroupNumberDatas)
            adapter = mChatDelGroupNumberAdapter
        }

        initClick()
    }

    fun initClick() {
        // Matching is a case-sensitive substring test on nickname, and the key is trimmed here but
        // not in the text watcher below.
        findViewById<EditText>(R.id.mSearchChatEtn).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = findViewById<EditText>(R.id.mSearchChatEtn).text.toString().trim()
                val keyList = mChatGroupNumberDatas.filter { it.nickname.contains(key) }
                if (key.isEmpty()) {
                    mChatDelGroupNumberAdapter.setNewData(mChatGroupNumberDatas)
                } else {
                    // show the matches without discarding the full member list
                    mChatDelGroupNumberAdapter.setNewData(keyList.toMutableList())
                }
                return@setOnEditorActionListener true

            }
            // Every editor action is reported as handled, not just search.
            return@setOnEditorActionListener true
        }

        findViewById<EditText>(R.id.mSearchChatEtn).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on each edit, so the list refilters as the user types, and an empty box
                // restores the full list.
                val keyList = mChatGroupNumberDatas.filter { it.nickname.contains(s) }
                if (s.isEmpty()) {
                    mChatDelGroupNumberAdapter.setNewData(mChatGroupNumberDatas)
                } else {
                    mChatDelGroupNumberAdapter.setNewData(keyList.toMutableList())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }

    /**
     * Called through the view interface once the deletion succeeds, and RESULT_OK tells the caller
     * that the membership changed.
     */
    override fun onDelSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}

/*
 * Shows a chat group's members as a five-column grid, lets the owner rename the group and add or
 * remove members, and lets the user leave the group or, as owner, disband it. initData reads the
 * group id and mode from the Intent and asks the presenter for the member list.
 * onQueryChatGroupNumber then requests one profile per member and counts the requests in
 * targetPosition. onChatGroupSimpleProfile collects the replies, and once all have arrived it
 * appends the action tiles and fills the adapter. Ownership is decided everywhere by comparing
 * cuid with the stored "user_id"; results from the add and delete screens come back through
 * onActivityResult.
 */
package com.quaribex.mcatch.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.ChatGroupNumberAdapter
import com.quaribex.mcatch.data.protocal.bean.QueryChatGroupNumberBean
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean
import com.quaribex.mcatch.data.protocal.entity.AddChatGroupEntity
import com.quaribex.mcatch.inject.component.DaggerChatGroupNumberComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatGroupDataPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatGroupNumberView
import com.quaribex.mcatch.widget.dialog.ChatChangeGroupNameDialog
import org.greenrobot.eventbus.EventBus

/**
 * @Name：ChatGroupDataActivity.kt
 *
 * @Description：Group personal information
 *
 */

class ChatGroupDataActivity : BaseMvpActivity<ChatGroupDataPresenter>(), ChatGroupNumberView {

    companion object {
        /**
         * Request codes that tell onActivityResult which child screen returned; any other code is
         * ignored there.
         */
        const val GROUP_ADD_QUEST_CODE = 1
        const val GROUP_DEL_QUEST_CODE = 2
    }
    // Group id
    var groupId: Int = 0
    //Do you exit the group
    var isQuit: Boolean = false

    //Current number of users
    var targetPosition: Int = 0

    // group name
    var groupName: String = ""

    // Group number array
    var numberDatas: MutableList<SimplePersonalBean> = ArrayList()

    //Local COPY group number array
    var mCopyNumberDatas: MutableList<SimplePersonalBean> = ArrayList()

    // User group number data
    var userIds: MutableList<QueryChatGroupNumberBean.UsersBean> = ArrayList()

    // Current userid
    var cuid: String = ""

    // The group number adapter
    val mChatGroupNumberAdapter: ChatGroupNumberAdapter by lazy {
        ChatGroupNumberAdapter()
    }

    /**
     * Injection fills mPresenter, which initView and every presenter callback rely on, so it has
     * to run before them.
     */
    override fun initActivityComponent() {
        DaggerChatGroupNumberComponent.builder()
            .activityComponent(getActivityComponent())
            .chatModel(ChatModel())
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun initView() {
        // The presenter delivers its results to this activity through mView, so the link is set
        // before the first query in initData.
        mPresenter.mView = this
        val mGroupListRv = findViewById<RecyclerView>(R.id.mGroupListRv)
        mGroupListRv.layoutManager = GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
        mGroupListRv.adapter = mChatGroupNumberAdapter

        initData()
        initClick()
    }

    fun initData() {
        // Missing extras fall back to group 0 and normal (non-quit) mode.
        groupId = intent.getIntExtra("groupId", 0)
        isQuit = intent.getBooleanExtra("isQuit", false)
        // In quit mode the rename, delete and name-label views are hidden. quitGroup runs once the
        // member query has returned the group owner.
        if (isQuit) {
            // Exit the quit group
            mPresenter.queryChatGroupIds(groupId)
            findViewById<TextView>(R.id.mGroupNameEtn).visibility = View.INVISIBLE
            findViewById<Button>(R.id.mDeleteBtn).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.mGroupNameStrTv).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.mTitleBarTv).text = "Leaving"
        } else {
            // The loading indicator is shown only in normal mode and is hidden in
            // onChatGroupSimpleProfile once every member profile has arrived.
            showLoading()
            mPresenter.queryChatGroupIds(groupId)
        }
    }

    fun initClick() {
        // The action tiles sit at the end of numberDatas. For the owner the list ends with the add
        // tile, then the remove tile, so with 3 members the size is 5: position 4 opens the delete
        // screen and position 3 opens the add screen. For anyone else only the add tile exists, at
        // size-1. Taps on member tiles do nothing.
        mChatGroupNumberAdapter.setOnItemClickListener { adapter, view, position ->
            if (cuid == SPUtil.getString("user_id", "")) {
                when(position) {
                    numberDatas.size - 1 -> {
                        // Delete a user
                        val intent = Intent(this, ChatDelGroupUserActivity::class.java)
                        val bundle = Bundle()
                        // mCopyNumberDatas is passed rather than numberDatas because it holds only
                        // the real members, each with its uid set, and none of the action tiles.
                        bundle.putParcelableArrayList("chatGroupNumbers", mCopyNumberDatas as ArrayList<out Parcelable>)
                        bundle.putInt("groupId", groupId)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, GROUP_DEL_QUEST_CODE)
                    }
                    numberDatas.size - 2 -> {
                        // Add a user
                        val intent = Intent(this, ChatGroupListActivity::class.java)
                        intent.putExtra("type", 2)
                        intent.putExtra("groupId", groupId)
                        intent.putExtra("groupName", groupName)
                        startActivityForResult(intent, GROUP_ADD_QUEST_CODE)
                    }
                }
            } else {
                if (position == numberDatas.size - 1) {
                    // Add a user
                    val intent = Intent(this, ChatGroupListActivity::class.java)
                    intent.putExtra("type", 2)
                    intent.putExtra("groupId", groupId)
                    intent.putExtra("groupName", groupName)
                    startActivityForResult(intent, GROUP_ADD_QUEST_CODE)
                }
            }
        }
        // Modify the group name
        findViewById<TextView>(R.id.mGroupNameEtn).setOnClickListener {
            ChatChangeGroupNameDialog.Builder(this).setOnSaveClickListener(object : ChatChangeGroupNameDialog.Builder.OnSaveGroupNameListener {
                override fun saveGroupName(groupName: String) {
                    findViewById<TextView>(R.id.mGroupNameEtn).text = groupName
                    var userIds = ""
                    // Joins member ids with commas and no trailing comma, e.g. ids 4, 7, 9 give
                    // "4,7,9"; an empty list leaves the string empty.
                    if (!this@ChatGroupDataActivity.userIds.isNullOrEmpty()) {
                        this@ChatGroupDataActivity.userIds.forEachIndexed { index, bean ->
                            userIds += if (index != this@ChatGroupDataActivity.userIds.size - 1) {
                                "${bean.id},"
                            } else {
                                bean.id
                            }
                        }
                    }
                    // The !! throws if no username is stored.
                    val username = SPUtil.getString("username", "")!!
                    mPresenter.changeGroupName(
                        this@ChatGroupDataActivity.groupId,
                        groupName, userIds,
                        username
                    )
                }
            }).build().show()
        }
        findViewById<Button>(R.id.mDeleteBtn).setOnClickListener {
            quitGroup()
        }
    }

    override fun onQueryChatGroupNumber(queryChatGroupNumberBean: QueryChatGroupNumberBean) {
        if (isQuit) {
            // In quit mode only the owner uid is needed to choose between disbanding and leaving,
            // so the grid is never built.
            cuid = queryChatGroupNumberBean.uid
            quitGroup()
            return
        }
        // The lists are cleared and the counter reset because this callback also runs again after
        // a member is added or removed; without this the entries would be duplicated.
        numberDatas.clear()
        mCopyNumberDatas.clear()
        userIds.clear()
        targetPosition = 0
        userIds.addAll(queryChatGroupNumberBean.users)
        if (!queryChatGroupNumberBean.users.isNullOrEmpty()) {
            queryChatGroupNumberBean.users.forEach {
                // Profiles come back asynchronously through onChatGroupSimpleProfile, and
                // targetPosition ends up as the number of replies to wait for.
                mPresenter.getPersonalSimpleProfileData(it.id.toInt(), groupId)
                targetPosition++
            }
            // cuid is updated only when the group has members; otherwise it keeps its previous
            // value.
            cuid = queryChatGroupNumberBean.uid
        }
    }

    override fun onChatGroupSimpleProfile(simplePersonalBean: SimplePersonalBean, uid: Int) {
        // The same object goes into both lists, so setting uid afterwards is also seen through
        // numberDatas.
        numberDatas.add(simplePersonalBean)
        simplePersonalBean.uid = uid
        mCopyNumberDatas.add(simplePersonalBean)
        // Fires when the reply count matches the request count, e.g. 3 members: the third reply
        // makes the size 3. The tiles added then push the size past targetPosition, so later
        // replies do not fire this again. Members appear in arrival order, not query order.
        if (targetPosition == numberDatas.size) {
            // Every user gets the add tile, but only the owner gets the remove tile after it. This
            // ordering is what the position checks in initClick depend on.
            numberDatas.add(SimplePersonalBean("", "", "", R.mipmap.add_groupmember, 0, false))
            if (cuid == SPUtil.getString("user_id", "")) {
                numberDatas.add(SimplePersonalBean("", "", "", R.mipmap.remove_groupmember, 0, false))
                findViewById<TextView>(R.id.mGroupNameEtn).isEnabled = true
                findViewById<Button>(R.id.mDeleteBtn).text = "Delete and Leave"
            } else {
                findViewById<TextView>(R.id.mGroupNameEtn).isEnabled = false
                findViewById<Button>(R.id.mDeleteBtn).text = "Leave"
            }
            // The group name is read from whichever profile arrived last.
            groupName = simplePersonalBean.groupName
            findViewById<TextView>(R.id.mGroupNameEtn).text = simplePersonalBean.groupName
            mChatGroupNumberAdapter.setNewData(numberDatas)
            hideLoading()
        }
    }

    override fun addUserSuccess(message: String) {
        // Re-querying rebuilds the grid so it includes the new members.
        mPresenter.queryChatGroupIds(groupId)
    }

    override fun changeGroupNameSuccess(message: String, name: String) {
        CommonDialog.Builder(this).setDialogContent(message)
            .setDialogConfirm("OK")
            .setDialogConfirmClick(){
                // Posts a sticky event 37 carrying the new name, so it is still delivered to
                // subscribers registered later, then closes once the user confirms.
                EventBus.getDefault().postSticky(EventConfig(37, name))
                finish()
            }.build().showDialog()
    }

    override fun dismissGroupSuccess(message: String) {
        CommonDialog.Builder(this).setDialogContent(message)
            .setDialogConfirm("OK")
            .setDialogConfirmClick() {
                // Disbanding and leaving post the same event 38.
                EventBus.getDefault().postSticky(EventConfig(38))
                finish()
            }.build().showDialog()
    }

    override fun quitGroupSuccess(message: String) {
        CommonDialog.Builder(this).setDialogContent(message)
            .setDialogConfirm("OK")
            .setDialogConfirmClick(){
                EventBus.getDefault().postSticky(EventConfig(38))
                finish()
            }.build().showDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave the group unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                GROUP_ADD_QUEST_CODE -> {
                    if (data != null) {
                        // Missing extras are sent as empty strings.
                        val ids = data.getStringExtra("ids")
                        val nickNames = data.getStringExtra("nickNames")
                        val username = SPUtil.getString("username", "")!!
                        mPresenter.addUserChatGroup(
                            AddChatGroupEntity(
                            groupId,
                            groupName,
                            ids ?: "",
                            nickNames ?: "",
                            username
                        )
                        )
                    }
                }
                GROUP_DEL_QUEST_CODE -> {
                    // The delete screen performs the removal itself, so here the list is only
                    // reloaded.
                    mPresenter.queryChatGroupIds(groupId)
                }
            }
        }
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_chat_group_data
    }

    fun quitGroup() {
        // The owner disbands the group, while any other member leaves it, sending the stored
        // username as the nickname too.
        if (cuid == SPUtil.getString("user_id", "")) {
            // Disband the group
            val username = SPUtil.getString("username", "")!!
            mPresenter.dismissGroup(groupId, username)
        } else {
            // Exit
            val userId = SPUtil.getString("user_id", "")!!
            val username = SPUtil.getString("username", "")!!
            val nickName = username
            mPresenter.quitGroup(groupId, userId, username, nickName)
        }
    }
}

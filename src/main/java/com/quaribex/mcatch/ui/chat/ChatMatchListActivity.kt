/*
 * Shows a paged list of matched users with pull-to-refresh and load-more. A tapped row opens
 * ChatMatchProfileActivity with the row's uid. The pageSize field actually holds the next page
 * number to request. onMatchUserList uses it to choose between replacing and appending rows, then
 * updates it from the server's reply, so each request and its response have to stay in step.
 */
package com.quaribex.mcatch.ui.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.ChatMatchListAdapter
import com.quaribex.mcatch.data.protocal.bean.MatchUserBean
import com.quaribex.mcatch.inject.component.DaggerChatMatchUserListComponent
import com.quaribex.mcatch.inject.module.ChatModel
import com.quaribex.mcatch.mvp.presenter.chat.ChatMatchUserPresenter
import com.quaribex.mcatch.mvp.view.chat.ChatMatchUserView
import kotlinx.android.synthetic.main.activity_chat_match_list.*

class ChatMatchListActivity : BaseMvpActivity<ChatMatchUserPresenter>(), OnRefreshLoadMoreListener,
    ChatMatchUserView {

    val mMatchUserListAdapter: ChatMatchListAdapter by lazy {
        ChatMatchListAdapter()
    }
    // The value 1 means the next response replaces the list; any other value means it is appended.
    private var pageSize: Int = 1
    lateinit var mEmptyView: View
    override fun resLayoutId(): Int {
        return R.layout.activity_chat_match_list
    }

    override fun initActivityComponent() {
        DaggerChatMatchUserListComponent.builder().activityComponent(activityComponent).chatModel(
            ChatModel()
        )
            .build().inject(this)
    }

    override fun initView() {
        mPresenter.mView = this
        // The empty view is inflated once and reused every time the first page comes back empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_history_list_empty, null)
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(true)
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // The first load sends an empty page string; pageSize is still 1, so the response replaces
        // the adapter data.
        mPresenter.getChatMatchUserList("", true)
        mBottomActionBar.setRightVisible(false)
        mMatchUserListRv.layoutManager =
            WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mMatchUserListRv.adapter = mMatchUserListAdapter
        mMatchUserListAdapter.setOnItemClickListener { adapter, view, position ->
            val cuid = (mMatchUserListAdapter.data[position] as MatchUserBean.ListBean).uid
            val intent = Intent(this, ChatMatchProfileActivity::class.java)
            intent.putExtra("cuid", cuid)
            startActivity(intent)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The request runs 300 ms later with the current page number as a string.
        mSmartRefreshLayout.postDelayed({
            mPresenter.getChatMatchUserList(pageSize.toString(), false)
        }, 300)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the delayed request, so the response is handled as a first page.
        pageSize = 1
        mSmartRefreshLayout.postDelayed({
            mPresenter.getChatMatchUserList("", false)
        }, 300)
    }

    override fun onMatchUserList(matchUserBean: MatchUserBean) {
        // Both indicators are finished, because the same callback serves refresh and load-more.
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        if (pageSize == 1) {
            // An empty first page clears the rows and shows the empty view, then returns before
            // the page update, so pageSize stays 1.
            if (matchUserBean.list == null || matchUserBean.list!!.isEmpty()) {
                mMatchUserListAdapter.setNewData(null)
                mMatchUserListAdapter.setEmptyView(mEmptyView)
                return
            }
            mMatchUserListAdapter.setNewData(matchUserBean.list)
        } else {
            if (matchUserBean.list == null || matchUserBean.list!!.isEmpty()) {
                // An empty later page only marks the end of the data; pageSize is still updated
                // below.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mMatchUserListAdapter.addData(matchUserBean.list!!)
            }
        }
        // If the server's page number differs, it is adopted; if it matches, the page advances.
        // For example, local 1 with server 1 becomes 2, so the next load-more sends "2". Local 2
        // with server 5 becomes 5.
        if (pageSize != matchUserBean.pageSize) {
            pageSize = matchUserBean.pageSize
        } else {
            pageSize++
        }
    }
}

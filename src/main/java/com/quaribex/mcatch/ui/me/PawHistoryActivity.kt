/*
 * Lists the user's paw history on a screen whose bottom bar hides its right-hand action. initView
 * connects the presenter, sets up the list and then asks the presenter for data. The presenter
 * answers through getPawHistoryList or getPawHistoryFailed. An empty result and a failure both
 * show the same empty-list view.
 */
package com.quaribex.mcatch.ui.me

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.PawHistoryAdapter
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean
import com.quaribex.mcatch.inject.component.DaggerPawHistoryActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.PawHistoryPresenter
import com.quaribex.mcatch.mvp.view.me.PawHistoryView
import com.quaribex.mcatch.widget.BottomActionBar

class PawHistoryActivity : BaseMvpActivity<PawHistoryPresenter>(), PawHistoryView {
    /**
     * Inflated once in initView with no parent and reused for both the empty and failed cases.
     */
    private lateinit var mEmptyView: View
    private val mPawHistoryAdapter: PawHistoryAdapter by lazy { PawHistoryAdapter() }

    override fun resLayoutId(): Int {
        return R.layout.activity_pawhistory
    }

    override fun initActivityComponent() {
        DaggerPawHistoryActivityComponent.builder().activityComponent(activityComponent).meModel(MeModel()).build().inject(this)
    }

    override fun initView() {
        mPresenter.setMView(this)
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_history_list_empty, null)
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightVisible(false)
        findViewById<RecyclerView>(R.id.mHistoryPawRv).apply {
            layoutManager = WrapContentLinearLayoutManager(this@PawHistoryActivity, RecyclerView.VERTICAL, false)
            adapter = mPawHistoryAdapter
        }
        // The request is made only after the presenter view and the adapter are set, so the result
        // has somewhere to go.
        mPresenter.getPawHistoryList()
    }

    override fun getPawHistoryList(pawHistoryPawBeans: List<HistoryPawBean>) {
        // An empty list shows the empty view and leaves the adapter's data unchanged. A non-empty
        // list replaces the data.
        if (pawHistoryPawBeans.isEmpty()) {
            mPawHistoryAdapter.setEmptyView(mEmptyView)
        } else {
            mPawHistoryAdapter.setNewData(pawHistoryPawBeans)
        }
    }

    override fun getPawHistoryFailed() {
        mPawHistoryAdapter.setEmptyView(mEmptyView)
    }
}

/*
 * The loading flag links the scroll listener and setRefreshing: the listener sets it when it asks
 * for onLoadMore, and only setRefreshing(false) clears it. The adapter must be an
 * HFRecyclerAdapter, because the loading TextView is handed to it as its footerView.
 */
package com.quaribex.mcatch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bribenex.base.ext.dp
import com.quaribex.mcatch.adapter.HFRecyclerAdapter

/**
 * Pull-to-refresh around a list. In Mode.Bottom, scrolling to the footer row also asks for more
 * (onLoadMore), once until setRefreshing(false); Mode.Top leaves the pull alone. The footer row
 * shows setLoadMoreText's text.
 */
class SwipeRefreshRecyclerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class Mode { Top, Bottom }

    interface OnRefreshListener {
        fun onRefresh()
        fun onLoadMore()
    }

    val mRecyclerView = RecyclerView(context)
    private val loadMoreView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 12.dp, 0, 12.dp)
        text = LOADING
    }
    private var mode = Mode.Top
    private var loading = false
    private var listener: OnRefreshListener? = null

    init {
        addView(mRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Requires a downward scroll (dy > 0) with no room left below; this also ignores
                // the dx = 0, dy = 0 call that RecyclerView makes after layout.
                if (mode != Mode.Bottom || loading || dy <= 0 || recyclerView.canScrollVertically(1)) return
                loading = true
                listener?.onLoadMore()
            }
        })
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        // Restores the loading text that setLoadMoreText may have replaced.
        if (mode == Mode.Bottom) loadMoreView.text = LOADING
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mRecyclerView.layoutManager = layoutManager
    }

    fun setAdapter(adapter: HFRecyclerAdapter<*>) {
        adapter.footerView = loadMoreView
        mRecyclerView.adapter = adapter
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
        // The platform listener relays only onRefresh; onLoadMore comes from the scroll listener.
        super.setOnRefreshListener { listener.onRefresh() }
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // Callers must call setRefreshing(false) after a load-more as well, or no further
        // onLoadMore is asked for.
        if (!refreshing) loading = false
    }

    fun setLoadMoreText(text: String) {
        loadMoreView.text = text
    }

    companion object {
        private const val LOADING = "Loading..."
    }
}

// Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no registry serves: a
// container around the list. Pulling down at the top (past 60dp) starts a refresh; pulling up at
// the end, or scrolling a RecyclerView to its end, starts loading more. Each calls its listener
// once and stays busy until finishRefresh() / finishLoadMore(). After
// finishLoadMoreWithNoMoreData() (or setNoMoreData(true)) no more loads start until a refresh
// finishes or setNoMoreData(false). No header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private int mState = NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** setEnableLoadMore was called: setting a load-more listener no longer turns it on. */
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    /** +1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int mDragging;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
        }
    };
    private RecyclerView mWatched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads none of the srl XML attributes, unlike SmartRefreshLayout, which takes
        // switches such as srlEnableRefresh and srlEnableLoadMore from the layout; here they are
        // set only in code.
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /** Ends a refresh in progress; it also clears the no-more-data state. */
    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = NONE;
            mNoMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) mState = NONE;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    /** Starts a refresh as if pulled (its listener runs from the message queue); false when one can't start now. */
    @Override
    public boolean autoRefresh() {
        if (mState != NONE || !mEnableRefresh) return false;
        post(this::startRefresh);
        return true;
    }

    private void startRefresh() {
        if (mState != NONE || !mEnableRefresh) return;
        mState = REFRESHING;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mState != NONE || !mEnableLoadMore || mNoMoreData) return;
        mState = LOADING;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    // ---- gestures ----

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWatched = findRecyclerView(this);
        if (mWatched != null) mWatched.addOnScrollListener(mAutoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWatched != null) mWatched.removeOnScrollListener(mAutoLoadMore);
        mWatched = null;
        super.onDetachedFromWindow();
    }

    /** Starts a drag when the finger moved past the slop toward a refresh or a load that can start. */
    private void detectDrag(float y) {
        if (mState != NONE || mDragging != 0) return;
        float dy = y - mDownY;
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(this, -1)) mDragging = 1;
        else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canScroll(this, 1)) mDragging = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(ev.getY());
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return super.onTouchEvent(ev);
        float pulled = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: follow it here
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev.getY());
                if (mDragging == 0) break;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(mDragging > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(0);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mDragging > 0 && pulled >= mTriggerDistance) startRefresh();
                else if (released && mDragging < 0 && -pulled >= mTriggerDistance) startLoadMore();
                mDragging = 0;
                break;
        }
        return true;
    }
}

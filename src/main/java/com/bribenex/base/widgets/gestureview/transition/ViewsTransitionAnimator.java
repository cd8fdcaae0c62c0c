package com.bribenex.base.widgets.gestureview.transition;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribenex.base.widgets.gestureview.transition.tracker.FromTracker;
import com.bribenex.base.widgets.gestureview.views.GestureImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the pager on an item and closes it again, moving a position from 0 (closed) to the
 * target's toPosition (open) and reporting each step to the position listeners. The pager is
 * hidden at position 0. Closing scrolls the list to the item when its view is not laid out.
 */
public class ViewsTransitionAnimator<ID> {

    public interface PositionUpdateListener {
        void onPositionUpdate(float position, boolean isLeaving);
    }

    private static final long DURATION = 300L;

    private final RecyclerView list;
    private final FromTracker<? super ID> fromTracker;
    private final ViewPager pager;
    private final FromTracker<ID> intoTracker;
    private final List<PositionUpdateListener> listeners = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private ID id;
    private boolean leaving;
    private float position;

    ViewsTransitionAnimator(RecyclerView list, FromTracker<? super ID> fromTracker, ViewPager pager, FromTracker<ID> intoTracker) {
        this.list = list;
        this.fromTracker = fromTracker;
        this.pager = pager;
        this.intoTracker = intoTracker;
        // Hidden until a move leaves position 0.
        pager.setVisibility(View.INVISIBLE);
        animator.setDuration(DURATION);
        // Every frame goes through apply, so animated and instant moves notify listeners alike.
        animator.addUpdateListener(a -> apply((float) a.getAnimatedValue()));
    }

    public void addPositionUpdateListener(PositionUpdateListener listener) {
        listeners.add(listener);
    }

    public void enter(ID id, boolean withAnimation) {
        this.id = id;
        leaving = false;
        // Jumps without paging animation; getToView finds the view only if that page is already
        // instantiated.
        pager.setCurrentItem(intoTracker.getPositionById(id), false);
        GestureImageView to = getToView();
        // Falls back to 1, fully open, when the page shows no GestureImageView yet.
        animateTo(to == null ? 1f : to.getPositionAnimator().getToPosition(), withAnimation);
    }

    public void exit(boolean withAnimation) {
        leaving = true;
        // Scrolls the row into view so closing has a view to return to; skipped when no item was
        // opened.
        if (id != null && getFromView() == null) list.scrollToPosition(fromTracker.getPositionById(id));
        animateTo(0f, withAnimation);
    }

    public boolean isLeaving() {
        return leaving;
    }

    /** The list view the open item came from, or null when it is not laid out. */
    public View getFromView() {
        return id == null ? null : fromTracker.getViewById(id);
    }

    /** The pager's image view for the open item, or null when that page is not instantiated. */
    public GestureImageView getToView() {
        View view = id == null ? null : intoTracker.getViewById(id);
        return view instanceof GestureImageView ? (GestureImageView) view : null;
    }

    private void animateTo(float target, boolean withAnimation) {
        // A running move is stopped and the new one starts from the current position, so reversing
        // mid-way does not jump.
        animator.cancel();
        if (withAnimation) {
            animator.setFloatValues(position, target);
            animator.start();
        } else {
            apply(target);
        }
    }

    private void apply(float value) {
        position = value;
        // Only exactly 0 hides the pager.
        pager.setVisibility(value == 0f ? View.INVISIBLE : View.VISIBLE);
        // Walks a copy, so a listener may add listeners during the callback.
        for (PositionUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onPositionUpdate(value, leaving);
        }
    }
}

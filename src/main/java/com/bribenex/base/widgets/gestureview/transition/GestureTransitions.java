/*
 * Two-step builder for the list-to-pager transition: from stores the list and its tracker, and
 * into adds the pager and its tracker and returns the ViewsTransitionAnimator, whose constructor
 * hides the pager.
 */
package com.bribenex.base.widgets.gestureview.transition;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribenex.base.widgets.gestureview.transition.tracker.FromTracker;

/** Links a source list to a full-screen pager: {@code from(list, tracker).into(pager, tracker)}. */
public class GestureTransitions<ID> {

    private final RecyclerView list;
    private final FromTracker<ID> fromTracker;

    private GestureTransitions(RecyclerView list, FromTracker<ID> fromTracker) {
        this.list = list;
        this.fromTracker = fromTracker;
    }

    public static <ID> GestureTransitions<ID> from(@NonNull RecyclerView list, @NonNull FromTracker<ID> tracker) {
        return new GestureTransitions<>(list, tracker);
    }

    /**
     * The pager's id type may be narrower than the list's, since the list tracker only needs to
     * accept the pager's ids.
     */
    public <I extends ID> ViewsTransitionAnimator<I> into(@NonNull ViewPager pager, @NonNull FromTracker<I> tracker) {
        return new ViewsTransitionAnimator<>(list, fromTracker, pager, tracker);
    }
}

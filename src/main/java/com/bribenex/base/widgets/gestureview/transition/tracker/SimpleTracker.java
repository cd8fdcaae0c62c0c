/*
 * Tracks items by position: the id is returned as the position, and subclasses map a position to
 * its view, or null.
 */
package com.bribenex.base.widgets.gestureview.transition.tracker;

import android.view.View;

/** A tracker whose ids are the positions themselves. */
public abstract class SimpleTracker implements FromTracker<Integer> {

    @Override
    public int getPositionById(Integer id) {
        return id;
    }

    @Override
    public View getViewById(Integer id) {
        return getViewAt(id);
    }

    public abstract View getViewAt(int position);
}

package com.bribenex.base.widgets.gestureview.transition.tracker;

import android.view.View;

/**
 * Maps an item id to its position in a list or pager and to the view showing it (null when that
 * view is not laid out).
 */
public interface FromTracker<ID> {

    /**
     * The result is passed to setCurrentItem or scrollToPosition, so it must be a valid position.
     */
    int getPositionById(ID id);

    View getViewById(ID id);
}

/*
 * Page-at-a-time snapping whose fling target wraps back to the first card when it would pass the
 * end.
 */
package com.quaribex.mcatch.widget.cardslideview;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardPagerSnapHelper extends PagerSnapHelper {
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // With 5 items a target of 5 becomes 0; a NO_POSITION result from the superclass is
        // returned unchanged.
        if (targetSnapPosition >= layoutManager.getItemCount()) {
            return 0;
        }
        return targetSnapPosition;
    }
}

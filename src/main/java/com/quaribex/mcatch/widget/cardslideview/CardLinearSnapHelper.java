/*
 * Linear snapping for the card list that refuses a fling target landing on the first or last card.
 */
package com.quaribex.mcatch.widget.cardslideview;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {

    // 不吸附到第一个和最后一个位置
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // With 5 items, targets of 4 or more are refused; returning NO_POSITION lets the fling run
        // without being turned into a snap.
        if (targetSnapPosition >= layoutManager.getItemCount() - 1) {
            return RecyclerView.NO_POSITION;
        }
        if (targetSnapPosition == 0) return RecyclerView.NO_POSITION;
        return targetSnapPosition;
    }

}

/*
 * Callback that receives a position when a card page is selected.
 */
package com.quaribex.mcatch.widget.cardslideview;

public interface OnPageChangeListener {

    void onPageSelected(int lastPosition);
}

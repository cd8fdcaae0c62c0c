package com.quaribex.mcatch.widget.slidebar.listener

/**
 * Hears a QuickSideBarView: the letter under the finger with its index and the y of its centre,
 * and whether the bar is being touched.
 */
interface OnQuickSideBarTouchListener {
    /**
     * y is in the bar's own coordinates.
     */
    fun onLetterChanged(letter: String, position: Int, y: Float)
    fun onLetterTouching(touching: Boolean)
}

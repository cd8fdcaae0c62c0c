package com.quaribex.mcatch.widget.pickerview.listener

/** Gets the index under each column's centre line whenever a column moves. */
fun interface OnOptionsSelectChangeListener {
    /**
     * A hidden column reports 0.
     */
    fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int)
}

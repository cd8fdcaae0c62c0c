package com.quaribex.mcatch.widget.pickerview.listener

import android.view.View

/** Gets the chosen index of each column (0 for a column not shown) and the Done button. */
fun interface OnOptionsSelectListener {
    /**
     * The picker passes non-null indexes and calls this before it closes the dialog.
     */
    fun onOptionsSelect(options1: Int?, options2: Int?, options3: Int?, v: View?)
}

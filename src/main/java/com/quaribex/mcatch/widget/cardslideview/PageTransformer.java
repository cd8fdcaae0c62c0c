package com.quaribex.mcatch.widget.cardslideview;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * ScaleTransformer uses only the absolute position and ignores orientation.
 */
public interface PageTransformer {

    /**
     * Apply a property transformation to the given page.
     *
     * @param page        Apply the transformation to this page
     * @param position    Offset of the page
     * @param orientation Orientation of the layout
     */
    void transformPage(@NonNull View page, float position, int orientation);
}

/*
 * Shrinks a page evenly on both axes as its offset grows in either direction; orientation is
 * ignored.
 */
package com.quaribex.mcatch.widget.cardslideview;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleTransformer implements PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position, int orientation) {
        final float normalizedPosition = Math.abs(position);
        // Offset 0 keeps full size, ±0.5 gives 0.9 and ±1 gives 0.8.
        float scale = 1f - (normalizedPosition * 0.2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

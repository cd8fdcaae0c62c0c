/*
 * Sets the glow color of a scroll edge effect in one static call.
 */
package com.quaribex.mcatch.widget.flowlayout;

import android.widget.EdgeEffect;

public class Utils {

    public static void trySetColorForEdgeEffect(EdgeEffect edgeEffect, int color) {
        edgeEffect.setColor(color);
    }

}

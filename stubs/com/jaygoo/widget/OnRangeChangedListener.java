// Stands in for RangeSeekBar 3.x by Jay-Goo (com.jaygoo.widget), which no registry serves: what a
// RangeSeekBar reports while its two thumbs move.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

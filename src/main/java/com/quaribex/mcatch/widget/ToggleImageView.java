package com.quaribex.mcatch.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button with an on/off state that flips on each click, before the click listener runs.
 */
public class ToggleImageView extends AppCompatImageView {
    private boolean toggledOn;

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isToggledOn() {
        return toggledOn;
    }

    public void setToggledOn(boolean on) {
        // This sets the state only. It does not redraw and does not call the click listener.
        toggledOn = on;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so a click listener reading isToggledOn sees
        // the new state.
        toggledOn = !toggledOn;
        return super.performClick();
    }
}

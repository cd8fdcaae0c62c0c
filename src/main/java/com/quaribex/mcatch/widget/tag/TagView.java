/*
 * Styles a text view as an outlined chip: 13sp text with a border of the same colour and rounded
 * corners.
 */
package com.quaribex.mcatch.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bribenex.base.ext.CommonExtKt;

/** One rounded tag chip of a TagContainerLayout. */
public class TagView extends AppCompatTextView {

    /** Hears the chips of a TagContainerLayout; position is the chip's index in it. */
    public interface OnTagClickListener {
        /**
         * The position comes from indexOfChild when the chip is clicked, so it follows removals
         * made since the chip was added.
         */
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        // One 6dp unit sets everything: 12dp side padding, 6dp top and bottom, and an 18dp corner
        // radius.
        int pad = CommonExtKt.getDp(6);
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#FFFF9D2E"));
        setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad * 3);
        background.setStroke(CommonExtKt.getDp(1), Color.parseColor("#FFFF9D2E"));
        setBackground(background);
    }
}

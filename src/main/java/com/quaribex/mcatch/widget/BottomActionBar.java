package com.quaribex.mcatch.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribenex.base.ext.CommonExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bar with a back arrow on the left, which closes the screen it sits in, and a text button on
 * the right, whose clicks go to onRightTextViewClickListener (or, while none is set, to the bar's
 * own click listener). The button's word is the layout's android:text until setRightText.
 */
public class BottomActionBar extends FrameLayout {

    private final ImageView backView;
    private final TextView rightView;
    private Function1<? super View, Unit> onRightTextViewClickListener;

    public BottomActionBar(Context context) {
        this(context, null);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All spacing comes from this 12dp: the back arrow has 12dp on each side, and the right
        // text has 24dp left and right and 6dp top and bottom.
        int pad = CommonExtKt.getDp(12);
        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setPadding(pad, pad, pad, pad);
        backView.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).finish();
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightView = new TextView(context);
        // Reads android:text from the layout. With null attrs, as from the one-argument
        // constructor, the button starts with no text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        rightView.setText(a.getText(0));
        // recycle() must follow the read. The array cannot be used after it.
        a.recycle();
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        rightView.setOnClickListener(v -> {
            if (onRightTextViewClickListener != null) onRightTextViewClickListener.invoke(v);
            else performClick();
        });
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        rightParams.setMarginEnd(pad);
        addView(rightView, rightParams);
    }

    public String getRightText() {
        // Never null. It is empty when the button has no text.
        return rightView.getText().toString();
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Gives the right button a rounded background of this colour. */
    public void setRightBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // A 16dp corner radius, so each new call replaces the whole background.
        background.setCornerRadius(CommonExtKt.getDp(16));
        rightView.setBackground(background);
    }

    /** Hides the back arrow, for screens the user must not leave that way. */
    public void setEnableBack(boolean enable) {
        // INVISIBLE rather than GONE, so the arrow still takes up its space.
        backView.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public Function1<? super View, Unit> getOnRightTextViewClickListener() {
        return onRightTextViewClickListener;
    }

    public void setOnRightTextViewClickListener(Function1<? super View, Unit> listener) {
        onRightTextViewClickListener = listener;
    }
}

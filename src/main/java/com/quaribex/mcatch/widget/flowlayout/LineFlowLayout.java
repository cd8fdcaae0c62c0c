/*
 * Caps a flow layout's height at a set number of lines. After the parent measure pass, it sums the
 * heights of the first lines up to the display count, adds vertical padding and reports that
 * height with the parent's width. The count comes from the displayCount attribute, defaulting to
 * 2, via initArgus, or later from setDisplayCount. After each measure a listener gets the full
 * line count, which may exceed the lines shown.
 */
package com.quaribex.mcatch.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.quaribex.mcatch.R;

/**
 * 指定行数进行显示的流式布局
 */
public class LineFlowLayout extends FlowLayout {

    /**
     * Maximum number of lines counted into the measured height.
     */
    public int mDisplayCount;
    public static final int DEFAULT_COUNT = 2;
    /**
     * Optional; checked for null before each call.
     */
    public OnMeasuredListener mOnMeasuredListener;

    public void setOnMeasuredListener(OnMeasuredListener onMeasuredListener) {
        mOnMeasuredListener = onMeasuredListener;
    }

    public LineFlowLayout(Context context) { super(context); }

    public LineFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineFlowLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void initArgus(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineFlowLayout);
        mDisplayCount = typedArray.getInt(R.styleable.LineFlowLayout_displayCount, DEFAULT_COUNT);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first, since it supplies the heightLines and width read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clears the shared total so only the capped lines are summed.
        totalHeight = 0;
        int lines = Math.min(heightLines.size(), mDisplayCount);
        for (int i = 0; i < lines; i++) {
            totalHeight += heightLines.get(i);
        }
        totalHeight += getPaddingTop() + getPaddingBottom();

        // Width is kept from the superclass pass; only the height is replaced.
        setMeasuredDimension(width, totalHeight);
        if (mOnMeasuredListener != null) {
            // Reports every line, including those cut off by the cap.
            mOnMeasuredListener.onMeasured(heightLines.size());
        }
    }

    public void setDisplayCount(int count) {
        mDisplayCount = count;
        // Re-measures so the new cap takes effect.
        requestLayout();
    }


    public int getDisplayCount() {
        return mDisplayCount;
    }

    public interface OnMeasuredListener {
        void onMeasured(int count);
    }


    public int getLinesCount() {
        return heightLines.size();
    }
}

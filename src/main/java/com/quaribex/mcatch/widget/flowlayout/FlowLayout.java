/*
 * onMeasure and onLayout run the same wrapping pass, and onLayout reuses the line heights and
 * width that onMeasure stored, so layout depends on the last measure. The arrow is never a line
 * item: once attached, its width is reserved on every line and it is placed at the right of the
 * first line. Each adapter change removes all children, inflates fresh ones and appends the arrow
 * last.
 */
package com.quaribex.mcatch.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, starting a new line when one does not fit. With an
 * adapter, the children come from it and an arrow is kept at the right end of the first line
 * while there is more than one line (rotate it to show the state).
 */
public class FlowLayout extends ViewGroup implements FlowNotification {

    /** The height of each line, from the last measure. */
    protected final List<Integer> heightLines = new ArrayList<>();
    protected int totalHeight;
    /**
     * Spec size from the last measure; onLayout uses it instead of r - l.
     */
    protected int width;
    private FlowAdapter<?> adapter;
    private ImageView arrowImage;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A subclass override of initArgus runs before the subclass's own field initialisers.
        initArgus(context, attrs);
    }

    /** Reads the layout's attributes; called from the constructor. */
    public void initArgus(Context context, AttributeSet attrs) {
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        onChange();
    }

    public ImageView getArrowImage() {
        if (arrowImage == null) {
            arrowImage = new ImageView(getContext());
            arrowImage.setImageResource(android.R.drawable.arrow_down_float);
        }
        return arrowImage;
    }

    @Override
    public void onChange() {
        removeAllViews();
        if (adapter == null) return;
        bindAll(adapter);
        addView(getArrowImage());
    }

    private <T> void bindAll(FlowAdapter<T> adapter) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflated against this layout but not attached, so the item gets MarginLayoutParams
            // from its XML before addView.
            View view = inflater.inflate(adapter.generateLayout(i), this, false);
            adapter.getView(adapter.getItem(i), view);
            addView(view);
        }
    }

    private boolean isArrow(View child) {
        return child == arrowImage;
    }

    private int arrowWidth() {
        // Zero until the arrow is attached, so children added without an adapter get the full
        // width.
        return arrowImage != null && arrowImage.getParent() == this ? arrowImage.getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measured first because arrowWidth below reads its measured width.
        if (arrowImage != null && arrowImage.getParent() == this) arrowImage.measure(unspecified, unspecified);
        int available = width - getPaddingLeft() - getPaddingRight() - arrowWidth();
        heightLines.clear();
        int x = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isArrow(child) || child.getVisibility() == GONE) continue;
            // widthUsed is the arrow width, so a child can be at most the width less padding,
            // margins and arrow; heights are unbounded.
            measureChildWithMargins(child, widthMeasureSpec, arrowWidth(), unspecified, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a line never wraps. With 300 px available and children 120 px
            // wide, the third gives 360 > 300 and starts line two; a 400 px child still fills a
            // line on its own.
            if (x > 0 && x + w > available) {
                heightLines.add(lineHeight);
                x = 0;
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // With no visible children, heightLines stays empty and the height is padding only.
        if (x > 0) heightLines.add(lineHeight);
        totalHeight = getPaddingTop() + getPaddingBottom();
        for (int h : heightLines) totalHeight += h;
        setMeasuredDimension(width, resolveSize(totalHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must match onMeasure's available width, or lines would break differently from the
        // heights that were measured.
        int available = width - getPaddingLeft() - getPaddingRight() - arrowWidth();
        int x = 0, y = getPaddingTop(), line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isArrow(child) || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > 0 && x + w > available) {
                y += heightLines.get(line++);
                x = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
        }
        if (arrowImage != null && arrowImage.getParent() == this) {
            // INVISIBLE, not GONE: in the single-line case the arrow's width is still reserved.
            arrowImage.setVisibility(heightLines.size() > 1 ? VISIBLE : INVISIBLE);
            int right = width - getPaddingRight(), lineHeight = heightLines.isEmpty() ? 0 : heightLines.get(0);
            // Centred in the first line: a 48 px line and a 24 px arrow put it 12 px below the top
            // padding.
            int top = getPaddingTop() + (lineHeight - arrowImage.getMeasuredHeight()) / 2;
            arrowImage.layout(right - arrowImage.getMeasuredWidth(), top, right, top + arrowImage.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * A child added with other params fails this check, and ViewGroup converts them with
     * generateLayoutParams(LayoutParams), so the casts in measure and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

// Stands in for RangeSeekBar 3.x by Jay-Goo (com.jaygoo.widget), which no registry serves: a slider
// with a left and a right thumb over a min..max range. setProgress() and dragging a thumb move the
// values (kept in range, left <= right) and report them to the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float minValue = 0f, maxValue = 100f;
    private float leftValue = 0f, rightValue = 100f;
    private OnRangeChangedListener callback;
    /** The thumb being dragged: true left, false right, null none. */
    private Boolean draggingLeft;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb radius is fixed at 10dp and attrs go only to View: unlike the real widget,
        // which reads its rsb_ XML attributes (mode, range, colors, thumb size), this stub ignores
        // them all, always shows two thumbs and starts at a 0..100 range.
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /** Sets the range; the values are pulled inside it. */
    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        minValue = min;
        maxValue = max;
        setValues(leftValue, rightValue);
        invalidate();
    }

    public void setProgress(float left, float right) {
        setValues(left, right);
        if (callback != null) callback.onRangeChanged(this, leftValue, rightValue, false);
        invalidate();
    }

    private void setValues(float left, float right) {
        leftValue = Math.max(minValue, Math.min(maxValue, Math.min(left, right)));
        rightValue = Math.max(minValue, Math.min(maxValue, Math.max(left, right)));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        return trackStart() + (value - minValue) / (maxValue - minValue) * trackWidth();
    }

    private float valueAt(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackStart()) / trackWidth()));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, paint);
        // Track and progress colors are fixed here, where the real widget takes them from its
        // attributes and setters.
        paint.setColor(Color.rgb(0xFF, 0x88, 0x00));
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, paint);
        canvas.drawCircle(xOf(leftValue), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(rightValue), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb; when they overlap, the one that can still move that way
                float dl = Math.abs(x - xOf(leftValue)), dr = Math.abs(x - xOf(rightValue));
                draggingLeft = dl < dr || (dl == dr && x < xOf(leftValue));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (callback != null) callback.onStartTrackingTouch(this, draggingLeft);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null) {
                    moveThumb(x);
                    if (callback != null) callback.onStopTrackingTouch(this, draggingLeft);
                }
                draggingLeft = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = valueAt(x);
        if (draggingLeft) leftValue = Math.min(value, rightValue);
        else rightValue = Math.max(value, leftValue);
        if (callback != null) callback.onRangeChanged(this, leftValue, rightValue, true);
        invalidate();
    }
}

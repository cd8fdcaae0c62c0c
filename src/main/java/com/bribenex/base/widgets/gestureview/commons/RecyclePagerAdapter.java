/*
 * Subclasses create and bind holders. instantiateItem takes the most recently recycled holder or
 * makes a new one, attaches its view and binds it. destroyItem detaches the view, calls the
 * recycle hook and keeps the holder for reuse. The holder itself is the page key that the
 * ViewPager passes back.
 */
package com.bribenex.base.widgets.gestureview.commons;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter that keeps page views in holders and reuses the holders of destroyed pages.
 * Every data change rebinds all pages (getItemPosition answers POSITION_NONE).
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.ViewHolder> extends PagerAdapter {

    /**
     * Used as a stack: the holder recycled last is reused first.
     */
    private final Deque<VH> recycled = new ArrayDeque<>();
    /**
     * Maps each position to its holder for pages currently in the container.
     */
    private final SparseArray<VH> attached = new SparseArray<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup container);

    public abstract void onBindViewHolder(@NonNull VH holder, int position);

    public void onRecycleViewHolder(@NonNull VH holder) {
    }

    /** The holder showing the page at this position, or null when that page is not instantiated. */
    public VH getViewHolder(int position) {
        return attached.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH holder = recycled.isEmpty() ? onCreateViewHolder(container) : recycled.pop();
        container.addView(holder.itemView);
        // Recorded before binding, so getViewHolder already sees the holder during
        // onBindViewHolder.
        attached.put(position, holder);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        // Cleared only if no newer holder has taken this position.
        if (attached.get(position) == holder) attached.remove(position);
        onRecycleViewHolder(holder);
        recycled.push(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches the view to the holder that instantiateItem returned.
        return ((ViewHolder) object).itemView == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}

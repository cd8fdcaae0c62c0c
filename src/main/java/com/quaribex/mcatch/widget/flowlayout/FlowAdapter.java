package com.quaribex.mcatch.widget.flowlayout;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Supplies a FlowLayout's children: one view per item, inflated from generateLayout(position)
 * and filled by getView.
 */
public abstract class FlowAdapter<T> {

    protected final Context context;
    private final List<T> list;

    public FlowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        // A null list gives no children.
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Fills the inflated view for one item.
     */
    public abstract void getView(T bean, View view);

    /**
     * Chosen per position, so items may use different layouts.
     */
    @LayoutRes
    public abstract int generateLayout(int position);
}

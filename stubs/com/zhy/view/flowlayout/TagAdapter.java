// Stands in for hongyangAndroid FlowLayout 1.0.3 (com.zhy.view.flowlayout), which no registry serves:
// makes one view per tag for a TagFlowLayout and holds the positions to show as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChanged;

    /** The list is kept as given: changes to it show at notifyDataChanged(). */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChanged = listener;
    }

    /** Positions shown as selected when the views are next made; rebuilds the views. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) mCheckedPosList.add(pos);
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /** Rebuilds every tag view of the TagFlowLayout showing this adapter; its selection is cleared. */
    public void notifyDataChanged() {
        if (mOnDataChanged != null) mOnDataChanged.run();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called with the tag's own view when the tag becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called with the tag's own view when the tag stops being selected. */
    public void unSelected(int position, View view) {
    }
}

/*
 * Callbacks for one card: the first inflates its view into a parent, the second binds an item and
 * its position to the holder.
 */
package com.quaribex.mcatch.widget.cardslideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface CardHolder<T> {

    View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    void onBindView(@NonNull CardViewHolder holder, T item, int position);
}

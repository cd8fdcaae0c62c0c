package com.quaribex.mcatch.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bribenex.base.ext.CommonExtKt;
import com.quaribex.mcatch.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow of TagView chips, one per tag text, in the order added. Clicks and long clicks on a chip
 * go to the OnTagClickListener with the chip's current position.
 */
public class TagContainerLayout extends FlowLayout {

    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        // Every child has to be a TagView, or this cast fails.
        for (int i = 0; i < getChildCount(); i++) tags.add(((TagView) getChildAt(i)).getText().toString());
        return tags;
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        for (String tag : tags) addTag(tag);
    }

    public void addTag(String text) {
        TagView tag = new TagView(getContext(), text);
        tag.setOnClickListener(v -> {
            // The position is looked up at click time, so it stays right after earlier chips are
            // removed.
            if (listener != null) listener.onTagClick(indexOfChild(v), text);
        });
        tag.setOnLongClickListener(v -> {
            if (listener != null) listener.onTagLongClick(indexOfChild(v), text);
            // The long click is consumed only when a listener is set.
            return listener != null;
        });
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp on every side gives 8dp between neighbouring chips.
        int margin = CommonExtKt.getDp(4);
        params.setMargins(margin, margin, margin, margin);
        addView(tag, params);
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    /** Removes the first chip with this text and returns its position, or -1 when there is none. */
    public int removeTag(String text) {
        List<String> tags = getTags();
        // addTag accepts duplicate texts, so only the first match is removed.
        int position = tags.indexOf(text);
        if (position >= 0) removeViewAt(position);
        return position;
    }

    public void removeAllTags() {
        removeAllViews();
    }
}

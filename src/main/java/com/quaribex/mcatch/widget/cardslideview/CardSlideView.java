/*
 * A RecyclerView with a horizontal LinearLayoutManager fills the frame; the padding and the card
 * width together centre one card, and clipToPadding false lets its neighbours draw in the padding.
 * Every scroll step rescales the visible cards through transformPages. notifyPage runs only when
 * scrolling stops and after bind, and reports a position only when it differs from the last one.
 */
package com.quaribex.mcatch.widget.cardslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A horizontal carousel of cards, one centred and its neighbours peeking in at the sides. Cards
 * snap to the centre, shrink with their distance from it (ScaleTransformer), and each newly
 * centred card is reported to the OnPageChangeListener.
 */
public class CardSlideView extends FrameLayout {

    /**
     * Fraction of the list's width that each card takes.
     */
    private static final float CARD_WIDTH = 0.75f;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final CardPagerSnapHelper snapHelper = new CardPagerSnapHelper();
    private final PageTransformer transformer = new ScaleTransformer();
    private OnPageChangeListener listener;
    /**
     * Last reported position; it starts as NO_POSITION, so the first centred card gets reported.
     */
    private int current = RecyclerView.NO_POSITION;

    public CardSlideView(Context context) {
        this(context, null);
    }

    public CardSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformPages();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) notifyPage();
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public <T> void bind(final List<T> data, final CardHolder<T> holder) {
        recyclerView.setAdapter(new RecyclerView.Adapter<CardViewHolder>() {
            @NonNull
            @Override
            public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = holder.onCreateView(LayoutInflater.from(parent.getContext()), parent);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each card is 75% of the list's width at creation, keeping the inflated height,
                // or MATCH_PARENT when none is set.
                view.setLayoutParams(new RecyclerView.LayoutParams((int) (layoutManager.getWidth() * CARD_WIDTH),
                        params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
                return new CardViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull CardViewHolder viewHolder, int position) {
                holder.onBindView(viewHolder, data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        // Deferred, since right after setAdapter the list has no laid-out cards for transformPages
        // or findSnapView to use.
        post(() -> {
            transformPages();
            notifyPage();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With w = 1080, side is 135 and each card is 810, so 135 + 810 + 135 fills the width and
        // a centred card sits exactly between the paddings.
        int side = (int) (w * (1 - CARD_WIDTH) / 2);
        recyclerView.setPadding(side, 0, side, 0);
    }

    private void transformPages() {
        float centre = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View page = recyclerView.getChildAt(i);
            // Offset in card widths from the centre: 0 for the centred card, 1.0 for a right
            // neighbour whose centre is 810 px further on; max(1, width) avoids dividing by zero
            // for an unmeasured page.
            float offset = ((page.getLeft() + page.getRight()) / 2f - centre) / Math.max(1, page.getWidth());
            transformer.transformPage(page, offset, RecyclerView.HORIZONTAL);
        }
    }

    private void notifyPage() {
        View centred = snapHelper.findSnapView(layoutManager);
        int position = centred == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(centred);
        // Skips an empty result and repeats of the current position, so a scroll that ends on the
        // same card reports nothing.
        if (position != RecyclerView.NO_POSITION && position != current) {
            current = position;
            if (listener != null) listener.onPageSelected(position);
        }
    }
}

/*
 * Supplies a ViewPager with zoomable GestureImageView pages, one per string path in
 * bigPictureLists. Holders get zoom limits and the pager when created. Each bind sets a
 * tap-to-exit listener and starts a Glide load, and local files that decode are measured first so
 * the request fits the screen. Every list mutator calls notifyDataSetChanged so getCount follows
 * the list, and recycling a page passes its view to GlideUtils.clear.
 */
package com.quaribex.mcatch.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribenex.base.utils.DisplayUtils;
import com.bribenex.base.widgets.gestureview.commons.RecyclePagerAdapter;
import com.bribenex.base.widgets.gestureview.views.GestureImageView;
import com.quaribex.mcatch.im.util.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 预览的适配器
 */
public class BigImageViewPagerAdapter extends RecyclePagerAdapter<BigImageViewPagerAdapter.ViewHolder> {

    /**
     * 退出预览接口
     */
    public interface ExitPreViewListener {
        /**
         * 退出预览
         */
        void exitPreview(View view, int position);
    }

    /**
     * Paths shown by the pager, in page order; addDataAll copies entries into this list rather
     * than keeping the caller's list.
     */
    public List<String> bigPictureLists = new ArrayList<>();
    public final ViewPager viewPager;
    public ExitPreViewListener exitPreViewListener;

    public BigImageViewPagerAdapter(ViewPager viewPager, ExitPreViewListener exitPreViewListener) {
        this.viewPager = viewPager;
        this.exitPreViewListener = exitPreViewListener;
    }

    /**
     * Replaces all pages; a null list makes addAll throw NullPointerException after the old pages
     * are already cleared.
     */
    public void addDataAll(List<String> list) {
        if (bigPictureLists.size() > 0) {
            bigPictureLists.clear();
        }
        bigPictureLists.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(String picture) {
        bigPictureLists.add(picture);
        notifyDataSetChanged();
    }

    public void removeAll() {
        if (bigPictureLists != null && bigPictureLists.size() > 0) {
            bigPictureLists.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Index must be from 0 to the current size, or ArrayList.add throws IndexOutOfBoundsException
     * before the pager is notified.
     */
    public void addData(int index, String picture) {
        if (bigPictureLists != null)
            bigPictureLists.add(index, picture);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.bigPictureLists == null ? 0 : this.bigPictureLists.size();
    }

    @NonNull
    @Override
    public BigImageViewPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup collection) {
        BigImageViewPagerAdapter.ViewHolder holder = new BigImageViewPagerAdapter.ViewHolder(collection);
        // Allows zooming up to 6x, and a double tap zooms to 3x.
        holder.image.getController().getSettings()
                .setMaxZoom(6f)
                .setDoubleTapZoom(3f);
        // Hands the shared pager to the image controller, which is why the adapter needs the pager
        // at construction.
        holder.image.getController().enableScrollInViewPager(viewPager);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set on every bind so a reused holder reports the position it is now bound to.
        holder.image.setOnClickListener(v -> {
            if (exitPreViewListener != null) {
                exitPreViewListener.exitPreview(v, position);
            }
        });

        int windowWidth = DisplayUtils.INSTANCE.getScreenWidth(holder.image.getContext());
        int windowHeight = DisplayUtils.INSTANCE.getScreenHeight(holder.image.getContext());
        float scaleWidth = windowWidth, scaleHeight = windowHeight;

        // A null entry returns here, after the click listener is set, so no image load starts for
        // that page.
        if (bigPictureLists.get(position) == null)
            return;
        //图片是否存在
        boolean exist = new File(bigPictureLists.get(position)).exists();
        // Decoding serves only to read the bitmap's size; a missing file or one that fails to
        // decode gives null and takes the unsized branch below.
        Bitmap bitmap = exist ? BitmapFactory.decodeFile(this.bigPictureLists.get(position)) : null;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Landscape images keep full screen width and scale height by the image ratio. For
            // example, a 2000x1000 bitmap on a 1080x1920 screen gives 1080*1000/2000 = 540 height.
            if (bitmapWidth > bitmapHeight) {
                scaleWidth = windowWidth;
                float temp = bitmapHeight;
                temp = windowWidth * temp / bitmapWidth;
                scaleHeight = (int) temp;
            } else {
                // Portrait or square images fill the screen height instead; a 1000x2000 bitmap on
                // a 1080x1920 screen gives width 1920*1000/2000 = 960.
                scaleHeight = windowHeight;
                float temp = bitmapWidth;
                temp = windowHeight * temp / bitmapHeight;
                scaleWidth = (int) temp;
            }

            // Glide loads the image at the computed size, scaled within it by fitCenter.
            RequestOptions requestOptions = new RequestOptions().fitCenter().override((int) scaleWidth, (int) scaleHeight);
            Glide.with(holder.image.getContext())
                    .load(this.bigPictureLists.get(position))
                    .apply(requestOptions)
                    .into(holder.image);
        } else {
            // Remote or undecodable sources load with fitCenter alone, letting Glide pick the
            // size.
            RequestOptions requestOptions = new RequestOptions().fitCenter();
            Glide.with(holder.image.getContext())
                    .load(this.bigPictureLists.get(position))
                    .apply(requestOptions)
                    .into(holder.image);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onRecycleViewHolder(@NonNull ViewHolder holder) {
        super.onRecycleViewHolder(holder);
        GlideUtils.clear(holder.image);
    }

    /**
     * Returns null for a null holder; a holder from another adapter type throws ClassCastException
     * on the cast.
     */
    public static GestureImageView getImageView(RecyclePagerAdapter.ViewHolder holder) {
        return holder == null ? null : ((ViewHolder) holder).image;
    }

    public static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        public final GestureImageView image;

        public ViewHolder(ViewGroup viewGroup) {
            // The page view is a GestureImageView built in code with no layout inflation, so image
            // and itemView are the same object.
            super(new GestureImageView(viewGroup.getContext()));
            this.image = (GestureImageView) this.itemView;
        }
    }
}

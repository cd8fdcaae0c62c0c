// Stands in for shiming's ImageLoader471 module (a Glide 4 wrapper no registry serves): each call
// hands the load on to Glide. Loads for an activity that is already finishing or destroyed are
// skipped (Glide refuses them).
package code.shiming.com.imageloader471;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private static boolean gone(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        if (gone(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows the placeholder while loading and on failure; the transformation shapes the bitmap. */
    public void displayImageByNet(Context context, String url, ImageView imageView, int placeholder,
                                  Transformation<Bitmap> transformation) {
        if (gone(context)) return;
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(transformation))
                .into(imageView);
    }

    /** Corners rounded by radius pixels. */
    public void displayRoundImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        displayImageByNet(context, url, imageView, placeholder, new RoundedCorners(radius));
    }

    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}

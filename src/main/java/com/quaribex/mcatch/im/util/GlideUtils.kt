package com.quaribex.mcatch.im.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    @JvmStatic
    fun loadChatImage(context: Context, url: String, imageView: ImageView) {
        // The request follows the context's lifecycle, so loading stops when an Activity context
        // is destroyed.
        Glide.with(context).load(url).into(imageView)
    }

    /** Cancels the view's pending load and frees its image. */
    @JvmStatic
    fun clear(view: View) {
        Glide.with(view.context).clear(view)
    }
}

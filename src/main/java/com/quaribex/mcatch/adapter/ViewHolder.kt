/*
 * Wraps a RecyclerView item view and caches child lookups so that repeated setter calls skip
 * findViewById. Every setter goes through bind, which keeps a SparseArray of child views keyed by
 * id in the item view's tag. Each setter except setOnClickListener returns this, so calls can be
 * chained.
 */
package com.quaribex.mcatch.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mConvertView = view

    /**
     * 通过ViewId获取控件
     * @param viewId
     * @return
     */
    fun <T : View> bind(viewId: Int): T {
        // The first call stores a new SparseArray in the root view's tag and later calls cast it
        // back, so the tag must stay null or hold that array, or the cast throws.
        val views: SparseArray<View>
        if (mConvertView.tag == null) {
            views = SparseArray()
            mConvertView.tag = views
        } else {
            views = mConvertView.tag as SparseArray<View>
        }
        var childView: View? = views.get(viewId)
        // An id missing from the layout makes findViewById return null, and the stored null reads
        // as a miss, so that id is looked up again on every call.
        if (childView == null) {
            childView = mConvertView.findViewById(viewId)
            views.put(viewId, childView)
        }
        return childView as T
    }

    /**
     * 设置TextView的文本
     * @param resId
     * @param text
     * @return
     */
    fun setText(resId: Int, text: CharSequence?): ViewHolder {
        // 判断bind返回的view类型
        if (bind<View>(resId) is TextView) {
            (bind<View>(resId) as TextView).text = text
        }
        return this
    }


    /**
     *
     * 获取SimpleDrawee显示图片
     * @param resId
     * @param url
     * @return
     */
    fun setImageURI(@IdRes resId: Int, url: String?): ViewHolder {
        val tempView = bind<View>(resId)
        // 判断bind返回的view类型
        if (tempView is SimpleDraweeView) {
            tempView.setImageURI(url)
        }
        return this
    }

    /**
     *
     * 设置背景图片
     * @param resId
     * @param backgroundDrawable
     * @return
     */
    fun setBackground(@IdRes resId: Int, backgroundDrawable: Int): ViewHolder {
        bind<View>(resId).setBackgroundResource(backgroundDrawable)
        return this
    }

    /**
     * 设置TextView的文字颜色
     * @param resId
     * @param color
     * @return
     */
    fun setTextColor(@IdRes resId: Int, color: Int): ViewHolder {
        (bind<View>(resId) as TextView).setTextColor(color)
        return this
    }

    /**
     *
     * 获取SimpleDrawee显示图片
     * @param resId
     * @param drawableId
     * @return
     */

    fun setImageRes(@IdRes resId: Int, drawableId: Int): ViewHolder {
        val tempView = bind<View>(resId)
        // 判断bind返回的view类型
        if (tempView is SimpleDraweeView) {
            tempView.setImageResource(drawableId)
        }

        if (tempView is ImageView) {
            tempView.setImageResource(drawableId)
        }

        return this
    }

    /**
     * 控制view的可见性
     * @param resId
     * @param visibility
     * @return
     */
    fun setVisibility(@IdRes resId: Int, visibility: Int): ViewHolder {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        bind<View>(resId).visibility = visibility
        return this
    }

    /**
     * 设置view的 onClickLister：
     * @param resId
     * @param l
     */
    fun setOnClickListener(@IdRes resId: Int, l: View.OnClickListener) {
        // Returns Unit rather than this, so it must come last in any chain of setter calls.
        bind<View>(resId).setOnClickListener(l)
    }
}

/*
 * Bottom-anchored popup offering remove and cancel for one item. showPopupWindow records the
 * item's id and position, passes 0.5f to setBackgroundAlpha and shows the popup below the anchor
 * view. The remove button later hands those stored values to the registered OnRemoveClickListener
 * and dismisses.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.quaribex.mcatch.R

class DeletePopupWindow (context: Context): BasePopWindow(context, R.layout.popupwindow_remove_history
    , R.style.bottom_translate_animation) {
    /** 删除 */
    private lateinit var mRemoveTv: TextView

    /** 删除项ID */
    private var id: String = "0"
    /** 删除项位置 */
    private var position: Int = 0

    init {
        this.initView()
    }

    /** 初始化 */
    public override fun initView(context: Context, view: View) {
        super.initView(context, view)
        mRemoveTv = view.findViewById(R.id.mRemoveTv)
        val mCancelTv: TextView = view.findViewById(R.id.tv_cancel)
        // Reports the id and position saved by the latest showPopupWindow call ("0" and 0 if it
        // was never called), and dismisses even when no listener is set.
        mRemoveTv.setOnClickListener {
            if (mOnRemoveClickListener != null) {
                mOnRemoveClickListener!!.onRemoveClick(id, position)
            }
            dismiss()
        }

        mCancelTv.setOnClickListener {
            dismiss()
        }
    }

    /** 改变删除按钮的文字和颜色 */
    fun setDeleteTextView(filter: String, @ColorRes color :Int) {
        // mRemoveTv is assigned in initView(context, view), so this must run only after that view
        // setup.
        mRemoveTv.text = filter
        mRemoveTv.setTextColor(context.resources.getColor(color))
    }


    /** 显示 */
    fun showPopupWindow(activity: Activity, view: View, id:String, position:Int) {
        this.id = id
        this.position = position
        this.setBackgroundAlpha(activity, 0.5f)
        this.showAsDropDown(view)
    }


    interface OnRemoveClickListener { fun onRemoveClick(id:String, position:Int) }
    private var mOnRemoveClickListener: OnRemoveClickListener? = null
    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        mOnRemoveClickListener = onRemoveClickListener
    }
}

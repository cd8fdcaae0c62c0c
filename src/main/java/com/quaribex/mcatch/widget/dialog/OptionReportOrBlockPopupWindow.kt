/*
 * Bottom-sliding popup offering report and block actions on one target, given either as an item of
 * type T or as an id and type pair. The showPopupWindow overload that was used chooses the route:
 * an item sends both actions to OnOptionClickListener, while id and type go to
 * OnReportOrBlackListener. Report fires at once. Block first closes the popup and asks for
 * confirmation in a CommonDialog. The backdrop container and the cancel button just dismiss.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bribenex.base.widgets.CommonDialog
import com.quaribex.mcatch.R

/**
 * 弹出举报和屏蔽 对[T]进行操作的弹窗
 * 如果需要选中拉黑 后处理依赖于[T] 就是用[onOptionClickListener] 回调
 * 否则传入[OnReportOrBlackListener]
 */
class OptionReportOrBlockPopupWindow<T> : BasePopWindow {

    private lateinit var mReportTv: TextView
    private lateinit var mBlockTv: TextView
    private var listBean: T? = null
    private var onReportOrBlackListener: OnReportOrBlackListener? = null
    private var type: Int = 1
    private var id: Int = 1


    constructor(context: Context, onOptionClickListener: OnOptionClickListener<T>?)
            : super(context, R.layout.popupwindow_options_block_or_report, R.style.bottom_translate_animation) {
        this.onOptionClickListener = onOptionClickListener
        initView()
    }

    /**
     * Kotlin runs property initializers, including onOptionClickListener = null, before secondary
     * constructor bodies. The listeners assigned here and in the delegated constructor are
     * therefore kept.
     */
    constructor(context: Context, onOptionClickListener: OnOptionClickListener<T>? = null, onReportOrBlackListener: OnReportOrBlackListener) : this(context, onOptionClickListener) {
        this.onReportOrBlackListener = onReportOrBlackListener
    }

    var onOptionClickListener: OnOptionClickListener<T>? = null

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        mReportTv = view.findViewById(R.id.tv_report)
        mBlockTv = view.findViewById(R.id.tv_block)

        val cancelBtn = view.findViewById<TextView>(R.id.tv_cancel)

        val mContainerLl = view.findViewById<LinearLayout>(R.id.mContainerLl)

        mContainerLl.setOnClickListener {
            dismiss()
        }

        cancelBtn.setOnClickListener {
            dismiss()
        }

        mContainerLl.setOnClickListener {
            dismiss()
        }

        mReportTv.setOnClickListener {
            // listBean is never cleared, so once an item has been shown, later id/type shows on
            // the same instance still route to onOptionClickListener.
            if (listBean != null) {
                onOptionClickListener?.dealWithReport(listBean)
            } else {
                onReportOrBlackListener?.dealWithReport(id, type)
            }
            dismiss()
        }

        mBlockTv.setOnClickListener {
            // The options popup closes before the confirmation dialog opens. The block callback
            // runs only if the user confirms.
            dismiss()
            CommonDialog.Builder(context)
                    .setDialogContent("Confirm block?")
                    .setDialogCancel("Cancel")
                    .setDialogConfirm("Confirm")
                    .setDialogConfirmClick {
                        if (listBean != null) {
                            onOptionClickListener?.dealWithBlock(listBean)
                        } else {
                            onReportOrBlackListener?.dealWithBlock(id, type)
                        }
                        dismiss()
                    }.build().show()

        }

    }

    fun setBlockText(blockText: String) {
        mBlockTv.text = blockText
    }

    fun setReportText(report: String) {
        mReportTv.text = report
    }


    fun showPopupWindow(listBean: T, view: View) {
        this.listBean = listBean
        // The cast throws ClassCastException unless the popup was built with an Activity context.
        setBackgroundAlpha(context as Activity, 0.5f)
        super.showAsDropDown(view)
    }

    fun showPopupWindow(id: Int, type: Int, view: View) {
        this.id = id
        this.type = type
        setBackgroundAlpha(context as Activity, 0.5f)
        super.showAsDropDown(view)
    }

    interface OnOptionClickListener<T> {
        //处理 举报
        fun dealWithReport(listBean: T?)

        //处理 拉黑
        fun dealWithBlock(listBean: T?)
    }

    interface OnReportOrBlackListener {
        fun dealWithReport(id: Int, type: Int)

        fun dealWithBlock(id: Int, type: Int)
    }


}

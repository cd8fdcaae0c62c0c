/*
 * Shows a bottom pop-up with a title and two choices, highlights the chosen one and reports taps
 * to a listener. Builder collects the texts, and builder() passes it to the secondary constructor,
 * which runs initView() before setting them. A tap on either choice restyles the pair, calls the
 * matching listener method, then dismisses. setSelectedIndex preselects a choice, and showPop dims
 * the activity before showing.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaribex.mcatch.R

class PermissionMeChatPopWindow(context: Context) : BasePopWindow(
    context,
    R.layout.popupwindow_permission_me_chat,
    R.style.bottom_translate_animation
) {
    /**
     * Assigned only in initView(context, popupWindowView); reading any of them before that has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAnyoneLl: View
    lateinit var mAnyoneTv: TextView
    lateinit var mMatchTv: TextView
    lateinit var mTitleTv: TextView

    /**
     * Nullable, so taps before a listener is set still restyle and dismiss, just without a
     * callback.
     */
    private var onPermissionClickListener: OnPermissionClickListener? = null

    constructor(context: Context, builder: Builder) : this(context) {
        initView()
        mTitleTv.text = builder.getTitle() ?: ""
        mMatchTv.text = builder.getOption1() ?: ""
        mAnyoneTv.text = builder.getOption2() ?: ""
    }

    override fun initView(context: Context, popupWindowView: View) {
        super.initView(context, popupWindowView)
        mAnyoneLl = popupWindowView.findViewById(R.id.mAnyoneLl)
        mAnyoneTv = popupWindowView.findViewById(R.id.mAnyoneTv)
        mMatchTv = popupWindowView.findViewById(R.id.mMatchTv)
        mTitleTv = popupWindowView.findViewById(R.id.mTitleTv)
        val mContainerCl: ConstraintLayout = popupWindowView.findViewById(R.id.mContainerCl)

        // The anyone row maps to option2 and the match text to option1; styling runs before the
        // callback and dismiss().
        mAnyoneLl.setOnClickListener {
            selectedAnyone()
            onPermissionClickListener?.clickOption2()
            dismiss()
        }
        mMatchTv.setOnClickListener {
            selectedMatches()
            onPermissionClickListener?.clickOption1()
            dismiss()
        }
        // Tapping the container closes the window without calling either listener method.
        mContainerCl.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only the exact string "1" selects the anyone choice; any other value, such as "0", "2" or
     * "", selects the match choice.
     */
    fun setSelectedIndex(index:String){
        if (index == "1"){
            selectedAnyone()
        } else {
            selectedMatches()
        }
    }

    /**
     * Mirror of selectedMatches: the chosen item gets 16sp bold text and the tinted colour, and
     * the other gets 14sp default text and the plain colour. Here the tint goes on the anyone row
     * container, while selectedMatches tints the match TextView itself.
     */
    fun selectedAnyone() {
        mAnyoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mAnyoneLl.setBackgroundColor(Color.parseColor("#15FF9D2E"))
        mAnyoneTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mMatchTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mMatchTv.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        mMatchTv.typeface = Typeface.DEFAULT
    }

    fun selectedMatches() {
        mAnyoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mAnyoneLl.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        mAnyoneTv.typeface = Typeface.DEFAULT
        mMatchTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mMatchTv.setBackgroundColor(Color.parseColor("#15FF9D2E"))
        mMatchTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    fun showPop(activity: Activity, parent: View) {
        setBackgroundAlpha(activity, .5f)
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Returns this so it can be chained after builder().
     */
    fun setOnPermissionClickListener(onPermissionClickListener: OnPermissionClickListener): PermissionMeChatPopWindow {
        this.onPermissionClickListener = onPermissionClickListener
        return this
    }

    /**
     * builder() hands this Builder to the secondary constructor, which reads the getters once, so
     * later setter calls do not change a window already built.
     */
    class Builder(var context: Context) {
        private var title: String? = null
        private var option1: String? = null
        private var option2: String? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setOption1(option1: String): Builder {
            this.option1 = option1
            return this
        }

        fun setOption2(option2: String): Builder {
            this.option2 = option2
            return this
        }

        fun getTitle(): String? {
            return title
        }

        fun getOption1(): String? {
            return option1
        }

        fun getOption2(): String? {
            return option2
        }

        fun builder(): PermissionMeChatPopWindow {
            return PermissionMeChatPopWindow(context, this)
        }
    }

    interface OnPermissionClickListener {
        fun clickOption1()
        fun clickOption2()
    }
}

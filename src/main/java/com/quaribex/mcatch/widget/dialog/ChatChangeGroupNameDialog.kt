/*
 * Shows a centered dialog where the user edits a group name and saves it through a listener
 * supplied by the nested Builder. Builder.build() calls the secondary constructor, which copies
 * the listener and only then inflates and wires the layout. The primary constructor alone sets no
 * content view. On save, the trimmed text is either rejected with a toast or handed to the
 * listener, after which any visible toast is closed and the dialog dismissed.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bribenex.base.widgets.PopToast
import com.quaribex.mcatch.R

class ChatChangeGroupNameDialog constructor(context: Context) : Dialog(context) {

    /**
     * Created on first access, which happens in the save or cancel handler.
     */
    private val mPopToast: PopToast by lazy { PopToast(context) }

    private var mInflater: LayoutInflater? = null

    private var onSaveClickListener: Builder.OnSaveGroupNameListener? = null

    private fun initView(context: Context) {
        window?.attributes?.gravity = Gravity.CENTER
        // The width is 75% of the screen width in pixels, so 1080 px gives 810 px.
        window?.attributes?.width = (context.resources.displayMetrics.widthPixels * 0.75f).toInt()
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        mInflater = LayoutInflater.from(context)
        val view = mInflater!!.inflate(R.layout.dialog_chat_change_group_name, null)
        setContentView(view)

        val mChatGroupNameEtn = view.findViewById<EditText>(R.id.mChatGroupNameEtn)
        val mSaveGroupChatTv = view.findViewById<TextView>(R.id.mSaveGroupChatTv)
        val cancelTV = view.findViewById<ImageView>(R.id.mCancelIv)
        mSaveGroupChatTv.setOnClickListener {
            // Because the text is trimmed, input of only spaces counts as empty: it shows the
            // toast and leaves the dialog open.
            val name = mChatGroupNameEtn.text.toString().trim()
            if (name.isEmpty()) {
                mPopToast.show("Group name not empty")
            } else {
                onSaveClickListener?.saveGroupName(name)
                if (mPopToast.isShowing) {
                    mPopToast.dismiss()
                }
                dismiss()
            }
        }
        cancelTV.setOnClickListener {
            if (mPopToast.isShowing) {
                mPopToast.dismiss()
            }
            dismiss()
        }
    }

    constructor(context: Context, builder: Builder) : this(context) {
        onSaveClickListener = builder.getOnOkSaveClickListener()
        initView(context)
    }

    class Builder(var context: Context) {

        private var onSaveClickListener: OnSaveGroupNameListener? = null

        fun setOnSaveClickListener(
            onSaveClickListener: OnSaveGroupNameListener
        ): Builder {
            this.onSaveClickListener = onSaveClickListener
            return this
        }

        /**
         * Throws if setOnSaveClickListener was not called first, so every build() needs a listener
         * set beforehand.
         */
        fun getOnOkSaveClickListener() = onSaveClickListener!!

        fun build() = ChatChangeGroupNameDialog(context, this)

        interface OnSaveGroupNameListener {
            fun saveGroupName(groupName: String)
        }
    }

}

/*
 * Bottom-anchored popup that lists four reasons for deleting an account, with at most one selected
 * at a time. Tapping a reason marks it selected, builds a CommonInputDialog that asks for the
 * typed confirmation phrase, closes the popup and shows that dialog 300 ms later. When the phrase
 * is confirmed, the chosen reason's text is passed to the hosting MyPrivacySettingActivity.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.DeleteAccountAdapter
import com.quaribex.mcatch.data.protocal.entity.DeleteAccountEntity
import com.quaribex.mcatch.ui.me.MyPrivacySettingActivity

class DeleteAccountPopWindow constructor(context: Context) :
    BasePopWindow(context, R.layout.pop_delete_account, R.style.bottom_translate_animation) {
    private var mDeleteAccountAdapter: DeleteAccountAdapter? = null

    private var passwordCheckDialog: CommonInputDialog? = null

    private val deleteAccountEntitys: MutableList<DeleteAccountEntity> = mutableListOf()

    init {
        initView()
    }

    override fun initView(context: Context, view: View) {
        super.initView(context, view)
        val mPermissionRv: RecyclerView = view.findViewById(R.id.mPermissionRv)
        val mCancelTv: TextView = view.findViewById(R.id.mCancelTv)
        val mContainerCl: ConstraintLayout = view.findViewById(R.id.mContainerCl)

        // Clearing first keeps the list at exactly four entries if this setup runs more than once.
        deleteAccountEntitys.clear()
        mDeleteAccountAdapter = DeleteAccountAdapter()
        deleteAccountEntitys.add(DeleteAccountEntity("Can't find the desire ads & profiles", false))
        deleteAccountEntitys.add(DeleteAccountEntity("I don't like the app", false))
        deleteAccountEntitys.add(DeleteAccountEntity("I need a break", false))
        deleteAccountEntitys.add(DeleteAccountEntity("Other", false))

        mDeleteAccountAdapter?.setNewData(deleteAccountEntitys)
        mPermissionRv.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mPermissionRv.adapter = mDeleteAccountAdapter
        // Single selection: tapping position 2 sets entries 0, 1 and 3 to false and entry 2 to
        // true, then one notifyDataSetChanged redraws the whole list.
        mDeleteAccountAdapter?.setOnItemClickListener { _, _, position ->
            mDeleteAccountAdapter?.data?.let {
                it.forEachIndexed { index, any ->
                    val entity = any as DeleteAccountEntity
                    if (index != position) {
                        entity.isSelected = false
                        mDeleteAccountAdapter!!.data[index] = entity
                    } else {
                        entity.isSelected = true
                        mDeleteAccountAdapter!!.data[index] = entity
                    }
                }
            }
            mDeleteAccountAdapter?.notifyDataSetChanged()
            // A new dialog is built on every tap, replacing the previous reference.
            passwordCheckDialog = CommonInputDialog.Builder(context)
                .setTitle("Confirm account deletion")
                .setContent("Your personal information will be completely deleted and this can't be undo. Please Type \"DELETE MY ACCOUNT\" to Confirm. Thank you.")
                .setDialogView(R.layout.dialog_password_input)
                .setCancel("NO")
                .setConfirm("OK")
                .setConfirmClickListener {
                    // Closes the popup, then reports the reason at the position captured by the
                    // tap. The context must be a MyPrivacySettingActivity, or the cast throws.
                    dismiss()
                    (context as MyPrivacySettingActivity).blockFeedback(mDeleteAccountAdapter!!.data[position].content)
                }
                .build()
            // The dialog appears 300 ms after the tap, after the popup's dismiss below has already
            // run; the isShowing check skips it if it is already visible.
            mPermissionRv.postDelayed({
                if (!passwordCheckDialog!!.isShowing) {
                    passwordCheckDialog!!.show()
                }
            }, 300)

            dismiss()
        }
        // Both the cancel text and the outer container close the popup without reporting any
        // reason.
        mCancelTv.setOnClickListener { dismiss() }
        mContainerCl.setOnClickListener { dismiss() }
    }

    fun showPop(activity: Activity, rootView: View) {
        // Passes 0.5f to the base class's background alpha helper, then anchors the popup at the
        // bottom of rootView's window with no offset.
        setBackgroundAlpha(activity, 0.5f)
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }
}

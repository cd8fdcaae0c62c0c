/*
 * Lists the reasons a user can choose when deleting their account, and highlights the entries
 * whose isSelected flag is set.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.DeleteAccountEntity

/**
 * 供应注销账号理由
 */
class DeleteAccountAdapter: BaseQuickAdapter<DeleteAccountEntity, BaseViewHolder>(R.layout.item_delete_account) {

    override fun convert(helper: BaseViewHolder, item: DeleteAccountEntity) {
        val mContentTv = helper.getView<TextView>(R.id.mContentTv)
        mContentTv.setText(item.content)
        // The look depends only on item.isSelected, so changing the selection means updating the
        // entity and binding the row again. Both branches set the size, typeface and background,
        // so a recycled row never keeps the other look. Selected rows get 16sp bold text on a
        // tinted background, and the others get 14sp regular text on white.
        if(item.isSelected){
            mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            mContentTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mContentTv.setBackgroundColor(Color.parseColor("#15FF9D2E"))
        }else{
            mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            mContentTv.typeface = Typeface.DEFAULT
            mContentTv.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        }
    }
}

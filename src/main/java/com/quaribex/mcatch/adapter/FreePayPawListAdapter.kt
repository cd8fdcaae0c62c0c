/*
 * Binds each free-paw row with the paw reward, the entity's share text and a "share" label styled
 * active or greyed out by isShare.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.entity.FreePawEntity

class FreePayPawListAdapter : BaseQuickAdapter<FreePawEntity, BaseViewHolder>(R.layout.item_free_paw_pay_list){

    override fun convert(helper: BaseViewHolder, item: FreePawEntity) {
        // item.paw is inserted as it is, so a paw of 5 reads "+5 Paws".
        helper.setText(R.id.mPawNewCountTv, "+${item.paw} Paws")
          .setText(R.id.mPawNewUnitTv, item.share)
        // Both branches show the same "share" text and differ only in background and text color.
        // Each branch sets both, so a recycled row never keeps the other style.
        if (item.isShare){
            helper.setText(R.id.mMoneyTv, "share")
                .setBackgroundRes(R.id.mMoneyTv, R.drawable.bg_new_paw_light_blue)
                .setTextColor(R.id.mMoneyTv, Color.parseColor("#4C7BFF"))
        }else{
            helper.setText(R.id.mMoneyTv, "share")
                .setBackgroundRes(R.id.mMoneyTv, R.drawable.bg_no_share_paw_gray_radius_4)
                .setTextColor(R.id.mMoneyTv, Color.parseColor("#66000000"))
        }
    }

}

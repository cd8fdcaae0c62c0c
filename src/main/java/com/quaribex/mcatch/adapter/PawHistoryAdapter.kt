/*
 * Lists the paw balance history. Each entry's type picks a label, the sign of the amount and its
 * colour, and the time shown comes from c_time.
 */
package com.quaribex.mcatch.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribenex.base.utils.DateUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean

class PawHistoryAdapter :
        BaseQuickAdapter<HistoryPawBean, BaseViewHolder>(R.layout.item_history_paw) {
    override fun convert(helper: BaseViewHolder, item: HistoryPawBean) {
        // Types 1 to 4 are spends, shown as "-paw" in one colour. Types 5 to 7 are earnings, shown
        // as "+paw" in a second colour. For example, a type 6 entry with paw 10 shows "Share app"
        // and "+10". Any other type sets neither text view, so each keeps what it showed before,
        // and only the time below is updated.
        when (item.type) {
            1 -> {
                helper.setText(R.id.mGetPawMethodTv, "Top post")
                helper.setText(R.id.mPawTv, "-${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#FFD0021B"))
            }
            2 -> {
                helper.setText(R.id.mGetPawMethodTv, "Activate chat")
                helper.setText(R.id.mPawTv, "-${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#FFD0021B"))
            }
            3 -> {
                helper.setText(R.id.mGetPawMethodTv, "List Time screening")
                helper.setText(R.id.mPawTv, "-${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#FFD0021B"))
            }
            4 -> {
                helper.setText(R.id.mGetPawMethodTv, "Hide read")
                helper.setText(R.id.mPawTv, "-${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#FFD0021B"))
            }
            5 -> {
                helper.setText(R.id.mGetPawMethodTv, "Share postd")
                helper.setText(R.id.mPawTv, "+${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#99040F28"))
            }
            6 -> {
                helper.setText(R.id.mGetPawMethodTv, "Share app")
                helper.setText(R.id.mPawTv, "+${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#99040F28"))
            }
            7 -> {
                helper.setText(R.id.mGetPawMethodTv, "Recharge")
                helper.setText(R.id.mPawTv, "+${item.paw}")
                        .setTextColor(R.id.mPawTv, Color.parseColor("#99040F28"))
            }
        }
        // c_time is passed as it is, without toLong, and uses FORMAT_YYMMDD4 rather than the
        // FORMAT_YYMMDD2 used by the other adapters.
        helper.setText(R.id.mGetPawTimeTv, DateUtils.formatDate(item.c_time, DateUtils.FORMAT_YYMMDD4))
    }
}

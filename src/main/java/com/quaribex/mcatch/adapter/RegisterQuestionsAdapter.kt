/*
 * Binds registration questions to yes/no radio groups. Each choice goes to an optional
 * OnQuestionListener as "1" for OK or "2" for No, keyed by row position.
 */
package com.quaribex.mcatch.adapter

import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.UserQuestBean

class RegisterQuestionsAdapter : BaseQuickAdapter<UserQuestBean, BaseViewHolder>(R.layout.item_register_questions) {

    private var onQuestionListener: OnQuestionListener? = null

    fun setOnQuestionListener(onQuestionListener: OnQuestionListener) {
        this.onQuestionListener = onQuestionListener
    }

    override fun convert(helper: BaseViewHolder, item: UserQuestBean) {
        helper.setText(R.id.mLabelTv, item.name)

        val mRadioGroup = helper.getView<RadioGroup>(R.id.mRadioGroup)
        // The listener is attached before clearCheck and setChecked. Restoring a stored answer
        // during binding therefore also calls onQuestionAnswer with that same answer. clearCheck
        // reports -1, which matches no case.
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // layoutPosition is read when the check changes, not at bind time.
                R.id.mOkRadioButton -> onQuestionListener?.onQuestionAnswer(helper.layoutPosition, "1")
                R.id.mNoRadioButton -> onQuestionListener?.onQuestionAnswer(helper.layoutPosition, "2")
            }
        }
        mRadioGroup.clearCheck()
        helper.setChecked(R.id.mOkRadioButton, item.answer == "1")
        helper.setChecked(R.id.mNoRadioButton, item.answer == "2")
    }

    interface OnQuestionListener {
        fun onQuestionAnswer(position: Int, type: String)
    }

}

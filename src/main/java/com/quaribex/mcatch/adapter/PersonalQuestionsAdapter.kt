/*
 * Shows a profile's yes/no answers read-only: each row's radio buttons reflect the stored result,
 * then are disabled so the user can't change them.
 */
package com.quaribex.mcatch.adapter

import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean

class PersonalQuestionsAdapter : BaseQuickAdapter<PersonalProfileBean.QuestionListBean, BaseViewHolder>(R.layout.item_register_questions) {

    override fun convert(helper: BaseViewHolder, item: PersonalProfileBean.QuestionListBean) {
        helper.setText(R.id.mLabelTv, item.name)
        val mRadioGroup = helper.getView<RadioGroup>(R.id.mRadioGroup)
        // result "1" checks OK and "2" checks No; any other value leaves both unchecked.
        helper.setChecked(R.id.mOkRadioButton, item.result == "1")
        helper.setChecked(R.id.mNoRadioButton, item.result == "2")
        disableRadioButton(mRadioGroup)
    }


    /**
     * Disables only the group's direct children; buttons nested deeper stay enabled.
     */
    fun disableRadioButton(rg : RadioGroup ) {
        for (i in 0 until rg.childCount) {
            rg.getChildAt(i).setEnabled(false);
        }
    }


}

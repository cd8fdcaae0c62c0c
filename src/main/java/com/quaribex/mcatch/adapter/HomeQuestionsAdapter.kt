/*
 * Shows each question with its stored answer as a checked radio button and makes every button
 * unclickable, so the list is read-only. convert sets both buttons on each bind and then disables
 * the group's children.
 */
package com.quaribex.mcatch.adapter

import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean

class HomeQuestionsAdapter(mLists: List<HomeUserListBean.ListBean.QuestionListBean>)
    : BaseQuickAdapter<HomeUserListBean.ListBean.QuestionListBean, BaseViewHolder>(R.layout.item_register_questions, mLists) {

    override fun convert(helper: BaseViewHolder, item: HomeUserListBean.ListBean.QuestionListBean) {
        helper.setText(R.id.mLabelTv, item.name)
        val radioGroup = helper.getView<RadioGroup>(R.id.mRadioGroup)
        // Both buttons are set on every bind, so a recycled row drops its old answer. "1" checks
        // OK, "2" checks No, and any other value leaves both unchecked.
        helper.setChecked(R.id.mOkRadioButton, item.result == "1")
        helper.setChecked(R.id.mNoRadioButton, item.result == "2")
        disableRadioButton(radioGroup)
    }

    fun disableRadioButton(radioGroup: RadioGroup) {
        val childCount = radioGroup.childCount
        // The range 0..childCount-1 is empty when the group has no children, so nothing runs.
        for (i in (0..childCount - 1)) {
            val view = radioGroup.getChildAt(i)
            view.isEnabled = false
        }
    }
}

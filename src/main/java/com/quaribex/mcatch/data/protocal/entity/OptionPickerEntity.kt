/*
 * Holds a mutable list of picker options together with an integer index into that list.
 */
package com.quaribex.mcatch.data.protocal.entity

import com.quaribex.mcatch.widget.pickerview.wheelView.interfaces.IPickerViewData

data class OptionPickerEntity(
    var optionIndex: Int,
    var optionItems: MutableList<OptionPickerBean>
) {

    class OptionPickerBean(var name: String) : IPickerViewData {
        /**
         * Returns the name unchanged as this option's picker text.
         */
        override fun getPickerViewText(): String {
            return name
        }
    }
}

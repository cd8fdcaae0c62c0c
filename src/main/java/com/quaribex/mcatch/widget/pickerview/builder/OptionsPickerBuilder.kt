package com.quaribex.mcatch.widget.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectChangeListener
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectListener
import com.quaribex.mcatch.widget.pickerview.view.OptionsPickerView

/**
 * Sets up an [OptionsPickerView]. Of the wheel's looks, the text size and centre colour apply
 * (Android 10 and later); the outer colour, line spacing, divider colour and centre label are
 * taken and not used, as the column widget has no such settings.
 */
class OptionsPickerBuilder(internal val context: Context, internal val listener: OnOptionsSelectListener) {
    internal var changeListener: OnOptionsSelectChangeListener? = null
    internal var submitText = "OK"
    internal var cancelText = "Cancel"
    /**
     * Button text size in sp.
     */
    internal var buttonTextSize = 16
    internal var submitColor = Color.BLACK
    internal var cancelColor = Color.BLACK
    /**
     * Wheel text size in dp. The picker converts it to pixels and uses it only on Android 10 and
     * later.
     */
    internal var contentTextSize = 18
    internal var titleBgColor = Color.WHITE
    internal var textColorCenter = Color.BLACK
    /**
     * Start index of the first column only. The other columns start at 0.
     */
    internal var option1 = 0

    fun setOptionsSelectChangeListener(listener: OnOptionsSelectChangeListener) = apply { changeListener = listener }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setSubCalSize(size: Int) = apply { buttonTextSize = size }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    /**
     * isCenterLabel, setTextColorOut, setLineSpacingMultiplier and setDividerColor store nothing
     * and return this, so chains that call them still compile.
     */
    fun isCenterLabel(centerLabel: Boolean) = this
    fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
    fun setTextColorOut(color: Int) = this
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setDividerColor(color: Int) = this
    fun setSelectOptions(option: Int) = apply { option1 = option }
    /**
     * T is the item type of the picker's lists. Each build makes a new dialog.
     */
    fun <T> build() = OptionsPickerView<T>(this)
}

/*
 * Builds the picker dialog once from the builder's settings and keeps the column data given to
 * setPicker. fill(from) rebuilds a column and every column after it, each from the items selected
 * in the columns before it, and hides a column whose list comes out empty. Moving any wheel
 * refills the columns after it before the change listener is told, so the reported indexes belong
 * to the lists now shown. setPicker fills the columns and then applies the builder's first
 * selection.
 */
package com.quaribex.mcatch.widget.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bribenex.base.ext.dp
import com.quaribex.mcatch.widget.pickerview.builder.OptionsPickerBuilder
import com.quaribex.mcatch.widget.pickerview.wheelView.interfaces.IPickerViewData

/**
 * A bottom dialog with Cancel, a title and Done above up to three linked columns: the second
 * column lists options2[first choice], the third options3[first][second]. Done hands the chosen
 * indexes to the builder's select listener.
 */
class OptionsPickerView<T> internal constructor(private val builder: OptionsPickerBuilder) {

    private val context = builder.context
    private val dialog = Dialog(context)
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val wheels = List(3) { NumberPicker(context) }
    private var options1: List<T> = emptyList()
    private var options2: List<List<T>>? = null
    private var options3: List<List<List<T>>>? = null

    init {
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(builder.titleBgColor)
            addView(button(builder.cancelText, builder.cancelColor) { dialog.dismiss() })
            addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button(builder.submitText, builder.submitColor) { v ->
                builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), v)
                dialog.dismiss()
            })
        }
        val columns = LinearLayout(context)
        wheels.forEachIndexed { i, wheel ->
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // NumberPicker offers these text setters only from API 29; older devices keep the
            // platform's look.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.textSize = builder.contentTextSize.dp.toFloat()
                wheel.textColor = builder.textColorCenter
            }
            // A change in column i refills only the columns after it; for the last column the loop
            // in fill is empty.
            wheel.setOnValueChangedListener { _, _, _ ->
                fill(i + 1)
                builder.changeListener?.onOptionsSelectChanged(selected(0), selected(1), selected(2))
            }
            // Equal weights share the width among the shown columns; a GONE column takes none.
            columns.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(columns)
        })
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun button(text: String, color: Int, onClick: (View) -> Unit) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize.toFloat())
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        setOnClickListener(onClick)
    }

    fun setPicker(options1: List<T>, options2: List<List<T>>? = null, options3: List<List<List<T>>>? = null) {
        this.options1 = options1
        this.options2 = options2
        this.options3 = options3
        fill(0)
        setSelectOptions(builder.option1)
    }

    fun setSelectOptions(option1: Int, option2: Int = 0, option3: Int = 0) {
        // Each value is set before the next fill, as items() reads the earlier wheels: option1 2
        // makes the second column list options2[2].
        wheels[0].value = option1
        fill(1)
        wheels[1].value = option2
        fill(2)
        wheels[2].value = option3
    }

    fun setTitleText(text: String) {
        titleView.text = text
    }

    fun show() = dialog.show()

    /**
     * A hidden column reports 0, so Done and the change listener get 0 for columns not shown.
     */
    private fun selected(column: Int) = if (wheels[column].visibility == View.VISIBLE) wheels[column].value else 0

    private fun items(column: Int): List<T> = when (column) {
        0 -> options1
        // getOrNull turns an index past the data into an empty list, which hides the column.
        1 -> options2?.getOrNull(wheels[0].value)
        else -> options3?.getOrNull(wheels[0].value)?.getOrNull(wheels[1].value)
    } ?: emptyList()

    /** Refills this column and the ones after it from the choices before them. */
    private fun fill(from: Int) {
        for (column in from until wheels.size) {
            val items = items(column)
            val wheel = wheels[column]
            wheel.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            if (items.isEmpty()) continue
            // Cleared first so the old labels are never paired with a range longer than they cover
            // while min and max change.
            wheel.displayedValues = null
            wheel.minValue = 0
            wheel.maxValue = items.size - 1
            // Label from pickerViewText for IPickerViewData items, otherwise from toString().
            wheel.displayedValues = items.map { (it as? IPickerViewData)?.pickerViewText ?: it.toString() }.toTypedArray()
        }
    }
}

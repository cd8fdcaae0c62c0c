/*
 * Shows a full-width dialog at the bottom of the screen with a list of options and reports the
 * option the user taps. The embedded adapter draws each row from either a plain String or an
 * OptionEntity, and marks the chosen row with a check image and the selected state. When a row is
 * tapped, the adapter hands the option to setArrayList's handler. That handler passes it to the
 * callback from setCheckCallback, moves the isSelected flag for OptionEntity lists, and then
 * closes the dialog.
 */
package com.quaribex.mcatch.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.BaseRecyclerAdapter
import com.quaribex.mcatch.adapter.ViewHolder
import com.quaribex.mcatch.data.protocal.entity.OptionEntity

class OptionalDialog<T>(context: Context, title: String, options: ArrayList<T>) : Dialog(context) {
    private var callback: ((T) -> Unit)? = null

    init {
        setContentView(layoutInflater.inflate(R.layout.layout_ethnicity_dialog, null, false))
        // The window is pinned to the bottom and given the screen's pixel width, and clearing the
        // background drops the default window frame.
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = context.resources.displayMetrics.widthPixels
        window?.setBackgroundDrawable(null)
        findViewById<RecyclerView>(R.id.recyclerEthnicity).layoutManager = LinearLayoutManager(context)
        findViewById<TextView>(R.id.textTitle).text = title
        findViewById<ImageView>(R.id.mCloseIv).setOnClickListener {
            dismiss()
        }
        // Each call builds a new adapter and replaces the one on the RecyclerView, so the options
        // given to the constructor can be swapped later.
        setArrayList(options)
    }

    fun setArrayList(options: ArrayList<T>) {
        val adapter = EthnicityAdapter(options)
        adapter.setItemCallback {
            // The callback runs before the flags are changed, so it sees the tapped OptionEntity
            // with its old isSelected value.
            callback?.invoke(it)
            // Clear every selection and remember where the clicked option sits
            var checkPost: Int = 0
            // Matching is by name, and the last match wins: with options named A, B, C and B
            // tapped, checkPost ends as 1 and only B is left selected.
            options.forEachIndexed { index, option ->
                if (option is OptionEntity) {
                    option.isSelected = false
                    options[index] = option
                    if ((it as OptionEntity).name == option.name) {
                        checkPost = index
                    }
                }
            }
            // Only OptionEntity carries a selection flag, so String options skip this and rely on
            // the adapter's mCheckedId.
            if (it is OptionEntity) {
                (it as OptionEntity).isSelected = true
                options[checkPost] = it
            }
            adapter.mData
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recyclerEthnicity).adapter = adapter
    }

    fun setCheckCallback(callback: (T) -> Unit) {
        this.callback = callback
    }

    class EthnicityAdapter<T>(list: ArrayList<T>) : BaseRecyclerAdapter<T>(list, R.layout.item_profile_ethnicity) {
        /**
         * A value of -1 means no row is checked. For String rows this is the only record of the
         * choice, while OptionEntity rows overwrite it while binding.
         */
        private var mCheckedId = -1
        var onItemClickCallback: ((T) -> Unit)? = null

        fun setItemCallback(callback: (T) -> Unit) {
            onItemClickCallback = callback
        }

        override fun onBind(holder: ViewHolder, position: Int, data: T) {
            when (data) {
                is String -> {
                    holder.setText(R.id.textContent, data)
                    if (position == mCheckedId) {
                        holder.bind<ImageView>(R.id.imageSelected).visibility = View.VISIBLE
                        holder.bind<TextView>(R.id.textContent).isSelected = true
                    } else {
                        holder.bind<ImageView>(R.id.imageSelected).visibility = View.GONE
                        holder.bind<TextView>(R.id.textContent).isSelected = false
                    }
                }
                is OptionEntity -> {
                    holder.setText(R.id.textContent, data.name)
                    if ((data as OptionEntity).isSelected) {
                        mCheckedId = position
                        holder.bind<ImageView>(R.id.imageSelected).visibility = View.VISIBLE
                        holder.bind<TextView>(R.id.textContent).isSelected = true
                    } else {
                        holder.bind<ImageView>(R.id.imageSelected).visibility = View.GONE
                        holder.bind<TextView>(R.id.textContent).isSelected = false
                    }
                }
            }

            // The position is captured at bind time. After the callback, notifyDataSetChanged
            // rebinds every row so that the old check mark is hidden.
            holder.setOnClickListener(R.id.frameContainer) {
                mCheckedId = position
                onItemClickCallback?.invoke(data)
                notifyDataSetChanged()
            }
        }
    }
}

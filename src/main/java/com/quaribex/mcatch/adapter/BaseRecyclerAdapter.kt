package com.quaribex.mcatch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * One row layout per item of [mData]; subclasses fill a row in onBind. A click on a row reports
 * the view and its position to onItemClickListener.
 */
abstract class BaseRecyclerAdapter<T>(val mData: ArrayList<T>, @LayoutRes private val layoutId: Int) :
    RecyclerView.Adapter<ViewHolder>() {

    lateinit var context: Context
    var onItemClickListener: ((View, Int) -> Unit)? = null

    abstract fun onBind(holder: ViewHolder, position: Int, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // context is set only here, so reading it before the first row is created throws.
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // adapterPosition is read at click time, because the bound position goes stale once rows
        // move.
        holder.itemView.setOnClickListener { v -> onItemClickListener?.invoke(v, holder.adapterPosition) }
        onBind(holder, position, mData[position])
    }

    override fun getItemCount() = mData.size
}

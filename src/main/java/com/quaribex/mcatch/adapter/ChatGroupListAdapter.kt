package com.quaribex.mcatch.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.bribenex.base.ext.hideSoftInput
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.ChatHistoryListBean

/**
 * Mixed list of header rows (type CHAT_HEAD) and member rows. The view type comes from each bean's
 * type field, so every entry must carry one of the two constants. Any other value is inflated as a
 * member row.
 */
class ChatGroupListAdapter(var context: Context, var datas: MutableList<ChatHistoryListBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        const val CHAT_HEAD = 0x01
        const val CHAT_ITEM = 0x02
    }

    /**
     * A null list is replaced by an empty one, so getItemCount never sees null.
     */
    fun setNewData(data: MutableList<ChatHistoryListBean>?) {
        datas = data ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun addData(data: List<ChatHistoryListBean>) {
        datas.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size


    override fun getItemViewType(position: Int): Int {
        return datas[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is TitleViewHolder) {
            if (holder is GroupViewHolder) {
                holder.mAvatarSdv.setImageURI(datas[position].photo)
                holder.mCheckedIv.isSelected = datas[position].isSelected
                holder.mNameTv.text = datas[position].nickname
                // The click handler captures the bind-time position. If items are inserted without
                // a full rebind, a tap toggles whatever entry is now at that index.
                holder.itemView.setOnClickListener {
                    hideSoftInput(context as Activity)
                    val bean = datas[position]
                    bean.isSelected = !bean.isSelected
                    holder.mCheckedIv.isSelected = bean.isSelected
                    datas[position] = bean

                }
            }
        } else {
            // Header text is the first character of nickname, uppercased. An empty nickname makes
            // first() throw NoSuchElementException.
            holder.mGroupChatTv.text = datas[position].nickname.first().uppercaseChar().toString()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CHAT_HEAD) {
            val view = mInflater.inflate(R.layout.layout_group_chat_header, parent, false)
            TitleViewHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.layout_group_chat_item, parent, false)
            GroupViewHolder(view)
        }
    }

    /**
     * The ID is the index itself, so it is only stable while the list is not reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mCheckedIv: ImageView = itemView.findViewById(R.id.mCheckedIv)
        val mAvatarSdv = itemView.findViewById<SimpleDraweeView>(R.id.mAvatarSdv)
        val mNameTv: TextView = itemView.findViewById(R.id.mNameTv)

        init {
            // The tag marks the row kind: false means a member row, true means a header.
            itemView.tag = false
        }
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mGroupChatTv = itemView.findViewById<TextView>(R.id.mGroupChatTv)

        init {
            itemView.tag = true
        }
    }
}

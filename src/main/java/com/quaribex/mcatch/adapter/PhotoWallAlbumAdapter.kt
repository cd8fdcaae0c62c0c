/*
 * Inflates item_photo_album for each String item but binds nothing, so every row shows the layout
 * as inflated.
 */
package com.quaribex.mcatch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaribex.mcatch.R

class PhotoWallAlbumAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_album){

    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}

/*
 * Shows each album entry by setting its url on imageAlbum. The passed list must be an ArrayList at
 * runtime, because the constructor casts it.
 */
package com.quaribex.mcatch.adapter

import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean

class HomeAlbumsAdapter(list: List<HomeUserListBean.ListBean.AlbumListBean>) : BaseRecyclerAdapter<HomeUserListBean.ListBean.AlbumListBean>(list as ArrayList<HomeUserListBean.ListBean.AlbumListBean>, R.layout.item_home_album) {

    override fun onBind(
        holder: ViewHolder,
        position: Int,
        data: HomeUserListBean.ListBean.AlbumListBean
    ) {
        holder.setImageURI(R.id.imageAlbum, data.url)
    }
}

package com.quaribex.mcatch.data.protocal.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Fields shared by the ad cards of the lists. Cards with a picture (hasPic 1) use the lists'
 * item type 1, the others type 2.
 */
open class AdCard : MultiItemEntity, Serializable {
    var id = ""
    var uid = ""
    var hasPic = 0
    var picture: String? = null
    var name: String? = null
    var title: String? = null
    var content: String? = null
    var age: String? = null
    var address: String? = null
    var browse_num: String? = null
    var share_num: String? = null
    var is_read = 0
    /**
     * hasPic 1 gives type 1; any other value, including the default 0, gives type 2.
     */
    override fun getItemType() = if (hasPic == 1) 1 else 2
}

/** A card whose pic_width_type, is_vip and is_top come as numbers. */
open class NumberAdCard : AdCard() {
    var pic_width_type = 0
    var is_vip = 0
    var is_top = 0
}

/** A card whose pic_width_type, is_top and sex come as text. */
open class TextAdCard : AdCard() {
    var sex: String? = null
    var pic_width_type: String? = null
    var is_top: String? = null
}

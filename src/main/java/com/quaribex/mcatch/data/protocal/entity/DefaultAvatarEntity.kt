/*
 * Wraps a mutable list of avatar beans, so callers can edit it in place.
 */
package com.quaribex.mcatch.data.protocal.entity

import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean

data class DefaultAvatarEntity(

    // 头像集合
    var avatars: MutableList<UserDefaultAvatarBean>

)

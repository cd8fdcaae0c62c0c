/*
 * Room table row keyed by integer id, with three mutable string fields.
 */
package com.quaribex.mcatch.data.protocal.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdsTopDiscountBean(
    @PrimaryKey
    var id: Int,
    var one: String,
    var three: String,
    var seven: String

)

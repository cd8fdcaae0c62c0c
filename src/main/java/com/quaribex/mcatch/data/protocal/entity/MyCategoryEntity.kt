/*
 * Pairs a drawable resource id with a display name for one category entry.
 */
package com.quaribex.mcatch.data.protocal.entity

import androidx.annotation.DrawableRes

data class MyCategoryEntity(
    @DrawableRes var resId: Int,
    var categoryName: String
)

/*
 * Pairs a drawable icon with a category key and a separate display name.
 */
package com.quaribex.mcatch.data.protocal.entity

import androidx.annotation.DrawableRes

data class MySettingCategoryEntity(
    @DrawableRes var icon: Int,
    var category: String,
    var categoryName: String
)

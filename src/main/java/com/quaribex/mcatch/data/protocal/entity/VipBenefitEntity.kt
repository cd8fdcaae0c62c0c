/*
 * Pairs a drawable resource id with title and content text.
 */
package com.quaribex.mcatch.data.protocal.entity

import androidx.annotation.DrawableRes

data class VipBenefitEntity(
    @DrawableRes
    var icon: Int,
    var title: String,
    var content: String
)

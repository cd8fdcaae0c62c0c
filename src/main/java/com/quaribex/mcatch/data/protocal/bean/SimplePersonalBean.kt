package com.quaribex.mcatch.data.protocal.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** iconRes: a drawable shown instead of the photo (the add/remove member tiles). */
@Parcelize
data class SimplePersonalBean(
    var nickname: String = "",
    var photo: String = "",
    var groupName: String = "",
    var iconRes: Int = 0,
    var uid: Int = 0,
    var isSelected: Boolean = false
) : Parcelable

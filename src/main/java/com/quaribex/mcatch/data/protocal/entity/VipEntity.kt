/*
 * Pairs two drawable resource IDs with title and content text for one VIP item.
 */
package com.quaribex.mcatch.data.protocal.entity

import androidx.annotation.DrawableRes

/**
 * All four properties are var, so they can be changed after construction.
 */
data class VipEntity(@DrawableRes var icon: Int, @DrawableRes var background: Int, var title: String, var content: String)

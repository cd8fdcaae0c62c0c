/*
 * Room entity keyed by checkpay, whose default gives every defaulted row one key.
 */
package com.quaribex.mcatch.data.protocal.bean

import androidx.room.Entity

@Entity(primaryKeys = ["checkpay"])
data class HomeFilterCheckPayBean(
    var checkpay: String = "checkpay",
    var pay1: Int,
    var pay2: Int,
    var paw1: String,
    var paw2: String
)

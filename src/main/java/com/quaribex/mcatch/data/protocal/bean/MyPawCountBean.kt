/*
 * Room entity storing one money amount, which is also its primary key.
 */
package com.quaribex.mcatch.data.protocal.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MyPawCountBean(
        /**
         * 金额
         */
        @PrimaryKey
        val money: Int
)

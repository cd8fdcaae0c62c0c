/*
 * Room table of goods keyed by skuid, with name, price and queryKey.
 */
package com.quaribex.mcatch.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
data class PurchaseEntity(
    @PrimaryKey//主键
    var skuid:String,
    var goodsName:String,
    var price:Double,
    var queryKey:String
)

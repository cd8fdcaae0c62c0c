package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.quaribex.mcatch.db.entity.PurchaseEntity

@Dao
interface GoodsDao {
    /**
     * Default ABORT strategy: inserting an existing skuid throws.
     */
    @Insert
    fun insertGoods(purchaseEntity: PurchaseEntity)

    @Delete
    fun deleteGoods(purchaseEntity: PurchaseEntity)

    @Query("delete from PurchaseEntity")
    fun deleteAllGoods()

    /**
     * queryKey is not the key, so several rows may match and only the first is returned; null
     * when none matches.
     */
    @Query(value = "select * from purchaseentity where queryKey==:queryKey")
    fun queryGoods(queryKey: String): PurchaseEntity?

    @Query(value = "select * from purchaseentity")
    fun queryAllGoods(): List<PurchaseEntity>
}

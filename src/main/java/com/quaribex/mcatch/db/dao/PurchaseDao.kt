/*
 * Room access to PurchaseHistoryBean rows, which can only be added and listed; an empty table
 * gives an empty list.
 */
package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean

@Dao
interface PurchaseDao {
    @Insert
    fun insert(purchaseHistoryBean: PurchaseHistoryBean)

    @Query("SELECT * FROM PurchaseHistoryBean")
    fun queryList(): List<PurchaseHistoryBean>
}

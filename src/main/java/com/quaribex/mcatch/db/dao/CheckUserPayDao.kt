/*
 * Room access to HomeFilterCheckPayBean rows: add, list, update, delete chosen rows or clear the
 * table.
 */
package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean

@Dao
interface CheckUserPayDao {
    /**
     * No conflict strategy is set, so inserting a row whose key already exists throws instead of
     * replacing it.
     */
    @Insert
    fun addCheckUserPay(checkPayBean: HomeFilterCheckPayBean)

    @Query("select * from HomeFilterCheckPayBean")
    fun getCheckUserPay(): List<HomeFilterCheckPayBean>

    @Query("DELETE FROM HomeFilterCheckPayBean")
    fun deleteAll()

    @Update
    fun updateCheckUserPay(checkPayBean: HomeFilterCheckPayBean)

    @Delete
    fun delete(vararg checkPayBean: HomeFilterCheckPayBean)
}

/*
 * Room storage of MyPawCountBean rows, where adding replaces any row with the same key.
 */
package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean

@Dao
interface MyPawDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMyPawCount(myPawCountBean: MyPawCountBean)

    /**
     * Despite its name this only reads; with several rows Room returns the first, and with none,
     * null.
     */
    @Query("select * from myPawCountBean")
    fun updateMyPaw(): MyPawCountBean?

    @Delete
    fun remove(myPawCountBean: MyPawCountBean)
}

package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean

@Dao
interface AdsTopPinDiscountDao{
    @Insert
    fun addAdsTopPinDiscount(adsTopDiscountBean: AdsTopDiscountBean)

    /**
     * Despite its name this only reads; with several rows Room returns just the first one, and
     * with none, null.
     */
    @Query("select * from adstopdiscountbean")
    fun updateAdsTopPinDiscount():AdsTopDiscountBean?

    /**
     * Delete matches the row by the bean's primary key and does nothing if no row matches.
     */
    @Delete
    fun removeAdsTopPinDiscount(adsTopDiscountBean:AdsTopDiscountBean)
}

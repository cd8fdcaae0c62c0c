package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.quaribex.mcatch.db.entity.CityEntity

@Dao
interface CityDao {
    @Query("select * from CityEntity")
    fun getAllCity(): List<CityEntity>
}

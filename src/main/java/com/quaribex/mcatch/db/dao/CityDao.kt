package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.quaribex.mcatch.db.entity.CityEntity

/**
 * CityDao_Impl must keep the same query as this annotation.
 */
@Dao
interface CityDao {
    /** A property, as LoginActivity reads it. */
    @get:Query("select * from CityEntity")
    val allCity: List<CityEntity>
}

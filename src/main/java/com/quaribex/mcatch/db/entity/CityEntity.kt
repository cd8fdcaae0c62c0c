/*
 * Room table holding one place per row, keyed by id. city defaults to an empty string, while every
 * other text column may be null.
 */
package com.quaribex.mcatch.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CityEntity(
    @PrimaryKey var id: Int = 0,
    var latitude: String? = null,
    var longitude: String? = null,
    var address: String? = null,
    var country: String? = null,
    var province: String? = null,
    var city: String = "",
    var countryId: String? = null,
    var provinceId: String? = null,
    var cityId: String? = null
)

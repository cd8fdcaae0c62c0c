/*
 * Bundles the paging, location, filter and sort fields of an ads list request, and its companion
 * builds a preset request that starts at page one.
 */
package com.quaribex.mcatch.data.protocal.entity

data class AdsListReqEntity(
    var page: String,
    var longitude: String? = null,
    var latitude: String? = null,
    var condition1: Int,
    var condition2: Int,
    var categoryId: Int,
    var type: Int? = null,
    var country_id: Int? = null,
    var province_id: Int? = null,
    var city_id: Int? = null,
    var city_name: String? = null,
    var distances: Int,
    var sort_by: String,
    var seeking: Int
) {
  companion object {
    /**
     * Delegates to default_(), so each call returns a new, equal instance.
     */
    fun default() = default_()
    /**
     * Leaves every nullable location and type field null, and passes page and sort_by as the
     * string "1".
     */
    fun default_() = AdsListReqEntity(
        page = "1",
        longitude = null,
        latitude = null,
        type = null,
        country_id = null,
        province_id = null,
        city_id = null,
        city_name = null,
        condition1 = 1,
        condition2 = 1,
        categoryId = 0,
        distances = 801,
        sort_by = "1",
        seeking = 7
    )
  }
}

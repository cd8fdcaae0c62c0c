/*
 * Holds user-list query parameters as strings; the companion builds a preset first-page query.
 */
package com.quaribex.mcatch.data.protocal.entity

data class UseListReqEntity(
    var page: String = "",  // 页数
    var seeking: String, // 性别
    var ageMin: String,
    var ageMax: String,
    var country_id: String = "",
    var province_id: String = "",
    var city_id: String = "",
    var tagIds: String = "", // 标签
    var max_distance: String,// 距离
    var sort_by: String // 排序
) {
    companion object {
        /**
         * Delegates to default_(), so both give a fresh equal instance with empty location ids and
         * tags.
         */
        fun default() = default_()
        fun default_() = UseListReqEntity(
            page = "1",
            seeking = "0",
            ageMin = "18",
            ageMax = "88",
            tagIds = "",
            max_distance = "801",
            sort_by = "1"
        )
    }

}

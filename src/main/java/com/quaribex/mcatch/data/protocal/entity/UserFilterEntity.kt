/*
 * Holds filter choices and maps them onto a user-list request.
 */
package com.quaribex.mcatch.data.protocal.entity

data class UserFilterEntity(
    var seeking: String, // 性别
    var minAge: String,
    var maxAge: String,
    var sortby: String, // 排序
    var distance: String,// 距离
    var tagsId: String, // 标签
) {
    /**
     * Always resets page to "1"; location ids stay empty, since the filter has none.
     */
    fun toRequestEntity() = UseListReqEntity(
        page = "1",
        seeking = this.seeking,
        ageMin = this.minAge,
        ageMax = this.maxAge,
        tagIds = this.tagsId,
        max_distance = this.distance,
        sort_by = this.sortby
    )
}

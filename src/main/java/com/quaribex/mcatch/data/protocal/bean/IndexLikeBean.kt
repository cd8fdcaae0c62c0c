package com.quaribex.mcatch.data.protocal.bean

/**
 * Holds only the like-back flag; the existing comment gives 0 and 2 as the values.
 */
data class IndexLikeBean(
        //是否喜欢过我 0不喜欢 2喜欢
        var is_likeEach: Int
) {
    /** Read as a call by the screens. */
    @JvmName("likeEachCall")
    fun is_likeEach() = is_likeEach
}

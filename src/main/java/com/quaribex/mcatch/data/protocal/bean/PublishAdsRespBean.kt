/*
 * Response holding only cid, the id of the post.
 */
package com.quaribex.mcatch.data.protocal.bean

data class PublishAdsRespBean(
        /**
         * 贴子id
         */
        val cid: String
)

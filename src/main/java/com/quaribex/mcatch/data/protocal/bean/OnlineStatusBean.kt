/*
 * Pairs a user id with that user's online-status string.
 */
package com.quaribex.mcatch.data.protocal.bean

data class OnlineStatusBean(
    var uid: String,
    var online_status: String
)

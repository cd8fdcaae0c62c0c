/*
 * Plain mutable holder of user fields; not a data class, so equality is by reference.
 */
package com.quaribex.mcatch.data.protocal.bean

class ChatHistoryListBean(var user_id: String, var nickname: String, var photo: String, var type: Int, var isSelected: Boolean)

/*
 * Immutable data holder carrying a single string id, compared by value.
 */
package com.quaribex.mcatch.data.protocal.bean

data class AddHomeFilterRespBean(val id: String)

/*
 * Pairs a date string with a mutable isSelected flag, compared by value.
 */
package com.quaribex.mcatch.data.protocal.entity

data class AdsDateEntity(
  var date: String,
  var isSelected: Boolean
)

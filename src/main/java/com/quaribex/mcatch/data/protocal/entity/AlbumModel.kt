/*
 * Holds an entry's id, url and introduction strings plus c_time as a Long.
 */
package com.quaribex.mcatch.data.protocal.entity

data class AlbumModel(
  var id: String,
  var url: String,
  var introduction: String,
  var c_time: Long
)

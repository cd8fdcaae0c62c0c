/*
 * Holds an id, name and answer as three mutable strings, compared by value.
 */
package com.quaribex.mcatch.data.protocal.bean

data class UserQuestBean(
  var id: String,
  var name: String,
  var answer: String
)

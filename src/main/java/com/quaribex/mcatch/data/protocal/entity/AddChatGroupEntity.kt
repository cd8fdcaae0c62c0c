/*
 * Carries a numeric group id alongside group name, uids and user names as strings.
 */
package com.quaribex.mcatch.data.protocal.entity

data class AddChatGroupEntity(
  var groupId: Int,
  var groupName: String,
  var uids: String,
  var userNames: String,
  var userName: String
)

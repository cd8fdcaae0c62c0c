/*
 * A group's name and owner, plus its members given only by id.
 */
package com.quaribex.mcatch.data.protocal.bean

/** uid: the group's owner. */
class QueryChatGroupNumberBean(var uid: String = "", var group_name: String = "", var users: List<UsersBean> = emptyList()) {
    class UsersBean(var id: String = "")
}

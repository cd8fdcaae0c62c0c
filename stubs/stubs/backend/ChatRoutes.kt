// Stands in for the chat part of the app's backend: matches, the people one chats with, and group chats, kept
// in step with the in-process chat server stubs.chat.ChatServer.
package stubs.backend

import io.rong.message.TextMessage
import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route
import stubs.chat.ChatServer

object ChatRoutes {
    /** A group; one without members is gone (dismissed, or left by all). */
    class Group(val owner: String, var name: String, val members: LinkedHashSet<String>)

    /** Group ids are 1, 2, ... in order of creation. */
    private val groups get() = Backend.state("groups") { ArrayList<Group>() }

    /** The users who like me and whom I like, with the time of the later like, newest first. */
    fun matches(me: User) = HistoryRoutes.likes.let { likes ->
        likes.filterKeys { it.first == me.id && (it.second to it.first) in likes }
            .map { (k, time) -> k.second to maxOf(time, likes.getValue(k.second to k.first)) }.sortedByDescending { it.second }
    }

    /** The users I have a private conversation with, latest first. */
    private fun peers(me: User) = ChatServer.conversations(me.id).filter { !it.group }.map { if (it.from == me.id) it.to else it.from }

    private fun person(id: String) = Backend.users[id]?.let { mapOf("user_id" to it.id, "nickname" to it.nickname, "photo" to it.photo, "type" to 2) }

    /** The caller's group, or a refusal. */
    private fun Backend.Call.group(me: User, ownerOnly: Boolean = false): Group {
        val g = groups.getOrNull((p("groupId").toIntOrNull() ?: 0) - 1)?.takeIf { me.id in it.members } ?: refuse("You are not in this group")
        if (ownerOnly && g.owner != me.id) refuse("Only the group owner can do this")
        return g
    }

    private fun Backend.Call.ids() = p("uids").split(',').filter { it in Backend.users }

    private val done = mapOf("code" to 200)

    init {
        route("Message/getMatchUser") {
            val page = p("page").toIntOrNull() ?: 1
            val rows = matches(me).mapNotNull { (id, time) -> Backend.users[id]?.let { HistoryRoutes.row(it, time) } }
            mapOf("list" to rows.drop((page - 1) * 10).take(10), "pageSize" to page)
        }
        route("Message/chatList") { peers(me).mapNotNull(::person) }
        route("Message/friendList") {
            val me = me
            (matches(me).map { it.first } + peers(me)).distinct().mapNotNull(::person)
        }
        // The group opens with a message from its creator, so it is on each member's conversation list.
        route("Message/createRoom") {
            val me = me
            val members = LinkedHashSet(listOf(me.id) + ids())
            if (members.size < 2) refuse("Please choose at least one friend.")
            val groups = groups
            groups += Group(me.id, p("groupName"), members)
            ChatServer.createGroup("${groups.size}", p("groupName"), members.toList())
            ChatServer.send(me.id, true, "${groups.size}", TextMessage.obtain("${p("userName")} created the group"))
            mapOf("code" to 200, "groupId" to groups.size, "errorMessage" to "", "url" to "")
        }
        route("Message/queryUser") {
            val g = group(me)
            mapOf("uid" to g.owner, "group_name" to g.name, "users" to g.members.map { mapOf("id" to it) })
        }
        route("Message/addUser") {
            val g = group(me)
            val ids = ids()
            g.members += ids
            ChatServer.addMembers(p("groupId"), ids)
            done
        }
        route("Message/changeName") {
            val g = group(me)
            if (p("groupName").isBlank()) refuse("Please enter a group name")
            g.name = p("groupName")
            ChatServer.rename(p("groupId"), g.name)
            done
        }
        route("Message/kickOut") {
            val me = me
            val g = group(me, ownerOnly = true)
            (ids() - me.id).forEach { g.members -= it; ChatServer.removeMember(p("groupId"), it) }
            done
        }
        route("Message/quit") {
            val me = me
            group(me).members -= me.id
            ChatServer.removeMember(p("groupId"), me.id)
            done
        }
        route("Message/dismiss") {
            group(me, ownerOnly = true).members.clear()
            ChatServer.dismiss(p("groupId"))
            done
        }
    }
}

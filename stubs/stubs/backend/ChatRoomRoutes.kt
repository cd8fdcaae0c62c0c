// Stands in for the chat-room part of the app's backend: online status, blocking users and ads (a blocked
// user's messages are refused by the chat server stubs.chat.ChatServer, and leaves the home feed), opening
// a chat (paid from an ad, else for matches and VIP members) and the check made before messaging someone.
package stubs.backend

import stubs.backend.Backend.refuse
import stubs.backend.Backend.route
import stubs.chat.ChatServer

object ChatRoomRoutes {
    /** Paws an ad's poster costs to open a chat with. */
    const val CHAT_PAW = 10

    /** userId -> the user ids it blocked; userId -> the ad ids it blocked. */
    val blockedUsers get() = Backend.state("blockedUsers") { HashMap<String, MutableSet<String>>() }
    val blockedAds get() = Backend.state("blockedAds") { HashMap<String, MutableSet<String>>() }
    /** "uid|cuid|cid" of the chats already paid for. */
    private val opened get() = Backend.state("openedChats") { HashSet<String>() }

    /** Whether either of the two blocked the other. */
    fun blocked(a: String, b: String) = blockedUsers[a]?.contains(b) == true || blockedUsers[b]?.contains(a) == true
    /** Whether from paid to open a chat with to from one of to's ads. */
    fun paid(from: String, to: String) = opened.any { it.startsWith("$from|$to|") }
    /** "0" online (a live session), "1" not, "2" hidden by the user's privacy setting. */
    fun onlineStatus(uid: String) = if (MeRoutes.notice(uid, 6) == "2") "2" else if (Backend.sessions.containsKey(uid)) "0" else "1"

    init {
        route("Message/getOnlineStatus") {
            me
            p("uids").split(',').filter { it.isNotBlank() }
                .map { mapOf("uid" to it, "online_status" to onlineStatus(it)) }
        }
        route("List/block") {
            val me = me
            val cid = p("cid").takeIf { it.isNotEmpty() && it != "0" } ?: refuse("Nothing to block")
            when (p("type")) {
                "2" -> {
                    Backend.users[cid] ?: refuse("This user does not exist")
                    blockedUsers.getOrPut(me.id) { HashSet() } += cid
                    ChatServer.block(me.id, cid)
                }
                "1" -> blockedAds.getOrPut(me.id) { HashSet() } += cid
                else -> refuse("Unknown block type")
            }
            null
        }
        route("Message/chatPaw") {
            me
            mapOf("paw" to CHAT_PAW)
        }
        route("Message/openChat") {
            val me = me
            val u = Backend.users[p("cuid")] ?: refuse("This user does not exist")
            if (blocked(me.id, u.id)) refuse("You can't chat with this user")
            // from an ad ("cid") the chat costs paws, once; otherwise it is open as user/canmessage says
            val key = "${me.id}|${u.id}|${p("cid")}"
            if (p("cid").isEmpty() || p("cid") == "0") {
                if (!HomeRoutes.canMessage(me, u)) refuse("Sorry.This user only accept messages from Matches & VIP members.")
            } else if (key !in opened) {
                PayRoutes.credit(me, -CHAT_PAW, 2)
                opened += key
            }
            mapOf("paw" to me.paws.toString())
        }
        route("Me/checkUserAccount") {
            val me = me
            mapOf("code" to when {
                Backend.users[p("cuid")] == null -> 1
                blockedUsers[p("cuid")]?.contains(me.id) == true -> 2
                else -> 0
            })
        }
    }
}

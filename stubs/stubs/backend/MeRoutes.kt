// Stands in for the "Me" part of the app's backend: saving the profile and the photo wall, the
// notification and privacy settings, e-mail change, account deletion and feedback.
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route

object MeRoutes {
    /**
     * Me/notice types: 1 match, 2 message, 3 like, 4 visitor, 5 who may start a chat, 6 online status; status 1 on, 2 off.
     * Who may start a chat: 1 anyone, 2 matches and VIP members (a new user's, as "anyone" is for VIP members).
     */
    private val noticeNames = listOf("match", "message", "like", "visitor", "receive_message", "online_status")

    private fun notices(uid: String) = Backend.state("me.notices") { HashMap<String, Array<String>>() }
        .getOrPut(uid) { Array(6) { if (it == 4) "2" else "1" } }

    /** The user's setting of the type. */
    fun notice(uid: String, type: Int) = notices(uid)[type - 1]

    /** The user's photo wall, as PersonalProfileBean.AlbumBean. */
    fun album(u: User) = Backend.state("me.albums") { HashMap<String, MutableList<MutableMap<String, String>>>() }.getOrPut(u.id) { ArrayList() }

    /** Feedback received: uid, email, content. */
    val feedback get() = Backend.state("me.feedback") { ArrayList<Map<String, String>>() }

    private fun validEmail(e: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e)

    /** "id,url,action": id 0 adds a photo, action 1 saves the entry, 2 deletes it. */
    private fun saveAlbum(u: User, value: String, introduction: String) {
        val parts = value.split(',')
        if (parts.size < 3) refuse("Please choose a picture")
        val (id, action, url) = Triple(parts.first(), parts.last(), parts.subList(1, parts.size - 1).joinToString(","))
        val album = album(u)
        val photo = album.firstOrNull { it["id"] == id }
        when {
            action == "2" -> album.remove(photo ?: refuse("This photo does not exist"))
            url.isEmpty() -> refuse("Please choose a picture")
            id == "0" -> album.add(mutableMapOf("id" to "${(album.maxOfOrNull { it["id"]!!.toInt() } ?: 0) + 1}", "url" to url,
                "c_time" to "${System.currentTimeMillis() / 1000}", "introduction" to introduction))
            else -> (photo ?: refuse("This photo does not exist")).putAll(mapOf("url" to url, "introduction" to introduction))
        }
    }

    init {
        route("Me/savePersonalData") {
            val me = me
            val has = { name: String -> name in params }
            if (has("nickname")) {
                val name = p("nickname").trim()
                if (name.length !in 4..20) refuse("Please create a username between 4 - 20 characters")
                if (Backend.users.values.any { it !== me && it.nickname.equals(name, true) }) refuse("User name already exists.")
                me.nickname = name
            }
            if (has("age") && p("age").toIntOrNull() !in 18..99) refuse("Age must be between 18 and 99")
            if (has("album")) saveAlbum(me, p("album"), p("album_introduction"))
            if (has("system_label") || has("user_label")) {
                // a tag's id is a system label's or one handed out to the user before ("u<uid>-n"); new tags get free ids
                val had = LinkedHashMap(me.labels)
                me.labels.clear()
                p("system_label").split(',').forEach { id -> (AccountRoutes.labels[id] ?: had[id])?.let { me.labels[id] = it } }
                p("user_label").split(',').filter { it.isNotBlank() }.forEach { tag ->
                    me.labels[(0..me.labels.size).map { "u${me.id}-$it" }.first { it !in me.labels }] = tag
                }
            }
            if (has("photo")) me.photo = p("photo")
            if (has("introduction")) me.introduction = p("introduction")
            if (has("city")) me.city = p("city")
            if (has("country")) me.country = p("country")
            if (has("sex")) me.sex = p("sex")
            if (has("age")) me.age = p("age")
            if (has("ethnicity")) me.ethnicity = p("ethnicity")
            if (has("height")) me.height = p("height")
            if (has("seeking")) me.seeking = p("seeking")
            if (has("sexuality")) me.sexuality = p("sexuality")
            null
        }
        route("Me/getNotice") { noticeNames.zip(notices(me.id)).toMap() }
        route("Me/notice") {
            val type = p("type").toIntOrNull() ?: 0
            if (type !in 1..6 || p("status") !in setOf("1", "2")) refuse("Unknown setting")
            notices(me.id)[type - 1] = p("status")
            null
        }
        route("Me/changeEmail") {
            val me = me
            val email = p("email").trim()
            if (!validEmail(email)) refuse("Please enter correct email address!")
            if (Backend.userByEmail(email).let { it != null && it !== me }) refuse("This email has already been registered")
            me.email = email
            Backend.expire(me.id)
            null
        }
        route("Me/delAccount") {
            val me = me
            Backend.users.remove(me.id)
            Backend.expire(me.id)
            null
        }
        route("Me/feedback") {
            val me = me
            if (!validEmail(p("email").trim())) refuse("Please enter correct email address")
            if (p("content").isBlank()) refuse("Please describe the problem you are experiencing")
            feedback.add(mapOf("uid" to me.id, "email" to p("email").trim(), "content" to p("content").trim()))
            null
        }
    }
}

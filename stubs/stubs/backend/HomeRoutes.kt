// Stands in for the home part of the app's backend: the people feed with its filter (age, distance,
// show-me, tags, sort, pages), each card with online status, photo wall and running ads, likes and
// matches (kept in HistoryRoutes.likes), filter tags, who may message whom (blocks and chat openings
// are ChatRoomRoutes') and reports.
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object HomeRoutes {
    /** A report: who sent it, "user" or "ad", the id reported and the reason. */
    data class Report(val by: String, val kind: String, val id: String, val reason: String)

    class State {
        /** "from>to" of the people passed */
        val passes = HashSet<String>()
        val reports = ArrayList<Report>()
        /** tags added through the filter: id -> name */
        val tags = LinkedHashMap<String, String>()
    }

    private const val PAGE = 10
    fun state() = Backend.state("home") { State() }

    fun liked(from: String, to: String) = (from to to) in HistoryRoutes.likes
    fun matched(a: String, b: String) = liked(a, b) && liked(b, a)
    private fun passed(from: String, to: String) = "$from>$to" in state().passes
    /** As a profile shows it (is_like): 3 matched, 1 liked, 2 passed, 0 not yet. */
    fun relation(me: String, u: String) = if (matched(me, u)) 3 else if (liked(me, u)) 1 else if (passed(me, u)) 2 else 0
    fun isVip(u: User) = u.vipUntil > System.currentTimeMillis() / 1000
    /** Matched, the sender is VIP, paid to open the chat from an ad or the receiver takes chats from anyone; never across a block. */
    fun canMessage(from: User, to: User) = !ChatRoomRoutes.blocked(from.id, to.id) &&
        (matched(from.id, to.id) || isVip(from) || ChatRoomRoutes.paid(from.id, to.id) || MeRoutes.notice(to.id, 5) == "1")

    private fun tagName(id: String) = AccountRoutes.labels[id] ?: state().tags[id]
        ?: Backend.users.values.firstNotNullOfOrNull { it.labels[id] }

    /** Latitude to longitude, null unless both are numbers. */
    fun place(lat: String, lng: String) = lat.toDoubleOrNull()?.let { a -> lng.toDoubleOrNull()?.let { a to it } }

    /** Kilometres between two places (latitude to longitude), null when either is unknown. */
    fun km(a: Pair<Double, Double>?, b: Pair<Double, Double>?): Double? {
        val (la1, lo1) = a ?: return null
        val (la2, lo2) = b ?: return null
        val r = Math.toRadians(1.0)
        val h = sin((la2 - la1) * r / 2).pow(2) + cos(la1 * r) * cos(la2 * r) * sin((lo2 - lo1) * r / 2).pow(2)
        return 12742 * asin(sqrt(h))
    }

    private fun km(a: User, b: User) = km(place(a.latitude, a.longitude), place(b.latitude, b.longitude))

    private fun card(me: User, u: User) = AdsRoutes.liveCards(u, me).let { ads -> mapOf(
        "user_id" to u.id, "nickname" to u.nickname, "photo" to u.photo, "sex" to u.sex, "age" to u.age, "city" to u.city,
        "seeking" to u.seeking, "sexuality" to u.sexuality, "height" to u.height, "ethnicity" to u.ethnicity,
        "introduction" to u.introduction, "is_like" to if (liked(u.id, me.id)) "2" else "0", "is_vip" to if (isVip(u)) "1" else "0",
        "online_status" to ChatRoomRoutes.onlineStatus(u.id), "albumList" to MeRoutes.album(u),
        "cardList" to ads, "cardCount" to "${ads.size}",
        "verify_status" to u.verifyStatus, "labelList" to u.labels.map { (id, name) -> mapOf("id" to id, "name" to name) },
        "questionList" to u.answers.map { (id, answer) -> mapOf("name" to AccountRoutes.questions[id], "result" to answer) }
    ) }

    private fun Backend.Call.other() = Backend.users[p("cuid")]?.takeIf { it.id != me.id } ?: refuse("This user does not exist")

    init {
        route("Index/userIndex") {
            val me = me
            val seeking = p("seeking").split(',').filter { it in setOf("1", "2", "3") }
            val ages = (p("ageMin").toIntOrNull() ?: 18)..(p("ageMax").toIntOrNull() ?: 88)
            val maxKm = p("max_distance").toIntOrNull()?.takeIf { it < 801 }
            val tags = p("tagIds").split(',').mapNotNull { tagName(it.trim())?.lowercase() }
            val page = (p("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val people = Backend.users.values.filter { u ->
                u.id != me.id && !ChatRoomRoutes.blocked(me.id, u.id) && (seeking.isEmpty() || u.sex in seeking) &&
                    u.age.toIntOrNull()?.let { it in ages } == true &&
                    (maxKm == null || (km(me, u) ?: Double.MAX_VALUE) <= maxKm) &&
                    (tags.isEmpty() || u.labels.values.any { it.lowercase() in tags }) &&
                    // the card stack shows each person once: those liked or passed leave it
                    (p("type") != "card" || !liked(me.id, u.id) && !passed(me.id, u.id))
            }.let { l ->
                when (p("sort_by")) {
                    "2" -> l.sortedByDescending { it.lastSeen }
                    "3" -> l.sortedBy { km(me, it) ?: Double.MAX_VALUE }
                    else -> l.reversed()
                }
            }
            mapOf("list" to people.drop((page - 1) * PAGE).take(PAGE).map { card(me, it) })
        }
        route("Index/like") {
            val me = me
            val u = other()
            // "2" a like, "1" a pass, as the home cards send them; a later choice replaces the earlier
            if (p("type") !in setOf("1", "2")) refuse("Unknown choice")
            HistoryRoutes.like(me, u, p("type") == "2")
            if (p("type") == "2") state().passes -= "${me.id}>${u.id}" else state().passes += "${me.id}>${u.id}"
            mapOf("is_likeEach" to if (matched(me.id, u.id)) 1 else 0)
        }
        route("Index/getTags") {
            me
            (AccountRoutes.labels + state().tags).map { (id, name) -> mapOf("id" to id, "name" to name, "isSelected" to false) }
        }
        route("Index/tagAdd") {
            me
            val name = p("tag").trim()
            if (name.length !in 1..20) refuse("A tag has 1 to 20 characters")
            val tags = state().tags
            val id = (AccountRoutes.labels + tags).entries.firstOrNull { it.value.equals(name, true) }?.key
                ?: "t${tags.size + 1}".also { tags[it] = name }
            mapOf("id" to id)
        }
        route("user/canmessage") {
            val me = me
            mapOf("status" to if (canMessage(me, other())) 1 else 0)
        }
        route("List/report") {
            if (p("reason").isBlank()) refuse("Please enter your report")
            state().reports += Report(me.id, "ad", p("cid"), p("reason"))
            null
        }
        route("User/report") {
            val me = me
            if (p("reason").isBlank()) refuse("Please enter your report")
            state().reports += Report(me.id, "user", other().id, p("reason"))
            null
        }
    }
}

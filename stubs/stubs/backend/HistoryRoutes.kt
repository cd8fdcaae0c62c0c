// Stands in for the history part of the app's backend: footprints (who opened whose profile or ad), the lists
// of likes, and the count of visits not yet seen, over the users that Backend keeps.
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route

object HistoryRoutes {
    /** viewer opened target: a user, or an ad (card set: the ad as the lists show it) of owner. */
    class Foot(val id: Int, val viewer: String, val target: String, val owner: String, val card: Map<String, Any?>?, val time: Long) {
        /** The viewer took it off its own history. */
        var hidden = false
    }

    private const val PAGE = 10
    private val foots get() = Backend.state("foots") { ArrayList<Foot>() }
    private val newest get() = foots.asReversed()

    /** (liker, liked) -> epoch seconds, in order of liking; Index/like fills it. */
    val likes get() = Backend.state("likes") { LinkedHashMap<Pair<String, String>, Long>() }

    private fun now() = System.currentTimeMillis() / 1000

    /** Me/getPersonalData of another user: a visit seen has not yet read. */
    fun viewProfile(viewer: User, seen: User) {
        record(viewer.id, seen.id, seen.id, null)
        seen.unreadFootprints++
    }

    /** Index/detail (AdsRoutes) of an ad; card holds its "id" and its poster's "uid". */
    fun viewAd(viewer: User, card: Map<String, Any?>) {
        if (card["uid"].toString() != viewer.id) record(viewer.id, card["id"].toString(), card["uid"].toString(), card)
    }

    /** Index/del (AdsRoutes) of an ad in the viewer's history: takes it off; false if there was none. */
    fun forgetAd(viewer: User, adId: String) = foots.filter { it.viewer == viewer.id && it.card != null && it.target == adId && !it.hidden }
        .onEach { it.hidden = true }.isNotEmpty()

    /** A later visit replaces the earlier one of the same viewer and target. */
    private fun record(viewer: String, target: String, owner: String, card: Map<String, Any?>?) {
        val foots = foots
        foots.removeAll { it.viewer == viewer && it.target == target && (it.card == null) == (card == null) }
        foots += Foot((foots.maxOfOrNull { it.id } ?: 0) + 1, viewer, target, owner, card, now())
    }

    /** A user as the history and match lists show one. */
    fun row(u: User, time: Long) = mapOf(
        "uid" to u.id, "nickname" to u.nickname, "photo" to u.photo, "sex" to u.sex, "age" to u.age, "c_time" to time.toString(),
        "is_vip" to if (u.vipUntil > now()) "1" else "0", "label_ids" to u.labels.values.map { mapOf("name" to it) }, "labels" to u.labels.values
    )

    private fun Backend.Call.pageNo() = p("page").toIntOrNull() ?: 1

    /** One page ("" is the first) of items. */
    private fun <T> Backend.Call.page(items: List<T>) = items.drop((pageNo() - 1) * PAGE).take(PAGE)

    /** The likes of the pairs that pass, newest first. */
    private fun likesWhere(keep: (Pair<String, String>) -> Boolean) = likes.entries.reversed().filter { keep(it.key) }

    /** Rows of the users who still exist, with the time given. */
    private fun rows(pairs: List<Pair<String, Long>>) = pairs.mapNotNull { (id, time) -> Backend.users[id]?.let { row(it, time) } }

    init {
        // type 1: the users who liked me; type 3: the users who opened my profile (which reads them).
        route("Index/visitors") {
            val me = me
            if (p("type") == "1") {
                val likers = likesWhere { it.second == me.id }
                mapOf("list" to rows(page(likers.map { it.key.first to it.value })),
                    "unactive_count" to likers.count { it.key.first !in Backend.users })
            } else {
                me.unreadFootprints = 0
                mapOf("list" to rows(page(newest.filter { it.card == null && it.target == me.id }.map { it.viewer to it.time })))
            }
        }
        // type 1: the users I liked; type 3: the profiles I opened, with bid the record to remove.
        route("Index/viewedProfiles") {
            val me = me
            val list = if (p("type") == "1") rows(page(likesWhere { it.first == me.id }.map { it.key.second to it.value }))
            else page(newest.filter { it.card == null && it.viewer == me.id && !it.hidden })
                .mapNotNull { f -> Backend.users[f.target]?.let { row(it, f.time) + ("bid" to f.id.toString()) } }
            mapOf("list" to list)
        }
        route("Foot/delRecord") {
            val me = me
            val foot = foots.firstOrNull { it.id.toString() == p("id") && it.viewer == me.id && !it.hidden } ?: refuse("This record does not exist")
            foot.hidden = true
            null
        }
        // The ads I opened.
        route("Foot/read") {
            val me = me
            mapOf("list" to page(newest.filter { it.card != null && it.viewer == me.id && !it.hidden }).map { it.card })
        }
        // The users who opened my ads.
        route("Foot/userList") {
            val me = me
            mapOf("list" to rows(page(newest.filter { it.card != null && it.owner == me.id }.distinctBy { it.viewer }.map { it.viewer to it.time })), "pageSize" to pageNo())
        }
    }
}

// Stands in for the ads part of the app's backend: categories, posting, re-posting and deleting ads, the
// ads list with its filters and distances, details, pinning to the top paid with paws, the paid list
// filters and sharing. Paws are the users' balance, spent and credited through PayRoutes; blocks are
// ChatRoomRoutes' (List/block) and leave the list.
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route
import java.util.Locale

object AdsRoutes {
    /** Times are epoch seconds. A pin lasts until topUntil; a cancelled pin may be restored until then. */
    class Ad(val id: Int, val uid: String) {
        var cid = ""; var title = ""; var content = ""; var address = ""; var addressDetail = ""; var picture = ""; var picWidthType = 1
        /** latitude to longitude */
        var place: Pair<Double, Double>? = null
        var created = 0L; var expires = 0L; var shares = 0
        val viewers = HashSet<String>()
        var topCids = listOf<String>(); var topUntil = 0L; var topCancelled = false
        /** 0 not pinned, 1 pinned, 2 pin cancelled */
        fun top(now: Long) = if (topUntil <= now) 0 else if (topCancelled) 2 else 1
    }

    class Ads {
        val all = LinkedHashMap<Int, Ad>()
        var lastId = 0
        /** "uid/n" -> end of the paid list filter n */
        val paidUntil = HashMap<String, Long>()
        /** "uid/share/id": the ads each user was rewarded for sharing */
        val done = HashSet<String>()
    }

    /** id -> (name, paws a day to pin); id "0" is every category. */
    val categories = listOf("All categories" to 0, "Men seeking Women" to 10, "Women seeking Men" to 10, "Men seeking Men" to 8,
        "Women seeking Women" to 8, "Couples" to 12, "Friendship" to 5).mapIndexed { i, c -> "$i" to c }.toMap()
    /** Pin days -> price in tenths. */
    private val discounts = mapOf(1 to 10, 3 to 8, 7 to 7)
    private val sexBits = mapOf("1" to 2, "2" to 1, "3" to 4)
    private const val FILTER_PAWS = 10
    private const val PER_CATEGORY = 3
    private const val PAGE = 10

    private val newest = compareByDescending<Ad> { it.created }.thenByDescending { it.id }
    private fun ads() = Backend.state("ads") { Ads() }
    private fun now() = System.currentTimeMillis() / 1000
    private fun vip(u: User?) = if ((u?.vipUntil ?: 0) > now()) 1 else 0

    private fun spend(u: User, n: Int) {
        PayRoutes.credit(u, -n, 2)
    }

    private fun Backend.Call.ad() = ads().all[p("id").toIntOrNull()] ?: refuse("This ad has been deleted")
    private fun Backend.Call.mine(me: User) = ad().takeIf { it.uid == me.id } ?: refuse("This is not your ad")

    private fun live(me: User, cid: String, except: Ad?) =
        ads().all.values.count { it !== except && it.uid == me.id && it.cid == cid && it.expires > now() }

    /** Kilometres between the caller and the ad, when both places are known. */
    private fun km(from: Pair<Double, Double>?, a: Ad) = HomeRoutes.km(from, a.place)

    /** The user's ads still running, as a card or a profile lists them for me (less the ads me blocked). */
    fun liveCards(u: User, me: User) = ads().all.values.filter {
        it.uid == u.id && it.expires > now() && ChatRoomRoutes.blockedAds[me.id]?.contains("${it.id}") != true
    }.sortedWith(newest).map { card(it, me) }

    /** Whether a running ad is left whose share would still earn the user paws. */
    fun shareEarns(u: User) = ads().all.values.any { it.expires > now() && "${u.id}/share/${it.id}" !in ads().done }

    private fun card(a: Ad, me: User, from: Pair<Double, Double>? = null): Map<String, Any?> {
        val poster = Backend.users[a.uid]
        val d = km(from, a)
        return mapOf(
            "id" to "${a.id}", "uid" to a.uid, "hasPic" to if (a.picture.isEmpty()) 0 else 1, "picture" to a.picture,
            "name" to categories[a.cid]?.first, "title" to a.title, "content" to a.content, "age" to poster?.age,
            "address" to if (d == null) a.address else String.format(Locale.US, "%s %.1fkm", a.address, d),
            "browse_num" to "${a.viewers.size}", "share_num" to "${a.shares}", "is_read" to if (me.id in a.viewers) 1 else 0,
            "pic_width_type" to a.picWidthType, "is_vip" to vip(poster), "is_top" to a.top(now()),
            "sex" to (poster?.sex?.toIntOrNull() ?: 0), "expiry_time" to "${a.expires}"
        )
    }

    /** Checks a posted form and writes it into the ad; the ad runs for time_long seconds from now. */
    private fun Backend.Call.fill(a: Ad, me: User) {
        val cid = p("cid").takeIf { it != "0" && it in categories } ?: refuse("Please choose a category for your post.")
        if (p("title").isBlank() || p("content").isBlank()) refuse("Please enter a title and a body")
        if (p("address").isBlank()) refuse("Please choose your address")
        val time = p("time_long").toLongOrNull()?.takeIf { it > 0 } ?: refuse("Please choose how long to post for")
        if (live(me, cid, a) >= PER_CATEGORY) refuse("You can post at most $PER_CATEGORY ads in this category")
        a.cid = cid; a.title = p("title"); a.content = p("content"); a.address = p("address"); a.addressDetail = p("address_detail")
        a.picture = p("picture")
        a.picWidthType = p("pic_width_type").toIntOrNull() ?: 1
        HomeRoutes.place(p("latitude"), p("longitude"))?.let { a.place = it }
        a.created = now(); a.expires = a.created + time
    }

    init {
        route("Index/getCategory") {
            val me = me
            mapOf("list" to categories.map { (id, c) ->
                mapOf("id" to id, "name" to c.first, "price" to "${c.second}", "count" to (PER_CATEGORY - live(me, id, null)).coerceAtLeast(0))
            })
        }
        route("Index/release") {
            val me = me
            val s = ads()
            val a = Ad(s.lastId + 1, me.id)
            fill(a, me)
            s.lastId = a.id
            s.all[a.id] = a
            mapOf("cid" to "${a.id}")
        }
        route("Index/rePost") {
            val me = me
            val a = mine(me)
            fill(a, me)
            mapOf("cid" to "${a.id}")
        }
        route("Index/getInfo") {
            val a = mine(me)
            mapOf("id" to "${a.id}", "cid" to a.cid, "title" to a.title, "content" to a.content, "address" to a.address,
                "address_detail" to a.addressDetail, "latitude" to a.place?.first?.toString(), "longitude" to a.place?.second?.toString(),
                "picture" to a.picture, "time_long" to a.expires - a.created)
        }
        route("Index/del") {
            if (!HistoryRoutes.forgetAd(me, p("id"))) ads().all.remove(mine(me).id)
            null
        }
        route("Index/homeList") {
            val me = me
            val page = p("page").toIntOrNull() ?: 1
            mapOf("list" to ads().all.values.filter { it.uid == me.id }.sortedWith(newest)
                .drop((page - 1) * PAGE).take(PAGE).map { card(it, me) })
        }
        route("List/index") {
            val me = me
            val s = ads()
            val now = now()
            val from = HomeRoutes.place(p("latitude"), p("longitude")) ?: HomeRoutes.place(me.latitude, me.longitude)
            val cat = p("categoryId").ifEmpty { "0" }
            val mask = p("ads_by").toIntOrNull() ?: 7
            val within = p("distances").toIntOrNull() ?: 801
            val shown = s.all.values.filter { a ->
                a.expires > now && ChatRoomRoutes.blockedAds[me.id]?.contains("${a.id}") != true &&
                    ChatRoomRoutes.blockedUsers[me.id]?.contains(a.uid) != true &&
                    (cat == "0" || a.cid == cat) && (p("condition1") != "2" || a.created > now - 7 * 86400) &&
                    (p("condition2") != "2" || me.id !in a.viewers) && (mask and (sexBits[Backend.users[a.uid]?.sex] ?: 7)) != 0 &&
                    (within == 801 || (km(from, a) ?: Double.MAX_VALUE) <= within)
            }
            val top = shown.filter { it.top(now) == 1 && (cat == "0" || cat in it.topCids) }.sortedBy { it.topUntil }
            val order = when (p("sort_by")) {
                "2" -> compareByDescending<Ad> { it.viewers.size }
                "3" -> compareBy { km(from, it) ?: Double.MAX_VALUE }
                else -> newest
            }
            val page = p("page").toIntOrNull() ?: 1
            mapOf("adminCard" to emptyList<Any>(), "topCard" to if (page == 1) top.map { card(it, me, from) } else emptyList(),
                "list" to (shown - top.toSet()).sortedWith(order.thenByDescending { it.id }).drop((page - 1) * PAGE).take(PAGE).map { card(it, me, from) })
        }
        route("Index/detail") {
            val me = me
            val a = ad()
            if (a.uid != me.id && a.expires <= now()) refuse("This ad has expired")
            if (a.uid != me.id) a.viewers += me.id
            HistoryRoutes.viewAd(me, card(a, me))
            val poster = Backend.users[a.uid]
            card(a, me) + mapOf(
                "uid" to a.uid.toInt(), "nickname" to poster?.nickname, "photo" to (poster?.photo ?: ""),
                "labels" to (poster?.labels?.values?.toList() ?: emptyList()), "top_name" to a.topCids.mapNotNull { categories[it]?.first },
                "top_time" to a.topUntil, "end_time" to a.topUntil, "c_time" to a.created
            )
        }
        route("Index/getDiscount") { mapOf("id" to 1, "one" to "${discounts[1]}", "three" to "${discounts[3]}", "seven" to "${discounts[7]}") }
        route("Index/setTop") {
            val me = me
            val a = mine(me)
            if (a.expires <= now()) refuse("This ad has expired, please post it again")
            val seconds = p("top_time").toLongOrNull() ?: 0
            val tenths = discounts[(seconds / 86400).toInt()]?.takeIf { seconds % 86400 == 0L } ?: refuse("Please choose how long to pin for")
            val cids = p("cid").split(',').filter { it.isNotBlank() }
            if (cids.isEmpty() || cids.any { it == "0" || it !in categories }) refuse("Please choose the categories to pin in")
            spend(me, (cids.sumOf { categories.getValue(it).second } * seconds / 86400 * tenths + 9).toInt() / 10)
            a.topCids = cids; a.topUntil = now() + seconds; a.topCancelled = false
            null
        }
        route("Index/cancelTop") {
            val a = mine(me)
            if (a.top(now()) != 1) refuse("This ad is not pinned")
            a.topCancelled = true
            null
        }
        route("Index/restoreTop") {
            val a = mine(me)
            if (a.top(now()) != 2) refuse("This pin has ended")
            a.topCancelled = false
            null
        }
        route("List/checkPay") {
            val me = me
            val paid = { n: Int -> if ((ads().paidUntil["${me.id}/$n"] ?: 0) > now()) 1 else 0 }
            mapOf("checkpay" to "checkpay", "pay1" to paid(1), "pay2" to paid(2), "paw1" to "$FILTER_PAWS", "paw2" to "$FILTER_PAWS")
        }
        for (n in 1..2) route("List/pay$n") {
            val me = me
            spend(me, FILTER_PAWS)
            ads().paidUntil["${me.id}/$n"] = now() + 86400
            null
        }
        route("List/shareCard") {
            val me = me
            val a = ads().all[p("cid").toIntOrNull()] ?: refuse("This ad has been deleted")
            a.shares++
            if (ads().done.add("${me.id}/share/${a.id}")) PayRoutes.credit(me, PayRoutes.SHARE_CARD_PAW, 5)
            null
        }
    }
}

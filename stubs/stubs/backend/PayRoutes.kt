// Stands in for the paw (in-app currency) and payment part of the app's backend: each user's paw
// balance (User.paws) and its log, the price list, the free-paw tasks, the share reward, and the callback
// that credits a Google Play purchase (paws or VIP) by its product id, once per purchase token. No store
// confirms purchases here: the callback credits only a token that a test marked confirmed (confirm).
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route

object PayRoutes {
    /** Paw packs by product id: paws and price (the goods ACatchApp seeds). */
    val packs = linkedMapOf("catchpaw_100" to (100 to 9.99), "catchpaws_200" to (200 to 16.99), "catchpaws_300" to (300 to 20.99),
        "catchpaws_500" to (500 to 29.99), "catchpaws_1000" to (1000 to 54.99), "catchpaws_2000" to (2000 to 89.99))
    /** VIP subscriptions by product id: months. */
    val vipMonths = mapOf("catchvip_1m" to 1, "catchvip_3m" to 3, "catchvip_6m" to 6)
    const val SHARE_APP_PAW = 10
    const val SHARE_CARD_PAW = 5

    /** Log types as the paw history shows them: 1-4 spends, 5 ad share, 6 app share, 7 recharge. */
    private class Wallet { val log = ArrayList<Map<String, Any>>(); var sharedApp = false }

    private fun wallet(u: User) = Backend.state("pay.wallets") { HashMap<String, Wallet>() }.getOrPut(u.id) { Wallet() }

    fun balance(u: User) = u.paws

    /** purchase token -> product id, as the store confirmed them; only a test's own call adds one. */
    private val confirmed get() = Backend.state("pay.confirmed") { HashMap<String, String>() }

    /** Marks a purchase of the product as confirmed by the store, so that the callback credits its token. */
    fun confirm(token: String, product: String) = synchronized(Backend) { confirmed[token] = product }

    /** Adds (or, with a negative amount, takes) paws and logs it; a spend past the balance is refused. */
    fun credit(u: User, paw: Int, type: Int) {
        if (u.paws + paw < 0) refuse("You don't have enough paws")
        u.paws += paw
        wallet(u).log.add(0, mapOf("paw" to Math.abs(paw), "type" to type, "c_time" to System.currentTimeMillis() / 1000))
    }

    init {
        route("List/pawList") { me; packs.map { (sid, p) -> mapOf("sid" to sid, "paw" to p.first, "money" to p.second, "isSelected" to false) } }
        route("Index/getMoney") { mapOf("money" to balance(me)) }
        route("Me/pawLog") { wallet(me).log }
        route("List/paySituation") {
            // the app's share is rewarded once; each ad shared earns once (AdsRoutes List/shareCard)
            mapOf("is_shareApp" to if (wallet(me).sharedApp) "0" else "1", "is_shareCard" to if (AdsRoutes.shareEarns(me)) "1" else "0",
                "shareApp_paw" to "$SHARE_APP_PAW", "shareCard_paw" to "$SHARE_CARD_PAW")
        }
        route("List/shareApp") {
            val w = wallet(me)
            if (!w.sharedApp) credit(me, SHARE_APP_PAW, 6)
            w.sharedApp = true
            null
        }
        route("Pay/payCallback") {
            val me = me
            val product = p("goodId")
            if (p("purchaseToken").isEmpty()) refuse("No purchase to confirm")
            if (product !in packs && product !in vipMonths) refuse("Unknown product")
            if (confirmed[p("purchaseToken")] != product) refuse("The store has not confirmed this purchase")
            if (Backend.state("pay.tokens") { HashSet<String>() }.add(p("purchaseToken"))) {
                packs[product]?.let { credit(me, it.first, 7) }
                vipMonths[product]?.let { me.vipUntil = maxOf(me.vipUntil, System.currentTimeMillis() / 1000) + it * 30 * 86400L }
            }
            null
        }
    }
}

// Stands in for the account part of the app's backend: sign-up, log-in, passwords, labels, questions,
// photo verification and the profile reads, over the users that Backend keeps.
package stubs.backend

import stubs.backend.Backend.User
import stubs.backend.Backend.refuse
import stubs.backend.Backend.route
import stubs.chat.ChatServer

object AccountRoutes {
    /** The default avatars offered at sign-up, served by the storage (StorageRoutes); type "1" female, "2" male. */
    private val avatars get() = (1..4).map { mapOf("id" to "$it", "img" to "${Backend.url()}avatar/$it.png", "type" to if (it <= 2) "1" else "2") }
    val labels = listOf("Travel", "Music", "Movies", "Sports", "Food", "Reading", "Art", "Fitness")
        .mapIndexed { i, name -> "${i + 1}" to name }.toMap()
    val questions = listOf("Do you smoke?", "Do you drink?", "Do you like pets?", "Do you want children?")
        .mapIndexed { i, name -> "${i + 1}" to name }.toMap()

    private fun loginData(u: User) = mapOf("user_id" to u.id, "token" to Backend.logIn(u), "sex" to u.sex, "seeking" to u.seeking)

    /** The profile the app shows (PersonalProfileBean). */
    fun profile(u: User) = mapOf(
        "user_id" to u.id.toInt(), "nickname" to u.nickname, "photo" to u.photo, "email" to u.email, "fb_userid" to u.fbId,
        "sex" to u.sex, "age" to u.age, "seeking" to u.seeking, "sexuality" to u.sexuality, "height" to u.height,
        "ethnicity" to u.ethnicity, "introduction" to u.introduction, "city" to u.city, "end_time" to u.vipUntil.toString(),
        "is_vip" to if (u.vipUntil > System.currentTimeMillis() / 1000) 1 else 0, "verify_status" to u.verifyStatus,
        "album" to MeRoutes.album(u), "online_status" to ChatRoomRoutes.onlineStatus(u.id).toInt(),
        "label_ids" to u.labels.map { (id, name) -> mapOf("id" to id, "name" to name) },
        "questionList" to u.answers.map { (id, answer) -> mapOf("name" to questions[id], "result" to answer) }
    )

    private fun Backend.Call.user(id: String) = Backend.users[id] ?: refuse("This user does not exist")

    init {
        route("User/checkEmail") {
            if (Backend.userByEmail(p("email")) != null) refuse("This email has already been registered")
            null
        }
        route("User/checkEmailForget") {
            Backend.userByEmail(p("email")) ?: refuse("This email is not registered")
            null
        }
        route("User/forgetPsd") {
            val u = Backend.userByEmail(p("email")) ?: refuse("This email is not registered")
            if (p("password").isEmpty()) refuse("Please enter a new password")
            u.password = p("password")
            null
        }
        route("User/register") {
            if (p("fb_userid").isEmpty() && (p("email").isEmpty() || p("password").isEmpty())) refuse("Email and password are required")
            if (Backend.userByEmail(p("email")) != null) refuse("This email has already been registered")
            if (p("nickname").isEmpty()) refuse("Please enter a user name")
            if (Backend.users.values.any { it.nickname.equals(p("nickname"), true) }) refuse("User name already exists.")
            val u = Backend.newUser()
            u.email = p("email"); u.password = p("password"); u.fbId = p("fb_userid"); u.phone = p("phone")
            u.nickname = p("nickname"); u.photo = avatars.firstOrNull { it["id"] == p("photo") }?.get("img") ?: p("photo")
            u.sex = p("sex"); u.seeking = p("seeking")
            u.sexuality = p("sexuality"); u.age = p("age"); u.height = p("height"); u.ethnicity = p("ethnicity")
            u.introduction = p("introduction"); u.city = p("city"); u.country = p("country"); u.address = p("address")
            u.latitude = p("latitude"); u.longitude = p("longitude")
            p("system_label").split(',').filter { it in labels }.forEach { u.labels[it] = labels.getValue(it) }
            p("user_label").split(',').filter { it.isNotBlank() }.forEach { u.labels["u${u.id}-${u.labels.size}"] = it }
            loginData(u)
        }
        route("User/login") {
            val u = if (p("type") == "5") {
                Backend.users.values.firstOrNull { it.fbId.isNotEmpty() && it.fbId == p("fb_userid") } ?: refuse("Cant Find This FB Account")
            } else {
                val account = p("account")
                Backend.users.values.firstOrNull {
                    when (p("type")) { "1" -> it.email.equals(account, true); "2" -> it.phone == account; else -> it.nickname == account }
                }?.takeIf { it.password == p("password") } ?: refuse("Incorrect account or password")
            }
            if (p("address").isNotEmpty()) u.city = p("address")
            loginData(u)
        }
        route("User/getPic") { avatars }
        route("User/getLabel") { labels.map { (id, name) -> mapOf("id" to id, "name" to name) } }
        route("User/checkLabel") {
            if (p("name").trim().length !in 1..20) refuse("A tag has 1 to 20 characters")
            null
        }
        route("User/questionList") {
            val me = me
            questions.map { (id, name) -> mapOf("id" to id, "name" to name, "answer" to (me.answers[id] ?: "")) }
        }
        route("User/answer") {
            val me = me
            p("string").split(';').map { it.split(',') }
                .filter { it.size == 2 && it[0] in questions && it[1] in setOf("1", "2") }
                .forEach { me.answers[it[0]] = it[1] }
            null
        }
        route("User/verify_photo") {
            if (p("photo").isEmpty()) refuse("Please take a photo")
            me.verifyPhoto = p("photo")
            me.verifyStatus = 2
            null
        }
        route("User/getNum") { mapOf("num" to me.unreadFootprints) }
        route("Me/checkPsd") {
            if (me.password != p("psd")) refuse("The password is incorrect")
            null
        }
        route("Me/changePsd") {
            val me = me
            if (me.password != p("psd")) refuse("The password is incorrect")
            if (p("psdNew").isEmpty()) refuse("Please enter a new password")
            me.password = p("psdNew")
            null
        }
        route("Index/touch") {
            me.lastSeen = System.currentTimeMillis()
            null
        }
        route("Me/getPersonalData") {
            val me = me
            val u = user(p("cuid"))
            if (u != me) HistoryRoutes.viewProfile(me, u)
            profile(u) + mapOf("is_like" to HomeRoutes.relation(me.id, u.id), "cardList" to AdsRoutes.liveCards(u, me))
        }
        // cuid 0 with a groupId: the group's name only.
        route("Me/getSimplePersonalData") {
            me
            val u = if (p("cuid") == "0" && p("groupId").isNotEmpty()) null else user(p("cuid"))
            mapOf("nickname" to u?.nickname, "photo" to u?.photo, "uid" to (u?.id?.toInt() ?: 0), "groupName" to ChatServer.groupName(p("groupId")))
        }
    }
}

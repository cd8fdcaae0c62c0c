// Stands in for the app's own backend (the server behind CatchApi and, for tokens and blocks, the chat
// service's server API): an HTTP server on 127.0.0.1 that speaks the app's wire format. Requests are
// form-encoded POSTs signed with uid/time/sign (base/utils/Encryption.kt); answers are {code, msg, data}
// DES-encoded with the app's key (base/utils/EncryptUtils.kt). State is kept in memory. Each area of the
// API registers its routes in its own object named *Routes in this package; start() loads them all.
package stubs.backend

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object Backend {
    /** A refused request: the app shows msg. Code -2 tells it the session is gone. */
    class Refusal(msg: String, val code: Int = 2) : Exception(msg)

    /** One request: its fields (form and query), its headers, and the caller when logged in. */
    class Call(val params: Map<String, String>, val headers: okhttp3.Headers) {
        fun p(name: String) = params[name] ?: ""

        /** The logged-in caller; a request without a live session is refused with -2. */
        val me: User get() = sessionUser(params) ?: throw Refusal("Your login has expired, please log in again.", -2)
    }

    /** A registered user, as the account routes fill it in. */
    class User(val id: String) {
        var email = ""
        var phone = ""
        var password = ""
        var fbId = ""
        var nickname = ""
        var photo = ""
        var sex = ""
        var seeking = ""
        var sexuality = ""
        var age = ""
        var height = ""
        var ethnicity = ""
        var introduction = ""
        var city = ""
        var country = ""
        var address = ""
        var latitude = ""
        var longitude = ""
        /** label id -> name */
        val labels = LinkedHashMap<String, String>()
        /** question id -> answer ("1" yes, "2" no) */
        val answers = LinkedHashMap<String, String>()
        /** 1 not verified, 2 pending, 3 verified, 4 failed */
        var verifyStatus = 1
        var verifyPhoto = ""
        /** end of VIP, epoch seconds */
        var vipUntil = 0L
        var unreadFootprints = 0
        /** paw (in-app currency) balance */
        var paws = 0
        var lastSeen = 0L
    }

    const val KEY = "YOUR_DES_KEY"
    private const val SALT = "SIGN_SALT_PLACEHOLDER"
    private val gson = Gson()
    private val routes = HashMap<String, Call.() -> Any?>()
    private val rawRoutes = HashSet<String>()
    /** Handlers of requests outside the app's API (the picture storage's PUT/GET), tried first; null passes. */
    val plain = ArrayList<(RecordedRequest) -> MockResponse?>()
    private var server: MockWebServer? = null

    /** Users by id, in order of sign-up. */
    val users = LinkedHashMap<String, User>()
    /** uid -> the token of its live session */
    val sessions = HashMap<String, String>()
    private val areaState = HashMap<String, Any>()
    private var lastUserId = 0

    /**
     * Registers a handler for a path ("User/login"). It returns the data of the answer, or throws
     * Refusal. A raw route's result is the whole answer (the chat server's API has no envelope).
     */
    fun route(path: String, raw: Boolean = false, handler: Call.() -> Any?) {
        // one area answers each path, so each path has one rule set
        check(routes.put(path, handler) == null) { "$path is answered by two areas" }
        if (raw) rawRoutes += path
    }

    fun refuse(msg: String, code: Int = 2): Nothing = throw Refusal(msg, code)

    /** An area's own state, made on first use and dropped by reset(). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> state(key: String, init: () -> T): T = synchronized(this) { areaState.getOrPut(key, init) as T }

    fun newUser(): User = synchronized(this) { User((++lastUserId + 1000).toString()).also { users[it.id] = it } }

    fun userByEmail(email: String) = users.values.firstOrNull { email.isNotEmpty() && it.email.equals(email, true) }

    /** Opens a session for the user, ending any other, and returns its token. */
    fun logIn(user: User): String = UUID.randomUUID().toString().also { sessions[user.id] = it }

    /** Ends the user's session: its next request is refused with -2. */
    fun expire(userId: String) {
        sessions.remove(userId)
    }

    /** The caller: uid with a live session, and the session's token if the request carries one. */
    fun sessionUser(params: Map<String, String>): User? {
        val token = sessions[params["uid"]] ?: return null
        if (!params["token"].isNullOrEmpty() && params["token"] != token) return null
        return users[params["uid"]]
    }

    /**
     * Starts the server once (later calls return the same address), loads the areas' routes and, on
     * each call, points the settings catch.api.url, catch.rong.api.url and catch.oss.url at it. Retrofit reads the
     * first two when first used, ACatchApp the storage one when created: start before both (@BeforeClass).
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            loadAreas()
            server = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = answer(request)
                }
                start(InetAddress.getByName("127.0.0.1"), 0)
            }
        }
        // each Robolectric sandbox (a test class with its own shadows has one) has its own Backend
        System.setProperty("catch.api.url", url())
        System.setProperty("catch.rong.api.url", url())
        System.setProperty("catch.oss.url", url().removeSuffix("/"))
        return url()
    }

    fun url(): String = server!!.url("/").toString()

    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** Forgets every user, session and area state. */
    @Synchronized
    fun reset() {
        users.clear()
        sessions.clear()
        areaState.clear()
        lastUserId = 0
    }

    /** Every *Routes object of this package registers its routes when loaded, in name order. */
    private fun loadAreas() {
        val loader = Backend::class.java.classLoader
        val dir = File(loader.getResource("stubs/backend")!!.toURI())
        dir.list { _, name -> name.endsWith("Routes.class") }!!.sorted().forEach {
            Class.forName("stubs.backend." + it.removeSuffix(".class"), true, loader)
        }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        synchronized(this) { plain.firstNotNullOfOrNull { it(request) } }?.let { return it }
        val url = request.requestUrl!!
        val path = url.encodedPath.trimStart('/')
        val handler = routes[path] ?: return MockResponse().setResponseCode(404)
        val params = HashMap<String, String>()
        url.queryParameterNames.forEach { params[it] = url.queryParameter(it) ?: "" }
        request.body.readUtf8().split('&').filter { '=' in it }.forEach {
            params[decode(it.substringBefore('='))] = decode(it.substringAfter('='))
        }
        val result = synchronized(this) {
            try {
                val time = params["time"]
                if (path !in rawRoutes && (time == null || params["sign"] != md5(time + SALT))) refuse("Bad signature")
                if (!params["token"].isNullOrEmpty() && sessionUser(params) == null) refuse("Your login has expired, please log in again.", -2)
                val data = handler(Call(params, request.headers))
                if (path in rawRoutes) data else mapOf("code" to 0, "msg" to "success", "data" to data)
            } catch (e: Refusal) {
                mapOf("code" to e.code, "msg" to e.message)
            }
        }
        return MockResponse().setBody(encode(gson.toJson(result)))
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** As EncryptUtils reads it: DES/CBC/PKCS5 with the app's key and IV, then Base64. */
    fun encode(json: String): String {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(byteArrayOf(8, 7, 6, 5, 5, 6, 7, 8)))
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.toByteArray()))
    }
}

// Stands in for the chat service's server API (user/getToken.json, user/blacklist/add.json), which the app
// calls through RetrofitFactory1: answers without the {code, msg, data} envelope, as that API gives them,
// signed requests checked, and the work done by the in-process chat server stubs.chat.ChatServer.
package stubs.backend

import stubs.backend.Backend.route
import stubs.chat.ChatServer
import java.security.MessageDigest

object ChatServerRoutes {
    private const val SECRET = "YOUR_APP_SECRET"

    /** The app signs with SHA-1 of secret + Nonce + Timestamp (RetrofitFactory1). */
    private fun Backend.Call.signed(): Boolean {
        // Only Nonce, Timestamp and Signature are checked here. The chat service's server API also
        // requires the App-Key header.
        val expected = MessageDigest.getInstance("SHA-1").digest((SECRET + headers["Nonce"] + headers["Timestamp"]).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return headers["Signature"] == expected
    }

    init {
        route("user/getToken.json", raw = true) {
            when {
                !signed() -> mapOf("code" to 401)
                p("userId").isEmpty() -> mapOf("code" to 1002)
                else -> mapOf("code" to 200, "userId" to p("userId"), "token" to ChatServer.issueToken(p("userId")))
            }
        }
        route("user/blacklist/add.json", raw = true) {
            when {
                !signed() -> mapOf("code" to 401)
                p("userId").isEmpty() || p("blackUserId").isEmpty() -> mapOf("code" to 1002)
                else -> mapOf("code" to 200).also { ChatServer.block(p("userId"), p("blackUserId")) }
            }
        }
    }
}

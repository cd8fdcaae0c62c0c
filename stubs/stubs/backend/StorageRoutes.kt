// Stands in for the app's picture storage (Aliyun OSS, bucket "catch-app"): keeps the files the storage
// client PUTs (on an IP endpoint it names the bucket in the Host header and sends the key as "//key") and
// serves them back by GET at "/key", the path of the public URL the client presigns.
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.security.MessageDigest

object StorageRoutes {
    private fun files() = Backend.state("storage") { HashMap<String, ByteArray>() }

    /** The file stored under the key, if any. */
    fun file(key: String): ByteArray? = files()[key]

    init {
        Backend.plain += { r ->
            val key = r.requestUrl!!.encodedPath.trimStart('/')
            when (r.method) {
                "PUT" -> r.body.readByteArray().let { body ->
                    if (r.getHeader("Authorization")?.startsWith("OSS ") != true) return@let MockResponse().setResponseCode(403)
                    files()[key] = body
                    val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
                    MockResponse().setHeader("ETag", "\"$md5\"").setHeader("x-oss-request-id", md5)
                }
                "GET" -> files()[key]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) }
                else -> null
            }
        }
    }
}

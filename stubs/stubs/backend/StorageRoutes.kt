// Stands in for the app's picture storage (Aliyun OSS, bucket "catch-app"): keeps the files the storage
// client PUTs (on an IP endpoint it names the bucket in the Host header and sends the key as "//key") and
// serves them back by GET at "/key", the path of the public URL the client presigns.
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.security.MessageDigest

object StorageRoutes {
    private fun files() = Backend.state("storage") { HashMap<String, ByteArray>() }

    init {
        Backend.plain += { r ->
            val key = r.requestUrl!!.encodedPath.trimStart('/')
            when (r.method) {
                "PUT" -> if (r.getHeader("Authorization")?.startsWith("OSS ") != true) MockResponse().setResponseCode(403) else {
                    val body = r.body.readByteArray().also { files()[key] = it }
                    val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
                    MockResponse().setHeader("ETag", "\"$md5\"").setHeader("x-oss-request-id", md5)
                }
                "GET" -> files()[key]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) }
                else -> null
            }
        }
    }
}

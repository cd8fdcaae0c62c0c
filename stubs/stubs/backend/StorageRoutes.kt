// Stands in for the app's picture storage (Aliyun OSS, bucket "catch-app"): keeps the files the storage
// client PUTs (on an IP endpoint it names the bucket in the Host header and sends the key as "//key") and
// serves them back by GET at "/key", the path of the public URL the client presigns. It also holds the
// default avatars that User/getPic offers, at "avatar/N.png": plain pictures of one colour each.
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.imageio.ImageIO

object StorageRoutes {
    /** The colours of the default avatars 1 to 4 (AccountRoutes offers 1 and 2 to women, 3 and 4 to men). */
    private val avatarColours = listOf(0xE57399, 0xF4A259, 0x5C8DE6, 0x4DB6AC)

    private fun files() = Backend.state("storage") {
        HashMap<String, ByteArray>().apply { avatarColours.forEachIndexed { i, rgb -> put("avatar/${i + 1}.png", picture(rgb)) } }
    }

    /** A square PNG of one colour. */
    private fun picture(rgb: Int): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 96, 96, IntArray(96 * 96) { rgb }, 0, 96)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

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

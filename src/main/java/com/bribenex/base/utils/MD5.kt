/*
 * Hashes a string's UTF-8 bytes and returns the digest as lowercase hex, two characters per byte.
 */
package com.bribenex.base.utils

import java.security.MessageDigest

object MD5 {
    fun getStringMD5(s: String): String = digest("MD5", s)

    fun sha1(s: String): String = digest("SHA-1", s)

    private fun digest(algorithm: String, s: String) =
        MessageDigest.getInstance(algorithm).digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}

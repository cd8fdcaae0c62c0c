/*
 * Encrypts and decrypts with DES/CBC/PKCS5Padding, using the fixed iv1 vector and a key read from
 * SPUtil under "encrypt_key", and wraps cipher bytes in Base64 for string use. encryptDESString
 * runs encryptDES and then base64EncodeString; decryptDESString runs base64Decode and then the
 * matching decrypt. Both sides therefore need the same stored key before either call.
 */
package com.bribenex.base.utils

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object EncryptUtils {
    @JvmField
    val iv1 = byteArrayOf(8, 7, 6, 5, 5, 6, 7, 8)

    /*
     * 对数据进行加密。
     *
     * @param datasource
     * @return 加密后的数据，失败时返回 null
     */
    fun encryptDES(datasource: ByteArray?): ByteArray? {
        try {
            val zeroIv = IvParameterSpec(iv1)
            // DESKeySpec uses only the first 8 bytes of the stored key and throws if there are
            // fewer; that failure is caught below and turns into a null result.
            val des = DESKeySpec(SPUtil.getString("encrypt_key", "")!!.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(des)
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv)
            return cipher.doFinal(datasource)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    fun decryptDESString(values: String): String? {
        val byteMi = base64Decode(values)
        var decrypted: String? = null
        try {
            val zeroIv = IvParameterSpec(iv1)
            val des = DESKeySpec(SPUtil.getString("encrypt_key", "")!!.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(des)
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
            // A wrong key, bad padding or a byte count that is not a multiple of the 8-byte block
            // makes doFinal throw, so decrypted stays null.
            decrypted = String(cipher.doFinal(byteMi), Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decrypted
    }

    fun encryptDESString(str1: String): String {
        val byteStr = str1.toByteArray()
        return base64EncodeString(EncryptUtils.encryptDES(byteStr))
    }

    fun base64EncodeString(b: ByteArray?): String {
        if (b == null)
            Log.e("bytenull", "bytenull")
        else
            Log.e("byte", "byte$b")
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    fun base64Decode(strings: String): ByteArray {
        try {
            return Base64.decode(strings, Base64.DEFAULT)
        } catch (e: Exception) {
        }
        return ByteArray(2)
    }

}

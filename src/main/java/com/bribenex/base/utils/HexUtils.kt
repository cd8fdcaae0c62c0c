/*
 * Converts between hex strings and byte arrays, two characters per byte, with the high nibble
 * first.
 */
package com.bribenex.base.utils

object HexUtils {
    /**
     * 16进制表示的字符串转换为字节数组
     *
     * @param hexString
     * 16进制表示的字符串
     * @return byte[] 字节数组
     */
    fun hexStringToBytes(hexString: String?): ByteArray? {
        var hexString = hexString ?: return null
        if (hexString == "") {
            return null
        }
        hexString = hexString.toUpperCase()
        // An odd trailing character is ignored: "ABC" gives a length of 1 and the single byte
        // 0xAB.
        val length = hexString.length / 2
        val hexChars = hexString.toCharArray()
        val d = ByteArray(length)
        for (i in 0 until length) {
            val pos = i * 2
            // For example, "7F" gives 7 shl 4 = 0x70, and 0x70 or 0xF gives 0x7F.
            d[i] = (charToByte(hexChars[pos]).toInt() shl 4 or charToByte(hexChars[pos + 1]).toInt()).toByte()
        }
        return d
    }

    fun charToByte(c: Char): Byte {
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    /**
     * 将字节数组转换成16进制字符串
     *
     * @return 为 null 或空数组时返回 null
     */
    fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder("")
        if (src == null || src.size <= 0) {
            return null
        }
        for (b in src) {
            // Masking with 0xFF turns negative bytes positive, so -1 becomes 255 and prints as
            // "ff" instead of the sign-extended "ffffffff".
            val v = b.toInt() and 0xFF
            val hv = Integer.toHexString(v)
            // Values below 16 get a leading zero, e.g. 10 → "0a", so each byte keeps two
            // characters.
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }
}

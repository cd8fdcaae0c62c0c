/*
 * Replaces every right single quotation mark in a string with a plain ASCII apostrophe and keeps
 * all other characters.
 */
package com.quaribex.mcatch.utils

class HalfAngleUtil {

    companion object {
        /**
         * 将字符串中的右单引号’转为半角单引号'
         * @param src 要转的字符串
         * @return String
         */
        @JvmStatic
        fun toHalfAngle(src: String) :String {
            // The character array is a copy, so the input string stays unchanged.
            val cArr = src.toCharArray()
            for (i in cArr.indices) {
                if(cArr[i] == '’')
                cArr[i] = '\''
            }
            return String(cArr)
        }

    }
}

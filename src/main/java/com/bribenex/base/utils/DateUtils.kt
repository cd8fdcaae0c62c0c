package com.bribenex.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val FORMAT_YYMMDD = "yyyy-MM-dd"
    const val FORMAT_YYMMDD2 = "MMM dd, yyyy"
    const val FORMAT_YYMMDD4 = "yyyy/MM/dd HH:mm"
    const val FORMAT_MMHHMMSS = "MM-dd HH:mm:ss"

    /** Formats a time in seconds since the epoch. */
    fun formatDate(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.US).format(Date(time * 1000))

    /** Whole days between two times in milliseconds. */
    fun differentDaysByMillisecond(a: Long, b: Long): Int = (Math.abs(b - a) / (24 * 3600 * 1000)).toInt()

    @JvmStatic
    fun getCurrentTime(): String = formatDate(System.currentTimeMillis() / 1000, FORMAT_MMHHMMSS)
}

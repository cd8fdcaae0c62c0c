/*
 * Checks a phone number by pattern (an optional + followed by 7 to 15 digits only) and parses HTML
 * in legacy mode.
 */
package com.bribenex.base.utils

import android.text.Html
import android.text.Spanned

object StringUtils {
    fun isMobilePhone(s: String): Boolean = s.matches(Regex("^\\+?[0-9]{7,15}$"))

    fun fromHtml(s: String): Spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
}

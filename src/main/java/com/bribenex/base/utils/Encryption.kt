/*
 * Builds a signed parameter map. The caller's block fills its own fields first. Then uid, time in
 * seconds, country code, platform fields and an MD5 sign over the time are added, and they
 * overwrite keys with the same name.
 */
package com.bribenex.base.utils

object Encryption {
    fun encryption(bodyBlock: (MutableMap<String, Any?>.() -> Unit)): Map<String, Any> {
        val hashMap = HashMap<String, Any?>()
        bodyBlock(hashMap)
        hashMap["uid"] = SPUtil.getString("user_id", "0")!!
        val time = System.currentTimeMillis() / 1000
        hashMap["time"] = time
        hashMap["iso_country_code"] = SPUtil.getString("com.catch.country.iso.code", "US")!!
        hashMap["app_platform"] = "catch"
        hashMap["platform_version"] = "1.2.0"
        hashMap["sign"] = MD5.getStringMD5("$time" + "SIGN_SALT_PLACEHOLDER")
        // a null value is left out: the form has no field for it
        return hashMap.filterValues { it != null }.mapValues { it.value!! }
    }

}

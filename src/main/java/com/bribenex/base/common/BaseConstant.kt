package com.bribenex.base.common

import com.alibaba.sdk.android.oss.OSSClient

object BaseConstant {
    /** The shared storage client, set once by the application. */
    @set:JvmName("assignOss")
    var oss: OSSClient? = null

    /**
     * For Java callers; the property setter is renamed assignOss so the two JVM signatures do not
     * clash.
     */
    fun setOss(client: OSSClient) {
        oss = client
    }
}

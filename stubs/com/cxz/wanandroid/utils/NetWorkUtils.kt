// Stands in for the NetWorkUtils helper of an outside library that no registry serves: the network check before each request.
package com.cxz.wanandroid.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

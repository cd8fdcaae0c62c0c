/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.bribenex.base.utils

import android.widget.Toast
import com.bribenex.base.common.BaseApplication

object ToastUtils {
    fun showToast(msg: String) {
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show()
    }
}

package com.bribenex.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingUtils {
    /** Opens this app's page in the system settings (to grant a refused permission). */
    fun startSettingActivity(context: Context) {
        // The package URI picks this app's details page.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}

package com.bribenex.base.widgets.statusbar

import android.app.Activity
import android.view.View

object StatusBarUtils {
    /** Lets the content draw under the status bar; [dark] asks for dark status bar icons. */
    fun setImmersiveStatusBar(activity: Activity, dark: Boolean) {
        // This replaces every flag on the decor view; LIGHT_STATUS_BAR gives dark icons and needs
        // API 23.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or (if (dark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}

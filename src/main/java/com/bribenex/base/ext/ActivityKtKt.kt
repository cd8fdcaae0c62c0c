/*
 * Kotlin extensions that build or start activity intents from a reified type and copy an optional
 * Bundle into the extras, plus one that hides the soft keyboard.
 */
package com.bribenex.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * 获取intent
 */
inline fun <reified T : Activity> Context.getIntent(bundle: Bundle? = null) = Intent(this, T::class.java).apply {
    // A null bundle leaves the intent without extras.
    bundle?.apply { putExtras(this) }
}

/**
 * requireActivity throws when the fragment is not attached, so call these only while it is.
 */
inline fun <reified T : Activity> Fragment.getIntent(bundle: Bundle? = null) = Intent(requireActivity(), T::class.java).apply {
    bundle?.apply { putExtras(this) }
}

inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) =
    startActivity(Intent(this, T::class.java).apply { bundle?.apply { putExtras(this) } })

/**
 * With the default requestCode of -1, Android treats the start as one that returns no result.
 */
inline fun <reified T : Activity> Activity.startActivityForResult(bundle: Bundle? = null, requestCode: Int = -1) =
    startActivityForResult(Intent(this, T::class.java).apply { bundle?.apply { putExtras(this) } }, requestCode)

/**
 * 跳转界面
 */
inline fun <reified T : Activity> Fragment.startActivity(bundle: Bundle? = null) =
    startActivity(Intent(requireActivity(), T::class.java).apply { bundle?.apply { putExtras(this) } })

inline fun <reified T : Activity> Fragment.startActivityForResult(bundle: Bundle? = null, requestCode: Int = -1) =
    startActivityForResult(Intent(requireActivity(), T::class.java).apply { bundle?.apply { putExtras(this) } }, requestCode)

/**
 * Falls back to a new View when nothing has focus.
 */
fun Activity.hideSoftInput() {
    //隐藏软键盘
    val view = this.currentFocus ?: View(this)
    (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/*
 * An image view subclass that takes only a Context and adds nothing.
 */
package com.quaribex.mcatch.widget

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class MapPointerImageView(context: Context) : AppCompatImageView(context) {
}

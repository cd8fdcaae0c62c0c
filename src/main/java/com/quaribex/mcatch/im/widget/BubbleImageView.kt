package com.quaribex.mcatch.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The picture of an image or location row. */
class BubbleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)

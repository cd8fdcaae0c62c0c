package com.quaribex.mcatch.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The send button of the chat input bar. */
class StateButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)

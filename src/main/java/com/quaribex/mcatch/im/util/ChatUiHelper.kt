/*
 * Wires the chat input views through a helper made by with(activity); each bind call returns the
 * helper, so the calls chain. The views are lateinit, so each one a click handler touches must be
 * bound before the first tap, and emojiLayout before bindEmojiData, or Kotlin throws
 * UninitializedPropertyAccessException. bindContentLayout, bindttToSendButton and
 * bindBottomActionBar keep nothing. The add, emoji and voice handlers share bottomLayout and the
 * keyboard through togglePanel, hideBottomLayout and hideSoftInput.
 */
package com.quaribex.mcatch.im.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView

/**
 * Joins the chat input bar: the add and emoji buttons open their panel in the bottom layout (a
 * second tap closes it), the voice icon swaps the text field for the record button, and the emoji
 * panel appends the emoji tapped to the text field.
 */
class ChatUiHelper private constructor(private val activity: Activity) {
    private lateinit var editText: EditText
    private lateinit var bottomLayout: View
    private lateinit var emojiLayout: ViewGroup
    private lateinit var addLayout: View
    private lateinit var audioButton: View

    companion object {
        fun with(activity: Activity) = ChatUiHelper(activity)
    }

    fun bindContentLayout(view: View) = this
    fun bindttToSendButton(view: View) = this
    fun bindBottomActionBar(view: View) = this
    fun bindEditText(view: EditText) = apply { editText = view }
    fun bindBottomLayout(view: View) = apply { bottomLayout = view }
    fun bindEmojiLayout(view: ViewGroup) = apply { emojiLayout = view }
    fun bindAddLayout(view: View) = apply { addLayout = view }
    fun bindAudioBtn(view: View) = apply { audioButton = view }
    fun bindToAddButton(view: View) = apply { view.setOnClickListener { togglePanel(addLayout, emojiLayout) } }
    fun bindToEmojiButton(view: View) = apply { view.setOnClickListener { togglePanel(emojiLayout, addLayout) } }

    fun bindAudioIv(view: View) = apply {
        view.setOnClickListener {
            // A tap while the record button is hidden switches to voice: the record button shows,
            // the text field goes, the bottom layout closes without the keyboard, and the keyboard
            // hides. A second tap restores the field and raises the keyboard on it.
            val toAudio = audioButton.visibility != View.VISIBLE
            audioButton.visibility = if (toAudio) View.VISIBLE else View.GONE
            editText.visibility = if (toAudio) View.GONE else View.VISIBLE
            hideBottomLayout(!toAudio)
            if (toAudio) hideSoftInput()
        }
    }

    fun bindEmojiData() = apply {
        val emojis = "😀 😂 😍 😘 😉 😎 😊 😅 😭 😢 😡 😱 👍 👏 🙏 🔥 🎉 ❤".split(" ")
        emojiLayout.addView(GridView(activity).apply {
            // Six columns lay the 18 emoji out in three rows. Grid position equals list index,
            // which the click listener relies on.
            numColumns = 6
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, emojis)
            setOnItemClickListener { _, _, position, _ -> editText.append(emojis[position]) }
        })
    }

    private fun togglePanel(panel: View, other: View) {
        // A panel counts as open only when it is visible inside a visible bottom layout. If
        // hideBottomLayout closed the layout, the panel stays VISIBLE and the next tap reopens it.
        if (bottomLayout.visibility == View.VISIBLE && panel.visibility == View.VISIBLE) {
            hideBottomLayout(true)
            return
        }
        hideSoftInput()
        other.visibility = View.GONE
        panel.visibility = View.VISIBLE
        bottomLayout.visibility = View.VISIBLE
    }

    fun hideBottomLayout(showSoftInput: Boolean) {
        bottomLayout.visibility = View.GONE
        if (showSoftInput) {
            // The field takes focus first, since the keyboard is shown for the focused view.
            editText.requestFocus()
            inputManager().showSoftInput(editText, 0)
        }
    }

    fun hideSoftInput() {
        inputManager().hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun inputManager() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

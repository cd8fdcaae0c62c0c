package com.quaribex.mcatch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An e-mail field that, once an '@' follows the name, suggests the name with common mail
 * domains, narrowed by what is typed after the '@'.
 */
class EmailAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs) {

    private val suggestions = ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line)

    init {
        // Suggestions appear from the first typed character.
        threshold = 1
        setAdapter(suggestions)
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        val at = text.indexOf('@')
        suggestions.clear()
        if (at > 0) suggestions.addAll(DOMAINS.map { "${text.substring(0, at)}@$it" })
        super.performFiltering(text, keyCode)
    }

    companion object {
        private val DOMAINS = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com")
    }
}

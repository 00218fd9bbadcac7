// Stand-in for the Chat UIKit's search screen (com.hyphenate.easeui), which no registry serves: a screen built in code that searches the signed-in user's conversations or contacts that the UIKit stand-in keeps.
package com.hyphenate.easeui.feature.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.showName
import com.hyphenate.easeui.widget.ChatUIKitTitleBar

/** Search box over conversations or contacts; lists what matches the query. */
class ChatUIKitSearchActivity : AppCompatActivity() {
    private lateinit var result: TextView
    private lateinit var type: ChatUIKitSearchType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra(EXTRA_SEARCH_TYPE)
            ?.let { name -> ChatUIKitSearchType.values().firstOrNull { it.name == name } }
            ?: ChatUIKitSearchType.CONVERSATION
        val pad = (16 * resources.displayMetrics.density).toInt()

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ChatUIKitTitleBar(this).apply {
            title = "Search"
            showBackArrow { finish() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val input = EditText(this).apply {
            hint = if (type == ChatUIKitSearchType.CONVERSATION) "Search conversations" else "Search contacts"
            setSingleLine()
        }
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(pad, pad / 2, pad, pad / 2)
        })
        result = TextView(this).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(result, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showMatches(s?.toString().orEmpty().trim())
            }
        })
    }

    /** The names of the conversations or contacts that hold the query, one a line. */
    private fun showMatches(query: String) {
        if (query.isEmpty()) {
            result.text = ""
            return
        }
        val names = when (type) {
            ChatUIKitSearchType.CONVERSATION -> ChatUIKitClient.getConversations().map { it.showName() }
            ChatUIKitSearchType.SELECT_USER -> ChatUIKitClient.getContacts().map { it.name?.takeIf(String::isNotBlank) ?: it.id }
        }
        result.text = names.filter { it.contains(query, ignoreCase = true) }.joinToString("\n").ifEmpty { "No results" }
    }

    companion object {
        private const val EXTRA_SEARCH_TYPE = "searchType"

        @JvmStatic
        fun actionStart(context: Context, searchType: ChatUIKitSearchType) {
            val intent = Intent(context, ChatUIKitSearchActivity::class.java)
                .putExtra(EXTRA_SEARCH_TYPE, searchType.name)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

package com.galmero.weihai.chat.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstructInput

/**
 * Input field of an instruction: the hint is the field's name, and what the user types is kept
 * in the item's inputText. A recycled row drops the previous item's watcher before binding.
 */
class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val etInput: EditText = itemView.findViewById(R.id.et_input)
    private var watcher: TextWatcher? = null

    fun bind(aiInstructInput: AiInstructInput,
             mInstructContentChangetListener: InstructContentChangerListener?) {
        watcher?.let { etInput.removeTextChangedListener(it) }
        etInput.hint = aiInstructInput.hintText
        etInput.setText(aiInstructInput.inputText)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                aiInstructInput.inputText = s?.toString() ?: ""
                mInstructContentChangetListener?.onInstructContentChange()
            }
        }
        etInput.addTextChangedListener(watcher)
    }
}

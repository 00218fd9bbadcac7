/*
 * Binds one instruction dropdown row. It builds a fresh spinner adapter, restores the previously
 * chosen option, and swaps the spinner background as its popup opens and closes. Each new pick is
 * written back to the AiInstructDropDown. selectedText is read on bind and written on selection,
 * so it carries the choice across rebinds of recycled rows.
 */
package com.galmero.weihai.chat.adapter

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstructDropDown
import com.galmero.weihai.widget.CustomSpinner

class DropdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(aiInstructDropDown: AiInstructDropDown,
             mInstructContentChangetListener: InstructContentChangerListener?) {
        val closedBackground = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.sp_ai_instruct_bg
        )
        val openedBackground = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.sp_ai_instruct_bg_stroke
        )
        val sp=itemView.findViewById<CustomSpinner>(R.id.sp)
          val adapter = AiInstructSpAdapter(itemView.context, aiInstructDropDown.options,sp)
        sp.adapter = adapter
        // Options are matched by their string form. When none equals selectedText, the index is -1
        // and the spinner keeps its default position.
        val savedIndex = aiInstructDropDown.options.indexOfFirst { it.toString() == aiInstructDropDown.selectedText }
        if (savedIndex >= 0) {
            sp.setSelection(savedIndex, false)
        }

        sp.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                sp.background = openedBackground
            }

            override fun onSpinnerClosed() {
                sp.background = closedBackground
            }
        })
        sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // selectedText is updated before the callback fires, so the listener sees the new
                // value.
                aiInstructDropDown.selectedText = parent?.getItemAtPosition(position).toString()
                mInstructContentChangetListener?.onInstructContentChange()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 什么也不做
            }
        }
    }

}

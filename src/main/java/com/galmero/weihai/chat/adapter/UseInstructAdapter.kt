/*
 * Shows a fixed list of instruction items in a RecyclerView, using one of three holders chosen by
 * each item's runtime class. getItemViewType maps the item class to a view type code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the item back
 * to its class and binds it. Input and dropdown holders also receive the content-change listener.
 * Each bind passes whatever listener is set at that moment, which is null until
 * setInstructContentChangetListener is called.
 */
package com.galmero.weihai.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstructDropDown
import com.galmero.weihai.chat.message.model.AiInstructInput
import com.galmero.weihai.chat.message.model.AiInstructItem
import com.galmero.weihai.chat.message.model.AiInstructText

class UseInstructAdapter(private val items: List<AiInstructItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes link getItemViewType to onCreateViewHolder, so both methods must use the same
     * values.
     */
    companion object {
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_INPUT = 1
        private const val VIEW_TYPE_DROPDOWN = 2
    }

    /**
     * Holds null until the setter is called, and holders bound before then receive null.
     */
    private var mInstructContentChangetListener: InstructContentChangerListener? = null

    fun setInstructContentChangetListener(instructContentChangetListener: InstructContentChangerListener){
        this.mInstructContentChangetListener = instructContentChangetListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_instruct_text, parent, false)
                TextViewHolder(view)
            }
            VIEW_TYPE_INPUT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_instruct_input, parent, false)
                InputViewHolder(view)
            }
            VIEW_TYPE_DROPDOWN -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_instruct_dropdown, parent, false)
                DropdownViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts are safe only because getItemViewType chose this holder from the same item's
        // class; a holder and item that do not match would throw ClassCastException.
        when (holder) {
            is TextViewHolder -> holder.bind(item as AiInstructText)
            is InputViewHolder -> holder.bind(item as AiInstructInput,mInstructContentChangetListener)
            is DropdownViewHolder -> holder.bind(item as AiInstructDropDown,mInstructContentChangetListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item that is none of the three classes throws here, before any holder is created.
        return when (items[position]) {
            is AiInstructText -> VIEW_TYPE_TEXT
            is AiInstructInput -> VIEW_TYPE_INPUT
            is AiInstructDropDown -> VIEW_TYPE_DROPDOWN
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the list given to the constructor, not a copy.
     */
    fun getData(): List<AiInstructItem> = items
}

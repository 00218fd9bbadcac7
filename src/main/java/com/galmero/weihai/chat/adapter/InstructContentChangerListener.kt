/*
 * Callback that DropdownViewHolder invokes right after storing a newly chosen dropdown option.
 */
package com.galmero.weihai.chat.adapter

interface InstructContentChangerListener  {
    fun onInstructContentChange()
}

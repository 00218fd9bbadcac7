/*
 * Shows a list of plain strings, one row per string.
 */
package com.galmero.weihai.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R

/**
 * One log line per row.
 */
class LogAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_log) {
    /**
     * Runs for each bound row and puts the string into tv_text as it is.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}

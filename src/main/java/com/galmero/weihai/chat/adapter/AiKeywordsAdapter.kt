/*
 * RecyclerView adapter that shows each keyword string in its own row, one row per list entry.
 */
package com.galmero.weihai.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R

/**
 * items is fixed at construction and getData returns that same list. If the caller changes a
 * mutable list behind it, the caller must notify the adapter.
 */
class AiKeywordsAdapter(private val items: List<String>) : RecyclerView.Adapter<AiKeywordsAdapter.KeywordsViewHolder>() {

    // ViewHolder 用于缓存 item 的视图
    class KeywordsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 在这里绑定数据至视图
        fun bind(text : String) {
            // 获取 TextView 引用
            val stv_keyword = itemView.findViewById<TextView>(R.id.stv_content)
            // 设置数据
            stv_keyword.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordsViewHolder {
        // 创建 Item 的 View
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_reason_keyword, parent, false)

        // 创建 ViewHolder 对象
        return KeywordsViewHolder(itemView)
    }

    /**
     * bind looks up the TextView on every call instead of caching it in the holder.
     */
    override fun onBindViewHolder(holder: KeywordsViewHolder, position: Int) {
        // 绑定数据至 ViewHolder
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        // 返回数据集合的数据个数
        return items.size
    }

    fun getData():List<String>{
        return this.items
    }
}

/*
 * Shows a strip of letters where at most one is highlighted. The highlight lives in each Letter's
 * isSelected flag, and the click handler changes that flag on the caller's list objects before
 * redrawing everything.
 */
package com.galmero.weihai.work.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.R
import com.galmero.weihai.bean.Letter

class LetterAdapter(private val letterList: List<Letter>, private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<LetterAdapter.AlphabetViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(letter: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_letter, parent, false)
        return AlphabetViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        val letter = letterList[position]
        holder.bind(letter, position)
    }

    override fun getItemCount(): Int {
        return letterList.size
    }

    inner class AlphabetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val letterTextView: TextView = itemView.findViewById(R.id.tv_letter)

        /**
         * Both branches set the background and the text colour, so a recycled view never keeps the
         * look of a previously bound letter.
         */
        fun bind(item: Letter, position: Int) {
            letterTextView.text = item.text
            if (item.isSelected) {
                itemView.setBackgroundResource(R.drawable.letter_bg) // 设置选中背景资源
                letterTextView.setTextColor(Color.WHITE) // 设置字母颜色为白色
            } else {
                itemView.background = null // 清除背景颜色
                letterTextView.setTextColor(Color.parseColor("#7a7a7a")) // 恢复为灰色字母
            }

            // The listener is told first, and only then is the selection moved. Position is the
            // value captured at bind time; the full refresh that follows rebinds every row, so
            // each row gets a fresh position.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(item.text)
                // 更新列表数据，并更新所有item的颜色
                for (letter in letterList) {
                    letter.isSelected = false
                }
                letterList[position].isSelected = true // 设置当前点击的item为被选中状态
                notifyDataSetChanged()
            }
        }
    }
}

/*
 * Splits the recommended questions into pages of four, with one horizontal RecyclerView item per
 * page. Each bind clears the page's column and builds a new TextView for each question on that
 * page.
 */
package com.galmero.weihai.chat.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.RecommendData

class AiGuidAdapter(private val questions: List<RecommendData>): RecyclerView.Adapter<AiGuidHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiGuidHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_guid,parent,false)
        return AiGuidHolder(view)
    }

    override fun getItemCount(): Int {
        // This is ceiling division: 9 questions give (9+3)/4 = 3 pages, 8 give 2, and 0 give no
        // pages.
        return (questions.size + 3) / 4
    }

    override fun onBindViewHolder(holder: AiGuidHolder, position: Int) {
        // The tips header appears only when there is a single page, and only on that page.
        if (position == 0 && itemCount <= 1){
            holder.viewTips.visibility = View.VISIBLE
            holder.tvTips.text = "您可以这样问我"
        } else {
            holder.viewTips.visibility = View.GONE
        }

        // 每页最多显示 4 个问题，最后一页取剩余部分
        val startIndex = position * 4
        val endIndex = (position + 1) * 4
        // With 9 questions, page 2 has startIndex 8 and endIndex 12, so it takes subList(8, 9).
        val chunk = if (questions.size < endIndex) {
            questions.subList(startIndex, questions.size)
        } else {
            questions.subList(startIndex, endIndex)
        }
        // Cleared first because a recycled holder still contains the rows of the page it showed
        // before.
        holder.llContent.removeAllViews()
        chunk.forEach {
            val tvQuestion = TextView(holder.itemView.context)
            tvQuestion.text = it.question
            tvQuestion.textSize = 14f
            tvQuestion.setTextColor(Color.parseColor("#0D0E25"))
            // These padding values are raw pixels, not dp.
            tvQuestion.setPadding(17, 10, 17, 10)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tvQuestion.layoutParams = layoutParams
            holder.llContent.addView(tvQuestion)
        }
    }
}

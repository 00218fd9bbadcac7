/*
 * Stores the view lookups for one page of guide questions, so that AiGuidAdapter can toggle the
 * tips header and refill the question column on each bind without searching the views again.
 */
package com.galmero.weihai.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galmero.weihai.R

class AiGuidHolder(view: View): RecyclerView.ViewHolder(view) {
    val viewTips : View = view.findViewById(R.id.view_tips)
    var tvTips : TextView = view.findViewById(R.id.tv_tips)

    var ivRefresh : ImageView = view.findViewById(R.id.iv_refresh)

    val llContent: LinearLayout = view.findViewById(R.id.ll_content)
}

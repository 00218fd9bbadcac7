/*
 * Inflates a fixed layout into itself and sets one label to translated text. Unlike
 * InstructEmptyView, it takes no ids and sets up no click action.
 */
package com.galmero.weihai

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.weihai.ext.translate

class RecommendInstructEmptyView(context: Context) :
    LinearLayout(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {

        LayoutInflater.from(context).inflate(R.layout.layout_recommend_instruct_empty, this)

        findViewById<TextView>(R.id.tv_noInstructForEmpty).text =
            translate("当前没有指令")

    }
}

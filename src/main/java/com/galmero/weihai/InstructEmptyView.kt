/*
 * Inflates a fixed layout into itself and fills two labels with translated text. One row, when
 * tapped, opens CreateInstructActivity carrying the id and tenant this view was built with.
 */
package com.galmero.weihai

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galmero.weihai.chat.CreateInstructActivity
import com.galmero.weihai.ext.translate

/**
 * @Description 指令为空时的占位View
 */
class InstructEmptyView(context: Context, val mId: Long, val tenantId: Long) :
    LinearLayout(context) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {

        // Attaching to this makes the inflated views children of this LinearLayout, so the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_instruct_empty, this)

        findViewById<TextView>(R.id.tv_noInstructForEmpty).text =
            "${translate("当前没有指令")}，"
        findViewById<TextView>(R.id.tv_createInstructForEmpty).text =
            translate("创建指令")
        findViewById<LinearLayout>(R.id.ll_createInstruct).setOnClickListener {
            val intent = Intent(context, CreateInstructActivity::class.java).apply {
                putExtra("id", mId)
                putExtra("tenantId", tenantId)
            }
            (context as AppCompatActivity).startActivityForResult(
                intent,
                10001
            )
        }

    }
}

/*
 * Shows a bottom sheet that asks whether to mark every message as read, colored with the current
 * decoration theme. initPopupContent fills in the translated texts and builds both button
 * backgrounds from mThemeColor. onCreate wires the clicks: the confirm button runs callback, while
 * the cancel button and the close icon dismiss the sheet.
 */
package com.galmero.weihai.message

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

/**
 * @description：已读弹窗
 */
class ReadAllPop(context: Context, val callback: () -> Unit) : BottomPopupView(context) {
    /**
     * Read once when the popup object is built, then used by both buttons in initPopupContent.
     */
    var mThemeColor: Int = DecorationManager.getCurrentWithDef()
    override fun getImplLayoutId(): Int {
        return R.layout.layout_read_all
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val readAll = findViewById<ShapeTextView>(R.id.tv_read_all)
        readAll.text = translate("标为已读")
        // The confirm button gets a solid theme-colored fill, and intoBackground applies the
        // builder's settings to the view.
        readAll.shapeDrawableBuilder.apply {
            solidColor = mThemeColor
            intoBackground()
        }

        val cancel = findViewById<ShapeTextView>(R.id.tv_cancel)
        cancel.text = translate("取消")
        cancel.setTextColor(mThemeColor)

        // Cancel is the outlined counterpart: a 1 dp stroke in the theme color over white, with
        // its text in the same color.
        cancel.shapeDrawableBuilder.apply {
            strokeSize = DisplayUtil.dpToPx(1)
            strokeColor = mThemeColor
            solidColor = Color.WHITE
            intoBackground()
        }

        findViewById<TextView>(R.id.title1).text = translate("全部已读")
        findViewById<TextView>(R.id.title2).text =
            translate("是否将所有消息标记为已读状态")
    }

    override fun onCreate() {
        super.onCreate()
        // Closing the sheet after confirming is left to callback, because this listener does not
        // call dismiss.
        findViewById<TextView>(R.id.tv_read_all).setOnClickListener {
            callback.invoke()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

    }
}

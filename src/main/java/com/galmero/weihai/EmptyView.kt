/*
 * Builds an empty-state panel by inflating one of two layouts into this LinearLayout, chosen by
 * isShowMore, and showing the tip text. Each setter looks up its child view by id on every call
 * and changes the icon, text, background, bottom margin, the more link or the action button. The
 * action button starts hidden and shows only after setBtnInfo. The more link is visible only when
 * isShowMore is true.
 */
package com.galmero.weihai

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf

/**
 * @Description:
 * 空数据布局
 */
class EmptyView(
    context: Context,
    val tip: String,
    val isShowMore: Boolean = false
) : LinearLayout(context) {
    init {
        initView(context)
    }

    /**
     * Both layouts must hold views with ids tv_empty, moreTv and tv_subscribe, because initView
     * looks up all three right after inflating.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(if (isShowMore) R.layout.layout_empty2 else R.layout.layout_empty, this)
        findViewById<TextView>(R.id.tv_empty).text = tip

        val moreTv = findViewById<View>(R.id.moreTv)
        moreTv.visibleIf(isShowMore)

        findViewById<View>(R.id.tv_subscribe).gone()
    }

    fun setIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.iv_icon).setImageResource(resId)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tv_empty).text = text
    }

    fun setSpan(span: SpannableStringBuilder) {
        findViewById<TextView>(R.id.tv_empty).text = span
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so callers
     * must pass a valid colour string.
     */
    fun setBackground(colorString: String) {
        val rootView = findViewById<ConstraintLayout>(R.id.root_empty)
        rootView.setBackgroundColor(Color.parseColor(colorString))
    }

    fun setBackground(color: Int) {
        val rootView = findViewById<ConstraintLayout>(R.id.root_empty)
        rootView.setBackgroundColor(color)
    }

    fun setMarginBottom(marginBottomValue: Int) {
        val emptyLayout = findViewById<LinearLayout>(R.id.ll_empty)
        // The cast requires ll_empty to sit directly in a ConstraintLayout, or a
        // ClassCastException is thrown. The value goes through ConvertUtils.dp2px before it
        // becomes the margin, and reassigning layoutParams makes the view lay out again.
        var params = emptyLayout.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = ConvertUtils.dp2px(marginBottomValue)
        emptyLayout.layoutParams = params
    }

    fun setOnMoreClickListener(listener: OnClickListener) {
        findViewById<TextView>(R.id.moreTv).setOnClickListener(listener)
    }

    fun setMoreTvText(str: String) {
        findViewById<TextView>(R.id.moreTv).text = str
    }

    fun setBtnInfo(str: String, listener: OnClickListener) {
        val btn = findViewById<ShapeTextView>(R.id.tv_subscribe)
        btn.visible()
        btn.text = str
        btn.setOnClickListener(listener)
    }
}

package com.galmero.weihai.widget.wave

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.databinding.ViewTagTextBinding
import com.galmero.weihai.ext.visibleIf

/**
 * One tab of a segmented tab bar: the label and, after it, a thin separator to the next tab.
 * Selecting the tab selects the label too, so a selector background/text colour follows it.
 */
class TagText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTagTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setItemText(text: CharSequence?) {
        binding.tvItem.text = text ?: ""
    }

    /** Shows the separator after the label (hidden on the last tab). */
    fun showTagView(show: Boolean) {
        binding.tvTagView.visibleIf(show)
    }

    fun setTextBackgroundResource(resId: Int) {
        binding.tvItem.setBackgroundResource(resId)
    }

    /**
     * Compound drawables around the label at their own sizes (e.g. an arrow on the right).
     */
    fun setDrawablesBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        listOf(left, top, right, bottom).forEach { it?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        binding.tvItem.setCompoundDrawables(left, top, right, bottom)
        binding.tvItem.compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.tvItem.isSelected = selected
    }
}

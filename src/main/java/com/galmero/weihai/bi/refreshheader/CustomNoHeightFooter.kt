package com.galmero.weihai.bi.refreshheader

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer that shows nothing and takes no room: the list loads its next page without a
 * visible footer, and the list moves back at once when loading ends.
 */
class CustomNoHeightFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        minimumHeight = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0)
    }

    /** No finishing animation to wait for. */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0
}

/*
 * Footer view for the SmartRefreshLayout load-more gesture, built from the custom_header layout
 * with a status text, an arrow and a progress bar. The refresh layout calls onStateChanged on each
 * state change, and the footer sets the translated status text and shows either the arrow or the
 * progress bar to match. Drag progress passed to onMoving is ignored, so only state transitions
 * change what is shown.
 */
package com.galmero.weihai.bi.refreshheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate

class CustomFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * Nullable because findViewById returns null when the layout lacks the id; every use goes
     * through ?. so a missing view is skipped.
     */
    private var tvStatus: TextView? = null
    private var ivArrow: ImageView? = null
    private var progressBar: ProgressBar? = null

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.custom_header, this, true)

        tvStatus = findViewById(R.id.tv_status)
        ivArrow = findViewById(R.id.iv_arrow)
        progressBar = findViewById(R.id.progressBar)

    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None, RefreshState.PullUpToLoad -> {
                tvStatus?.text = translate("上拉加载")
                ivArrow?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                // Turns the arrow to 180 degrees; ViewPropertyAnimator starts on its own on the
                // next frame, so no start() call is needed here.
                ivArrow?.animate()?.rotation(180f)
            }

            RefreshState.Loading, RefreshState.LoadReleased -> {
                tvStatus?.text = translate("正在加载...")
                ivArrow?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            // Unlike the idle state, the arrow's rotation is left as it was.
            RefreshState.ReleaseToLoad->{
                tvStatus?.text = translate("松开加载")
                ivArrow?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            }

            else -> {

            }
        }
    }

    /**
     * Returns the SimpleComponent result unchanged.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }
}

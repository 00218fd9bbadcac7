/*
 * Header view for SmartRefreshLayout pull-to-refresh, using the same custom_header layout as the
 * footer. The refresh layout reports each state change to onStateChanged, which sets the
 * translated status text and shows either the arrow or the progress bar. The arrow is turned
 * through animateArrow: 0 while pulling and 180 once releasing would start a refresh, so crossing
 * that threshold flips it over 200 ms. Drag offsets passed to onMoving are ignored.
 */
package com.galmero.weihai.bi.refreshheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate

class CustomHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Nullable because findViewById may not find the id; all uses are ?. calls, so a missing view
     * is skipped.
     */
    private var tvStatus: TextView? = null
    private var ivArrow: ImageView? = null
    private var progressBar: ProgressBar? = null

    init {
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
            RefreshState.PullDownToRefresh->{
                tvStatus?.text = translate("下拉刷新")
                ivArrow?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                animateArrow(0f)
            }
            RefreshState.ReleaseToRefresh->{
                tvStatus?.text = translate("松开刷新")
                ivArrow?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
                animateArrow(180f)
            }
            // The arrow is hidden here without resetting its rotation, so the next pull calls
            // animateArrow(0f) to bring it back.
            RefreshState.Refreshing,  RefreshState.RefreshReleased,RefreshState.None->{
                tvStatus?.text = translate("正在刷新")
                ivArrow?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    /**
     * Animates from the current angle, so calling it with the angle already set changes nothing
     * visible.
     */
    private fun animateArrow(rotation: Float) {
        ivArrow?.animate()?.rotation(rotation)?.setDuration(200)?.start()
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

/*
 * A SmartRefreshLayout header that shows an arrow and a text hint; when isOpenSecondFloor is set,
 * the hint invites pulling further than a normal refresh. onMoving runs on every drag frame and
 * re-tints the arrow and text by drag percent. onStateChanged switches the text and the arrow
 * visibility for each refresh state. Both write to the same two views, so whichever callback ran
 * last decides what is on screen.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.galmero.weihai.R
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf

class HomeRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    private val TAG = "HomeRefreshHeader"

    private var curOffset = 0
    /**
     * Gates the hint update in onMoving so it is applied on a frame entering the 1.6–2.5 percent
     * band and cleared on the next frame.
     */
    private var isSetting = false
    /**
     * Public switch read by both callbacks; when it is false, the pull states show plain refresh
     * text and the arrow follows visibleIf(false).
     */
    var isOpenSecondFloor = true

    private val ivHeader: ImageView
    private val headText: TextView

    init {
        val root = inflate(context, R.layout.layout_home_refresh_header, this)
        this.ivHeader = root.findViewById(R.id.iv_refreshArrow)
        this.headText = root.findViewById(R.id.tv_refreshText)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        curOffset = offset
        Log.i(
            TAG,
            "isDragging= $isDragging percent= $percent offset= $offset height= $height maxDragHeight= $maxDragHeight"
        )
        if (isOpenSecondFloor) {
            // Trace: percent 2.0 with isSetting false sets the text. At 2.1 the test fails only
            // because isSetting is true, so the else branch resets it, and at 2.2 the text is set
            // again. Within the band the text is therefore re-applied on alternate frames.
            if (percent >= 1.6f && percent < 2.5f && !isSetting) {
                isSetting = true
                headText.visible()
                ivHeader.visible()
                headText.text = "松手刷新，继续下拉进二楼".translate()
            } else {
                isSetting = false
            }
        }
        // This runs whatever isOpenSecondFloor is. Beyond 2.8 the arrow and text take #7A81A8; at
        // 2.8 or below they are white.
        if (percent > 2.8) {
            ivHeader.drawable.colorFilter =
                PorterDuffColorFilter(Color.parseColor("#7A81A8"), PorterDuff.Mode.SRC_IN)
            headText.setTextColor(Color.parseColor("#7A81A8"))
        } else {
            ivHeader.drawable.colorFilter =
                PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
            headText.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // None shares this branch, so once a refresh ends the header shows the pull hint
            // again.
            RefreshState.PullDownToRefresh, RefreshState.None -> {
                headText.visible()
                ivHeader.visibleIf(isOpenSecondFloor)
                headText.text =
                    if (isOpenSecondFloor) "松手刷新，继续下拉进二楼".translate() else "下拉刷新".translate()
            }
            // During a refresh the arrow is hidden and only the refreshing text remains.
            RefreshState.RefreshReleased,
            RefreshState.Refreshing -> {
                headText.visible()
                ivHeader.gone()
                headText.text = "正在刷新".translate()
            }
            RefreshState.ReleaseToRefresh -> {
                headText.visible()
                ivHeader.visibleIf(isOpenSecondFloor)
                headText.text =
                    if (isOpenSecondFloor) "松手刷新，继续下拉进二楼".translate() else "松手刷新".translate()
            }
            RefreshState.Loading -> {
                ivHeader.gone()
            }
            else -> {
            }
        }
    }

    /**
     * Returns 0 milliseconds, so the layout closes the header with no extra hold after finishing.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }
}

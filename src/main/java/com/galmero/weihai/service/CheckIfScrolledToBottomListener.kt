package com.galmero.weihai.service

import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.utils.KLog

/**
 * 课件滚动监听 : 记录课件是否已滑动到底部
 */
internal class CheckIfScrolledToBottomListener : DWebView.OnWebScrollChangeListener {

    /** True once the page has been scrolled to its end. */
    var isBottom = false
        private set

    override fun onScrollChanged(webView: DWebView, left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        // The content height is in CSS pixels; scale turns it into view pixels.
        val contentHeight = webView.contentHeight * webView.resources.displayMetrics.density
        val bottom = top + webView.height >= contentHeight - 1
        if (bottom && !isBottom) KLog.e("CourseWareWeb", "已滑动到底部")
        if (bottom) isBottom = true
    }
}

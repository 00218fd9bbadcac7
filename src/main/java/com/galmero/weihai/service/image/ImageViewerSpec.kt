package com.galmero.weihai.service.image

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo

/**
 * What ImageViewerActivity shows: the images (urls, files, or ImageDataSource wrappers), the page
 * to open on, and whether the page indicator and the download button appear.
 */
object ImageViewerSpec {
    var listData: List<Any?> = emptyList()
    var position: Int = 0
    var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    var showIndicator: Boolean = true
    var showDownLoad: Boolean = false
    var imageLoader: ImageLoader = GlideImageLoader()

    /** Opens the viewer on [list] at [position]. */
    @JvmStatic
    fun start(
        context: Context,
        list: List<Any?>,
        position: Int = 0,
        showIndicator: Boolean = true,
        showDownLoad: Boolean = false
    ) {
        listData = list
        this.position = position
        this.showIndicator = showIndicator
        this.showDownLoad = showDownLoad
        context.startActivity(Intent(context, ImageViewerActivity::class.java))
    }
}

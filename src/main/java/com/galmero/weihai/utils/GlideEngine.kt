/*
 * Shows the picture selector's images through Glide, with one shared instance handed out by
 * createGlideEngine. Every entry point first asks canLoad, which turns away a null context and an
 * Activity that is finishing or destroyed; only after that check is context!! dereferenced. Full
 * images load at source size or within given bounds. Album covers and grid cells both go through
 * loadThumbnail, which gives a 180 by 180 centre crop. pauseRequests and resumeRequests pass
 * straight to Glide's request manager for that context.
 */
package com.galmero.weihai.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.engine.ImageEngine

/**
 * Glide loader for the picture selector's own preview: full images keep their size, album covers
 * and grid cells are centre-cropped thumbnails. Loads for a finished activity are skipped.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!canLoad(context) || imageView == null) return
        Glide.with(context!!).load(url).into(imageView)
    }

    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!canLoad(context) || imageView == null) return
        // Each non-positive bound becomes Target.SIZE_ORIGINAL, so that side is requested at
        // source size; for example (0, 400) leaves the width unbounded and caps the height at 400.
        Glide.with(context!!).load(url)
            .override(if (maxWidth > 0) maxWidth else Target.SIZE_ORIGINAL, if (maxHeight > 0) maxHeight else Target.SIZE_ORIGINAL)
            .into(imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        loadThumbnail(context, url, imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        loadThumbnail(context, url, imageView)
    }

    override fun pauseRequests(context: Context?) {
        if (canLoad(context)) Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (canLoad(context)) Glide.with(context!!).resumeRequests()
    }

    private fun loadThumbnail(context: Context?, url: String?, imageView: ImageView?) {
        if (!canLoad(context) || imageView == null) return
        Glide.with(context!!).load(url).override(THUMB_SIZE, THUMB_SIZE).transform(CenterCrop()).into(imageView)
    }

    private fun canLoad(context: Context?): Boolean {
        if (context == null) return false
        // A Context that is not an Activity, such as the application context, has no lifecycle to
        // check here and is always allowed.
        val activity = context as? android.app.Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    companion object {
        private const val THUMB_SIZE = 180
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}

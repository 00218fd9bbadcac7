/*
 * Implements the com.luck.picture.lib ImageEngine so the selector's image loads go through
 * GlideUtils.showImage; the sized loadImage variant does not pass on maxWidth or maxHeight, and
 * album cover and grid loads make the same call with the same arguments.
 */
package com.galmero.weihai.config

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.engine.ImageEngine
import com.galmero.weihai.utils.GlideUtils

class GlideEngine : ImageEngine {


    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {

    }

    override fun loadImage(context: Context?, imageView: ImageView?, url: String, maxWidth: Int, maxHeight: Int) {
        GlideUtils.showImage(context,url,imageView)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        GlideUtils.showImage(context,url,imageView)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        GlideUtils.showImage(context,url,imageView)
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }
}

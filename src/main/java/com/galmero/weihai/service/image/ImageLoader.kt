/*
 * Declares the image-loading contract; callers may omit the placeholder and error drawables, which
 * default to null.
 */
package com.galmero.weihai.service.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {
    // 加载图片
    fun loadImage(
        imageView: ImageView,
        model: Any?,
        placeholderDrawable: Drawable? = null, // 占位图（加载中显示）
        errorDrawable: Drawable? = null // 错误图（加载失败显示）
    )


}

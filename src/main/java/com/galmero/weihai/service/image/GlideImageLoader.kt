/*
 * Loads images into an ImageView with Glide, unwrapping any ImageDataSource model into its
 * underlying source first.
 */
package com.galmero.weihai.service.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader : ImageLoader {
    override fun loadImage(
        imageView: ImageView,
        model: Any?,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?
    ) {

        if (model is ImageDataSource) {
            // The call is recursive, so a source that returns another ImageDataSource is unwrapped
            // again until a plain model reaches Glide.
            loadImage(imageView, model.getDataSource(), placeholderDrawable, errorDrawable)
        } else {
            Glide.with(imageView)
                .load(model)
                .placeholder(placeholderDrawable)
                .error(errorDrawable)
                .into(imageView)
        }

    }

}

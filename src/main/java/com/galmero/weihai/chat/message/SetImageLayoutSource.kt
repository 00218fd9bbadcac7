/*
 * Loads imageSrc into the view with Glide, rounding the corners only when baseConf.borderRadius is
 * a non-zero number of dp.
 */
package com.galmero.weihai.chat.message

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.shape.view.ShapeImageView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.utils.GlideUtils

suspend fun setImageLayoutSource(
    baseConf: PropBaseConf, context: Context, imageSrc: String, shapeImageView: ShapeImageView
) {

    // "none" is checked first, so toFloat() never sees it. A radius of zero also loads without
    // rounding.
    if (baseConf.borderRadius == "none" || baseConf.borderRadius.toFloat() == 0f) {
        GlideUtils.showImage(context, imageSrc, shapeImageView)
    } else {
        // A value like "8" gets here and is converted from dp to pixels; any non-numeric string
        // other than "none" throws NumberFormatException at the toFloat call above.
        val requestOptions = RequestOptions().transform(
            RoundedCorners(ConvertUtils.dp2px(baseConf.borderRadius.toFloat()))
        )
        Glide.with(context).load(imageSrc).apply(requestOptions).into(shapeImageView)
    }
}

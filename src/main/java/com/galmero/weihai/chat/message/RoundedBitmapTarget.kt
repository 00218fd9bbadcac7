package com.galmero.weihai.chat.message

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galmero.commonlib.utils.ConvertUtils

/**
 * 圆角位图目标
 *
 * 加载 Bitmap → 创建 RoundedBitmapDrawable → 设置圆角半径 → 显示到 ImageView。
 *
 * @param helper 父 helper，用于访问 ctx
 * @param borderRadius 圆角半径（dp）
 * @param holder 目标 ViewHolder
 */
private class RoundedBitmapTarget(
    private val helper: MaterialCenterParseHelper,
    private val borderRadius: String,
    private val holder: MaterialCenterParseHelper.ImageAdapter.BannerViewHolder?,
) : SimpleTarget<Bitmap?>() {

    /**
     * borderRadius must parse as a float or toFloat throws. The value is dp and becomes pixels, so
     * "8" gives eight density-independent pixels.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        val roundedDrawable = RoundedBitmapDrawableFactory.create(helper.ctx.resources, resource)
        roundedDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat()).toFloat()
        // holder must be non-null by the time loading finishes, otherwise this line throws.
        holder!!.imageView.setImageDrawable(roundedDrawable)
    }
}

/*
 * Rounds the four corners of a Glide image independently, each with its own radius. transform
 * first stretches the source to exactly outWidth by outHeight, so the aspect ratio can change. It
 * then paints that bitmap through a shader into a new transparent bitmap, clipped to a
 * rounded-rectangle path. updateDiskCacheKey puts all four radii into the cache key.
 */
package com.galmero.weihai.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 自定义圆角 Bitmap 转换
 */
class CustomRoundedCornersTransform(
	private val topLeft: Float,
	private val topRight: Float,
	private val bottomLeft: Float,
	private val bottomRight: Float
) : BitmapTransformation() {
	
	override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
		val scaledBitmap = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
		
		// 创建新的 Bitmap
		val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(output)
		
		val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			// 使用 BitmapShader 填充
			shader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
		}
		
		// 创建圆角路径
		val path = Path()
		// The radii array runs clockwise from top-left (top-left, top-right, bottom-right,
		// bottom-left), with an x and y radius per corner, so the bottom two constructor values
		// are swapped here; radii 16,16,0,0 round only the top.
		path.addRoundRect(
			RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()),
			floatArrayOf(
				topLeft, topLeft,  // 左上角
				topRight, topRight,  // 右上角
				bottomRight, bottomRight,  // 右下角
				bottomLeft, bottomLeft // 左下角
			),
			Path.Direction.CW
		)
		
		// 绘制到 Bitmap 上
		canvas.drawPath(path, paint)
		// Pixels outside the path are never drawn, so they stay transparent in the ARGB_8888
		// output.
		return output
	}
	
	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		// Each radius is part of the string, so for example 16.0 versus 8.0 yields separate
		// disk-cache entries.
		val data = "CustomRoundedCornersTransform($topLeft,$topRight,$bottomLeft,$bottomRight)"
		messageDigest.update(data.toByteArray(Charsets.UTF_8))
	}
}

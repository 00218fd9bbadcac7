/*
 * Shows a screenshot's path as text and a copy of the image framed by a thin border. updateSetting
 * fills in the text at once. It then decodes and frames the file on an IO thread and puts the
 * result into the preview image on the main thread.
 */
package com.galmero.commonlib.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galmero.commonlib.R
import com.galmero.commonlib.databinding.ViewScreenshotPreviewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 截图预览
 */
class ScreenShotPreviewView constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout this FrameLayout's child, and the
     * binding exposes its views.
     */
    private val binding = ViewScreenshotPreviewBinding.inflate(LayoutInflater.from(context), this,true)

    fun updateSetting(path: String?) {
        binding.screenshotPath.text = path ?: "预览"
        // A null path shows the default text and loads nothing. A file that cannot be decoded
        // raises IllegalArgumentException, which is caught so the preview keeps whatever image it
        // already had.
        CoroutineScope(Dispatchers.Main).launch {
            path?.let {path->
                val bitmap = try {
                    getScreenShotBitmap(path)
                } catch (e: IllegalArgumentException) {
                    return@let
                }
                binding.screenshotPreview.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 读取截图并在四周绘制边框
     */
    private suspend fun getScreenShotBitmap(
        path: String,
        borderWidth: Int = 2,
        borderColor: Int = ContextCompat.getColor(context, R.color.black)
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(path)
                ?: throw IllegalArgumentException("Cannot decode image at $path")
            // The output grows by borderWidth on every side. With the default 2px border, a
            // 1080x2400 screenshot becomes 1084x2404.
            val width = bitmap.width + 2 * borderWidth
            val height = bitmap.height + 2 * borderWidth
            val result = Bitmap.createBitmap(width, height, bitmap.config)
            val canvas = Canvas(result)
            val paint = Paint().apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth.toFloat()
            }
            // A stroke is centered on its rectangle, so insetting by borderWidth/2 makes a 2px
            // stroke fill exactly the outer band from 0 to 2 on each edge.
            canvas.drawRect(
                Rect(
                    borderWidth / 2,
                    borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2
                ),
                paint
            )
            // The source is drawn unscaled into the inner area, here from (2,2) to (1082,2402), so
            // it meets the border without overlapping it.
            canvas.drawBitmap(
                bitmap, Rect(0, 0, bitmap.width, bitmap.height),
                Rect(borderWidth, borderWidth, width - borderWidth, height - borderWidth), null
            )
            result
        }
    }

}

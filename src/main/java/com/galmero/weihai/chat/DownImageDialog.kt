/*
 * Shows the given bitmap in a dialog with one download button. A tap saves the bitmap through
 * ImageUtils under a time-stamped name, passes the result to onSaved, and closes the dialog only
 * if the save worked.
 */
package com.galmero.weihai.chat

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.ImageUtils

/**
 * 图片下载弹窗：shows bitmap (a snapshot of an answer) and saves it to the gallery on request.
 * onSaved, when given, gets whether the picture was saved.
 */
class DownImageDialog(
    context: Context,
    private val bitmap: Bitmap,
    private val onSaved: ((Boolean) -> Unit)?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_ai_copy_image)
        // Without a transparent window background, the platform's default dialog background would
        // be drawn behind the layout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans the screen width, and its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.tv_titleImageDownload).text = "图片下载".translate()
        findViewById<ImageView>(R.id.iv).setImageBitmap(bitmap)
        val download = findViewById<ShapeTextView>(R.id.stv_downloadImage)
        download.text = "下载图片".translate()
        download.setOnClickListener {
            // Example: a tap at 123456 ms gives the name ai_answer_123456, so saves made in
            // different milliseconds get different names.
            val saved = ImageUtils.saveImage(context, bitmap, "ai_answer_${System.currentTimeMillis()}")
            onSaved?.invoke(saved)
            // If the save fails, the dialog stays open so the user can try again; onSaved has
            // already been told the result either way.
            if (saved) dismiss()
        }
    }
}

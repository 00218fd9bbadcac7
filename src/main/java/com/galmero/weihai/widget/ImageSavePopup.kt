/*
 * Shows a bottom sheet with the image at url and a save button tinted with the current decoration
 * color, with dragging disabled by show(). Tapping the button loads url into a bitmap through
 * GlideUtils. It then passes the bitmap to ImageUtils.saveImage, named by the current time in
 * milliseconds.
 */
package com.galmero.weihai.widget

import android.content.Context
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.ImageUtils

class ImageSavePopup(val mContext: Context, var url: String) : BottomPopupView(mContext) {
    companion object {
        fun show(context: Context, url: String) {
            XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(ImageSavePopup(context, url))
                .show()
        }
    }

    override fun getImplLayoutId() = R.layout.pop_up_image_save_layout

    override fun initPopupContent() {
        super.initPopupContent()
        val saveTv: ShapeTextView = findViewById(R.id.saveTv)
        saveTv.text = "下载原图".translate()
        saveTv.setOnClickListener {
            // Each tap starts its own load and save, so repeated taps save further copies.
            GlideUtils.toBitmap(saveTv.context, url) {
                ImageUtils.saveImage(
                    saveTv.context,
                    it,
                    System.currentTimeMillis().toString()
                )
            }
        }
        // The tint is read once when the content is built and is not refreshed while the popup
        // stays open.
        saveTv.shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef()).intoBackground()
        GlideUtils.showImage(mContext, url, findViewById(R.id.iv))
    }
}

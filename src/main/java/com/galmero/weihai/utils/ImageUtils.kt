package com.galmero.weihai.utils

import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.galmero.weihai.widget.CustomImageViewerPopup

/**
 * Image helpers of the app screens: saving a bitmap to the gallery and the full-screen preview.
 */
object ImageUtils {

    /**
     * Saves bitmap as name.jpg to the shared pictures and toasts the outcome (commonlib does the
     * writing). Returns whether it was saved.
     */
    fun saveImage(context: Context?, bitmap: Bitmap?, name: String): Boolean =
        com.galmero.commonlib.utils.ImageUtils.saveImage(context, bitmap, name)

    /**
     * Shows url full screen. With canDownload the preview carries the save button, which downloads
     * the image; without it the image can only be looked at.
     */
    fun showImagePopByDownLoad(context: Context, url: String, canDownload: Boolean) {
        val popup = if (canDownload) CustomImageViewerPopup(context) else ImageViewerPopupView(context)
        popup.setSingleSrcView(null, url)
            .isShowSaveButton(canDownload)
            .setXPopupImageLoader(SmartGlideImageLoader(true, 0))
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(popup).show()
    }
}

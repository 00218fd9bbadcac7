/*
 * Shows a bottom-sheet popup that loads a QR code image from a URL. The sheet has a cancel action,
 * and a long press on the image saves it. The companion show builds the popup through XPopup and
 * caps its height at 80% of the screen height. The library then calls getImplLayoutId to get the
 * layout and initPopupContent to wire up the views. Labels pass through translate before they are
 * displayed. Saving fetches a bitmap through GlideUtils and hands it to ImageUtils.
 */
package com.galmero.weihai.service.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.ImageUtils

class WxBotPopup(context: Context, var url: String) : BottomPopupView(context) {
    companion object {

        /**
         * @param url 二维码图片地址
         */
        fun show(context: Context, url: String) {
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                .asCustom(
                    WxBotPopup(
                        context,
                        url,
                    ),
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bot_wx_code
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Lets a tap outside the sheet close it, alongside the cancel button.
        popupInfo.isDismissOnTouchOutside = true
        initTranslate()
        val qrIv = findViewById<ImageView>(R.id.qrIv)
        GlideUtils.showImage(context, url, qrIv)
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        qrIv.setOnLongClickListener {
            saveQrCodeImage()
            // Returning true consumes the long press, so no ordinary click handling follows it.
            return@setOnLongClickListener true
        }
    }

    private fun initTranslate() {
        findViewById<TextView>(R.id.titleTv).text = "客服企微".translate()
        findViewById<TextView>(R.id.desTv).text = "长按保存截图".translate()
        findViewById<TextView>(R.id.cancelTv).text = "取消".translate()
    }

    private fun saveQrCodeImage() {
        GlideUtils.toBitmap(context, url) {
            // The name passed for the saved image is the current time in milliseconds, as a
            // string.
            ImageUtils.saveImage(context, it, System.currentTimeMillis().toString())
        }
    }
}

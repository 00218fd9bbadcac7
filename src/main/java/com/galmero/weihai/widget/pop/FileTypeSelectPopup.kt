/*
 * Bottom sheet with three choices, reported to the callback as 1 for capture, 2 for gallery or
 * file and 3 for cancel. Each click dismisses first and then invokes the callback, so a cancel
 * also reaches the callback.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate

/**
 *   文件类型选择
 * */
class FileTypeSelectPopup(
    mContext: Context,
    val galleryLabel: String? = "",
    val mCallback: ((Int) -> Unit)
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_file_type_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.captureTv).let {
            it.text = "拍照".translate()
            it.setOnClickListener {
                dismiss()
                mCallback.invoke(1)
            }
        }

        findViewById<TextView>(R.id.galleryTv).let {
            // The label depends only on galleryLabel: null or empty shows "文件选择", anything else
            // "相册". Both send code 2.
            it.text = if(galleryLabel.isNullOrEmpty()) "文件选择".translate() else "相册".translate()
            it.setOnClickListener {
                dismiss()
                mCallback.invoke(2)
            }
        }

        findViewById<TextView>(R.id.cancelTv).let {
            it.text = "取消".translate()
            it.setOnClickListener {
                dismiss()
                mCallback.invoke(3)
            }
        }

    }




}

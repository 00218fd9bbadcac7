/*
 * Holds one shared XPopup loading dialog. init must run before showLoading or hideLoading, or the
 * lateinit field throws.
 */
package com.galmero.commonlib.utils

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Describe : 统一加载框
 */
object LoadingUtils {
    private lateinit var loadingPopup: LoadingPopupView

    fun init(context: Context) {
        loadingPopup = XPopup.Builder(context)
            .asLoading("加载中...")
    }

    fun showLoading() {
        loadingPopup.show()
    }

    fun hideLoading() {
        loadingPopup.dismiss()
    }
}

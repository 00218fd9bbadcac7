package com.galmero.weihai.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galmero.commonlib.utils.AppUtils

/**
 * Puts plain text on the system clipboard. A null text copies an empty string.
 */
object ClipboardUtils {

    fun copyText(text: CharSequence?) {
        val manager = AppUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

}

/*
 * Appends one item view to the end of llContent, so items appear in the order of the calls.
 */
package com.galmero.weihai.chat.message

import android.view.View
import android.widget.LinearLayout

suspend fun addLayoutItem(
    llContent: LinearLayout,
    materialCenterBaseLayoutItem: View
) {
    // 添加布局。
    llContent.addView(materialCenterBaseLayoutItem)
}

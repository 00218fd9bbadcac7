/*
 * Appends the text view to parentLayout; nothing here suspends, so the caller's thread must be
 * allowed to change views.
 */
@file:JvmName("AddTextLayoutToParentKt")

package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView

suspend fun addTextLayout(
    parentLayout: ViewGroup,
    textLayout: ShapeTextView
) {
    parentLayout.addView(textLayout)
}

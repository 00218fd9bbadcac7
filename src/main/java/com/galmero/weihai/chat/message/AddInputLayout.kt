/*
 * Appends the edit text to parentLayout after its existing children; its Java class name is
 * AddInputLayoutToParentKt.
 */
@file:JvmName("AddInputLayoutToParentKt")

package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.view.ShapeEditText

suspend fun addInputLayout(
    parentLayout: ViewGroup,
    inputLayout: ShapeEditText
) {
    parentLayout.addView(inputLayout)
}

/*
 * Appends any View as the last child of parentLayout, under Java class AddSelectLayoutToParentKt.
 */
@file:JvmName("AddSelectLayoutToParentKt")

package com.galmero.weihai.chat.message

import android.view.View
import android.view.ViewGroup

suspend fun addSelectLayout(
    parentLayout: ViewGroup,
    selectLayout: View
) {
    parentLayout.addView(selectLayout)
}

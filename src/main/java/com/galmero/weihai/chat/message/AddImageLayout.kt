/*
 * Adds the image view as the last child of parentLayout; Java sees this function in class
 * AddImageLayoutToParentKt.
 */
@file:JvmName("AddImageLayoutToParentKt")

package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.view.ShapeImageView

suspend fun addImageLayout(
    parentLayout: ViewGroup,
    imageLayout: ShapeImageView
) {

    parentLayout.addView(imageLayout)
}

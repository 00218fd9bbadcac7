/*
 * Appends the banner layout as the last child of parentLayout; Java callers see this function in
 * class AddBannerLayoutToParentKt.
 */
@file:JvmName("AddBannerLayoutToParentKt")

package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.layout.ShapeRelativeLayout

suspend fun addBannerLayout(
    parentLayout: ViewGroup,
    bannerLayout: ShapeRelativeLayout
) {
    parentLayout.addView(bannerLayout)
}

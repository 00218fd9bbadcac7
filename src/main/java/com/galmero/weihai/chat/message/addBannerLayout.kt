/*
 * Appends the banner layout as the last child of the shape container.
 */
package com.galmero.weihai.chat.message

import com.hjq.shape.layout.ShapeRelativeLayout

private fun addBannerLayout(shapeRelativeLayout: ShapeRelativeLayout, bannerLayout: ShapeRelativeLayout) {
    shapeRelativeLayout.addView(bannerLayout)
}

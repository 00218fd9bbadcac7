/*
 * Has the same body as addDivLayer: it appends divLayerLayout as the last child of parentLayout.
 */
package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.layout.ShapeRelativeLayout

suspend fun addDivLayerOther(
    parentLayout: ViewGroup,
    divLayerLayout: ShapeRelativeLayout
) {
    parentLayout.addView(divLayerLayout)
}

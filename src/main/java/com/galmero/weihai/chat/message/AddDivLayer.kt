/*
 * Appends divLayerLayout after any children parentLayout already has.
 */
package com.galmero.weihai.chat.message

import android.view.ViewGroup
import com.hjq.shape.layout.ShapeRelativeLayout

suspend fun addDivLayer(
    parentLayout: ViewGroup,
    divLayerLayout: ShapeRelativeLayout
) {
    // addView throws if divLayerLayout already has a parent.
    parentLayout.addView(divLayerLayout)
}

/*
 * Appends the icon text view as the last child of the shape container.
 */
package com.galmero.weihai.chat.message

import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView

private fun addIconLayout(shapeRelativeLayout: ShapeRelativeLayout, iconLayout: ShapeTextView) {
    shapeRelativeLayout.addView(iconLayout)
}

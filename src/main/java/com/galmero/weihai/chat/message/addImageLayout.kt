/*
 * Appends the image view as the last child of the shape container, unchanged.
 */
package com.galmero.weihai.chat.message

import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView

private fun addImageLayout(shapeRelativeLayout: ShapeRelativeLayout, imageLayout: ShapeImageView) {
    shapeRelativeLayout.addView(imageLayout)
}

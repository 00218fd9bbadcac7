/*
 * Appends the editable input view as the last child of the shape container.
 */
package com.galmero.weihai.chat.message

import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeEditText

private fun addInputLayout(shapeRelativeLayout: ShapeRelativeLayout, inputLayout: ShapeEditText) {
    shapeRelativeLayout.addView(inputLayout)
}

/*
 * Appends the select view, typed as a plain View, to the shape container.
 */
package com.galmero.weihai.chat.message

import android.view.View
import com.hjq.shape.layout.ShapeRelativeLayout

private fun addSelectLayout(shapeRelativeLayout: ShapeRelativeLayout, selectLayout: View) {
    shapeRelativeLayout.addView(selectLayout)
}

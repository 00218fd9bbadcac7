/*
 * Places a child layer in the shape container, routed through the horizontal scroll view held in
 * the reference when one is present.
 */
package com.galmero.weihai.chat.message

import android.view.View
import android.widget.HorizontalScrollView
import com.hjq.shape.layout.ShapeRelativeLayout
import kotlin.jvm.internal.Ref

private fun attachDivLayerChild(
    horizontalScrollView: Ref.ObjectRef<HorizontalScrollView?>,
    childDivLayerLayout: Any,
    shapeRelativeLayout: ShapeRelativeLayout,
) {
    val scrollView = horizontalScrollView.element
    if (scrollView != null) {
        scrollView.addView(childDivLayerLayout as View)
        shapeRelativeLayout.addView(scrollView)
        // Returning here keeps the child, which now has the scroll view as its parent, from being
        // added a second time.
        return
    }
    shapeRelativeLayout.addView(childDivLayerLayout as View)
}

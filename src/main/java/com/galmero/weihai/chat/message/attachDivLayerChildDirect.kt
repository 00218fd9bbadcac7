/*
 * Adds the child layer to the shape container, first nesting it inside the referenced horizontal
 * scroll view whenever that holder is non-null.
 */
package com.galmero.weihai.chat.message

import android.view.View
import android.widget.HorizontalScrollView
import com.hjq.shape.layout.ShapeRelativeLayout
import kotlin.jvm.internal.Ref

private fun attachDivLayerChildDirect(
    horizontalScrollView: Ref.ObjectRef<HorizontalScrollView?>,
    childDivLayerLayout: Any,
    shapeRelativeLayout: ShapeRelativeLayout,
) {
    val scrollView = horizontalScrollView.element
    if (scrollView != null) {
        scrollView.addView(childDivLayerLayout as View)
        shapeRelativeLayout.addView(scrollView)
        return
    }
    // With no scroll view the child goes straight in; a non-View argument throws
    // ClassCastException.
    shapeRelativeLayout.addView(childDivLayerLayout as View)
}

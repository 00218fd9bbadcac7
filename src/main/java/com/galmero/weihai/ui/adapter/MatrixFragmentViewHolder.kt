/*
 * Wraps an item view and gives its frame container a freshly generated id, so each holder's
 * container can be targeted separately.
 */
package com.galmero.weihai.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R

class MatrixFragmentViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val frameLayout: FrameLayout = itemView.findViewById(R.id.matrixFl)

    init {
        frameLayout.id = View.generateViewId()
    }
}

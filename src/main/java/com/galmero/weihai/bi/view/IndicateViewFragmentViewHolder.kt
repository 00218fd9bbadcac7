/*
 * Holds one list row's fragment container and gives it a fresh view id, so fragment lookups and
 * replacements affect only this row.
 */
package com.galmero.weihai.bi.view

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R

class IndicateViewFragmentViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val frameLayout: FrameLayout = itemView.findViewById(R.id.matrixFl)

    init {
        frameLayout.id = View.generateViewId()
    }
}

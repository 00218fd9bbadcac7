/*
 * Wraps a SmartTable held in an inflated layout and exposes it through getTable, so callers
 * configure and fill the table themselves.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bin.david.form.core.SmartTable
import com.galmero.weihai.databinding.LayoutArrowTableViewBinding

class ArrowTableChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutArrowTableViewBinding.inflate(LayoutInflater.from(context), this, true)

   /**
    * Returns the table inflated with this view; the row type stays a star projection.
    */
   fun getTable(): SmartTable<*> {
       return binding.smartTable
    }
}

/*
 * Container holding a title, a SmartTable, a load-more view, a right-side filter text and an
 * empty-state label. Callers reach the inner views through getters and switch to the empty state
 * with setEmptyView.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bin.david.form.core.SmartTable
import com.galmero.weihai.databinding.LayoutTableChartBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible

class TableChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutTableChartBinding

    init {
        binding = LayoutTableChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: String) {
        binding.titleTv.text = title
    }

    fun getTable(): SmartTable<*> {
        return binding.table
    }

    fun getLoadMore(): View {
        return binding.moreTv
    }

    fun getFilterTextView(): TextView {
        return binding.tvRight
    }

    /**
     * 0 无权限，其他 暂无数据
     */
    fun setEmptyView(type: Int) {
        // A type of 0 shows the no-permission text and any other value shows the no-data text. The
        // table is hidden, and no method here makes it visible again.
        binding.tvEmpty.text = if (type == 0) "暂无权限" else "暂无数据"
        binding.tvEmpty.visible()
        binding.table.gone()
    }

    fun onLoadMoreListener(listener: OnClickListener) {
        binding.moreTv.setOnClickListener(listener)
    }
}

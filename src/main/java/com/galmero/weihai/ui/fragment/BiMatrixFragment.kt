/*
 * Shows one chart widget as a two-column grid of name and value cells. fetchIntents reads the
 * widget id from the arguments and looks up the matching board item in the parent BoardFragment.
 * initData then requests chart data through the view model and sets the title. The observer turns
 * the first result row into cells, one per metric, using keys built from each metric's aggregation
 * and origin. Errors, empty results and configs without metrics show an empty-state text instead
 * of the grid.
 */
package com.galmero.weihai.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sum.framework.decoration.StaggeredItemDecoration
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.MatrixItemCellBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentMatrixBiBinding
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.setExcelDataShowWithValueKey
import com.galmero.weihai.vm.MatrixViewModel

/**
 *@desc: matrix
 */
class BiMatrixFragment :
    BaseVMFragment<FragmentMatrixBiBinding, MatrixViewModel>() {

    /**
     * Stays null when the parent is not a BoardFragment or has no item with the requested widget
     * id, and then initData requests nothing.
     */
    private var mItem: BoardItemBean? = null

    override fun initObserver() {
        mViewModel.getChartLiveData().observe(this) { result ->
            when (result) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    initResult(result.data)
                }
                is ResultState.Error -> {
                    // Error code "403" selects the no-permission text, and every other error
                    // selects the no-data text.
                    val type = if (result.e.code == "403") {
                        0  // 无权限
                    } else {
                        1  // 其它错误
                    }
                    initEmptyView(type)
                }
            }
        }
    }

    private fun initResult(data: ChartBean?) {
        if (data != null && data.resultList.isNotEmpty()) {
            val dataList = arrayListOf<MatrixItemCellBean>()
            // Only the first result row is read, as a map from result key to value.
            val result = data.resultList[0]
            mItem?.chartConfigBean?.widgetProps?.metrics?.let {
                // k and v are parallel lists in metric order, so k[index] is the result key for
                // metric v[index].
                generateKeys(it) { k, v ->
                    k.forEachIndexed { index, s ->
                        val name = v[index].titleName
                        // A key absent from the row gives null here.
                        val value = result[s]?.toString()
                        dataList.add(
                            MatrixItemCellBean(
                                name, setExcelDataShowWithValueKey(value, v[index], false)
                            )
                        )
                    }
                }
            }
            // Stays empty when the item, its config or its metrics are null or the metric list is
            // empty, so the no-data text shows.
            if (dataList.size > 0) {
                initRv(dataList)
            } else {
                initEmptyView(1)
            }
        } else {
            initEmptyView(1)
        }
    }

    private fun initRv(dataList: ArrayList<MatrixItemCellBean>) {
        // Cells are laid out in two vertical staggered columns.
        mBindingView.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBindingView.rv.adapter = mAdapter
        mBindingView.rv.addItemDecoration(StaggeredItemDecoration(DisplayUtil.dpToPx(10)))
        mAdapter.addData(
            dataList
        )
    }

    override fun initView() {

    }

    override fun initData() {
        if (mItem != null) {
            mViewModel.getChartData(mItem!!)
            mBindingView.tvTitle.text = mItem?.name
        }
    }

    private var widgetId: String = ""
    override fun fetchIntents() {
        arguments?.run {
            // A missing ID argument becomes the text "null" through toString, so it matches only a
            // widget id equal to that text.
            widgetId = getString("ID").toString()
            // Only the first item whose widget id matches is kept.
            val boardFragment = parentFragment as? BoardFragment
            val collectionData = boardFragment?.resultList?.filter {
                it.chartConfigBean?.widgetId == widgetId
            }
            if (!collectionData.isNullOrEmpty()) {
                mItem = collectionData[0]
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(widgetId: String): BiMatrixFragment {
            val fragment = BiMatrixFragment()
            val args = Bundle()
            // Stored under the "ID" key that fetchIntents reads back.
            args.putString("ID", widgetId)
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter: BiMatrixAdapter by lazy {
        BiMatrixAdapter()
    }

    private fun generateKeys(
        metrics: List<WHBIWidgetFieldsItemModel>,
        callback: (k: List<String>, v: List<WHBIWidgetFieldsItemModel>) -> Unit
    ) {
        val keys = arrayListOf<String>()
        val values = arrayListOf<WHBIWidgetFieldsItemModel>()
        for (item in metrics) {
            // The !! throws when generateKey returns null, which happens when the metric's origin
            // is null.
            keys.add(generateKey(item)!!)
            values.add(item)
        }
        callback.invoke(keys, values)
    }

    // Result key is "agg(origin)" or just "origin", without the "computed_" prefix
    private fun generateKey(metric: WHBIWidgetFieldsItemModel): String? {
        // Example: agg "sum" with origin "computed_x" gives "sum(x)", and a null agg with origin
        // "computed_y" gives "y"; replace removes every occurrence of the prefix.
        return (if (metric.agg == null)
            metric.origin
        else
            "${metric.agg}(${metric.origin})")
            ?.replace("computed_", "")
    }

    class BiMatrixAdapter :
        BaseQuickAdapter<MatrixItemCellBean, BaseViewHolder>(R.layout.item_matrix_bi_layout) {
        override fun convert(holder: BaseViewHolder, item: MatrixItemCellBean) {
            holder.getView<TextView>(R.id.topTv).text = item.name
            // A null value is shown as "-".
            holder.getView<TextView>(R.id.midTv).text = item.value ?: "-"
        }
    }

    private fun initEmptyView(type: Int) {
        mBindingView.tvEmpty.apply {
            // Type 0 shows the no-permission text, and any other type shows the no-data text.
            text = if (type == 0) "暂无权限" else "暂无数据"
            visible()
        }
    }
}

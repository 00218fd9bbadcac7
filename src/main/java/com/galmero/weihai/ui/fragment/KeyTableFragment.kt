/*
 * Shows one key-indicator widget of a board as a table. fetchIntents finds the widget by id among
 * the parent BoardFragment's results and derives its metric rules and subscribe type. initView
 * picks the theme background and icon, and initData sets paging on the item and asks the view
 * model for chart data. Successful results come back through the observer into the table. The
 * table can request more data through its listener, and updateData swaps in a new item and repeats
 * the request.
 */
package com.galmero.weihai.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.bi.view.SmartTableView
import com.galmero.weihai.databinding.FragmentKeyTableBinding
import com.galmero.weihai.utils.dealRuleList

/**
 * 关键指标——表格
 */
class KeyTableFragment : BaseVMFragment<FragmentKeyTableBinding, ChartItemViewModel>(),
    BoardFragment.UpdatableFragment {
    /**
     * Set when the parent board holds a widget with this id, and by updateData. While null,
     * initData and initTableData do nothing.
     */
    private var mItem: BoardItemBean? = null
    /**
     * Default rows per page, used unless pagination is hidden and a top limit is configured.
     */
    private var pageSize = 10
    private var hidePagination = false
    private var widgetId = ""

    private var dealMapRule: List<WHBIWidgetFieldsItemModel> = ArrayList()

    var iconBitmap :Int ?= null

    private var boardSubscribeType = 1

    override fun initObserver() {
        // Only Success reaches the table; loading and error states leave it as it is, including
        // any skeleton shown before the request.
        mViewModel.getChartLiveData().observe(this) { value ->
            when (value) {
                is ResultState.Success -> {
                    initTableData(value.data)
                }

                is ResultState.Loading -> {
                }

                is ResultState.Error -> {
                }
            }
        }
    }

    private fun initTableData(data: ChartBean?) {
        mItem?.let {
            mBindingView.table.setData(it, data, requireActivity().supportFragmentManager, false, boardSubscribeType, false, iconBitmap = iconBitmap)
            // Requests raised by the table reuse dealMapRule, so they carry the same metrics as
            // the first request.
            mBindingView.table.setOnViewListener(object : SmartTableView.OnViewListener {
                override fun getData(mItemBean: BoardItemBean) {
                    mViewModel.getChartData(mItemBean, metrics = dealMapRule)
                }
            })
        }
    }

    override fun initData() {
        mItem?.apply {
            hidePagination = chartConfigBean?.widgetStyle?.isHidePagination == true
            val topLimitNumber = chartConfigBean?.widgetStyle?.topLimitNumber
            // Example: hidePagination false gives splitPage true and pageSize 10; hidePagination
            // true with topLimitNumber 5 gives splitPage true and pageSize 5; hidePagination true
            // with no limit gives splitPage false and pageSize 10.
            splitPage = !hidePagination
            if (topLimitNumber != null && hidePagination) {
                pageSize = topLimitNumber
                splitPage = true
            } else {
                pageSize = this@KeyTableFragment.pageSize
            }
            pageNo = 1
            mBindingView.table.showSkeletonView(true)
            mViewModel.getChartData(this, metrics = dealMapRule)
        }

    }

    override fun fetchIntents() {
        arguments?.also {
            widgetId = it.getString("Id").toString()
            val boardFragment = parentFragment as? BoardFragment
            val dealFilter = boardFragment?.resultList?.filter { filter ->
                filter.chartConfigBean?.widgetId == widgetId
            }
            val sortingRuleList = boardFragment?.sortingRuleList

            // 0 when the parent board has a non-null type, 1 otherwise, including when there is no
            // parent BoardFragment.
            boardSubscribeType = boardFragment?.type?.let { 0 } ?: 1

            if (!dealFilter.isNullOrEmpty()) {
                // If several results share the widget id, only the first is used; with none, mItem
                // stays null.
                mItem = dealFilter[0]
                dealMapRule = dealRuleList(sortingRuleList, dealFilter[0])
            }
        }
    }

    override fun initView() {
        val cockpitTheme = mItem?.chartConfigBean?.widgetStyle?.cockpitTheme
        var shapeId:Int ?= null
        if(!cockpitTheme.isNullOrEmpty()){
            // theme1 gets the analysis icon and its shape, and any other non-empty theme gets the
            // rank icon. A null or empty theme leaves both unset, and iconBitmap is only read once
            // a result reaches initTableData.
            if(cockpitTheme == "theme1"){
                shapeId = R.drawable.shape_khfx_g
                iconBitmap = R.mipmap.analysis
            }else{
                iconBitmap = R.mipmap.rank
                shapeId = R.drawable.shape_ywryb_g
            }
        }
        shapeId?.let {
            mBindingView.llTab.background = ContextCompat.getDrawable(mContext, it)
        }

    }

    /**
     * Keeps the metric rules from fetchIntents and does not redo the paging setup that initData
     * applies.
     */
    override fun updateData(newData: BoardItemBean) {
        mItem = newData
        mBindingView.table.showSkeletonView(true)
        mViewModel.getChartData(newData, metrics = dealMapRule)

    }

    companion object {
        @JvmStatic
        fun newInstance(widgetId: String) = KeyTableFragment().apply {
            arguments = Bundle().apply {
                putString("Id", widgetId)
            }
        }
    }
}

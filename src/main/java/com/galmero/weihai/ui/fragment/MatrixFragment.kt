/*
 * Shows a board's charts in a two-column grid, fetched by id through the view model. newInstance
 * stores the id, tab name and source in the arguments, and fetchIntents copies them into fields;
 * initData and initView read those fields, so fetchIntents has to run first. When the board loads,
 * dataSort filters and orders the charts into mList, which then feeds either the empty view or the
 * grid. Unless the tab is "综合", only the first six charts show at first, and the more button
 * appends the rest from mList.
 */
package com.galmero.weihai.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sum.framework.decoration.NormalItemDecoration
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.databinding.FragmentMatrixBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.log
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ui.adapter.MatrixViewAdapter
import com.galmero.weihai.vm.MatrixViewModel

/**
 * The number of charts shown before "more" is clicked, and also the index where the appended slice
 * starts.
 */
private const val MAX_MATRIX_SIZE = 6
private const val ID = "id"

class MatrixFragment : BaseVMFragment<FragmentMatrixBinding, MatrixViewModel>() {

    private val TAG = "MatrixFragment"
    private var mId: String? = null
    private var mList: List<BoardItemBean>? = null
    private var mTabName: String? = null

    private var mSource = 0

    companion object {
        @JvmStatic
        fun newInstance(id: String?, tabName: String?, source: Int  = 0) = MatrixFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ID, id)
                putSerializable("name", tabName)
                putInt("source", source)
            }
        }
    }

    override fun initObserver() {
        // Only Success changes the view; Loading and Error leave it as it is.
        mViewModel.getBoard().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initDataset(it)
                }

                is ResultState.Loading -> {

                }

                is ResultState.Error -> {

                }
            }
        }
    }

    override fun initData() {
        // Without an id no request is made, so the grid stays empty.
        if (mId != null) {
            mViewModel.requestBoard(mId!!)
        }
    }

    override fun fetchIntents() {
        arguments?.let {
            mId = it.getString(ID)
            mTabName = it.getString("name")
            mSource = it.getInt("source")
        }
    }

    override fun initView() {
        // The title depends only on whether the tab name is exactly "大客户".
        mBindingView.tvTitle.text = if(mTabName == "大客户")"数据概览" else "关键业务分析"

        mBindingView.moreTv.setOnClickListener {
            it.gone()
            if(mList != null){
                // initRv shows this button only when the list has more than MAX_MATRIX_SIZE items,
                // so with 8 items this slice is indices 6 and 7, appended after the six already
                // shown.
                val extraList = mList?.subList(MAX_MATRIX_SIZE, mList!!.size)
                mAdapter.addData(extraList!!)
                //刷新
                mAdapter.notifyItemRangeChanged(MAX_MATRIX_SIZE, mList!!.size)

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    private fun initDataset(it: ResultState.Success<BoardBean>) {

        //对数据进行分类
        try {
            // Null charts leave the view untouched; non-null charts always give dataSort a
            // non-null result.
            val charts = it.data?.charts
            if (charts != null) {
                mList = dataSort(charts)

                if (mList != null && mList!!.size == 0) {
                    initEmptyView()
                } else {
                    initRv()
                }
            }
        } catch (e: Exception) {
            // Exceptions from sorting or binding are only logged, so a failure leaves whatever was
            // shown before.
            e.message?.let { it.log(" init dataset ") }
        }

    }

    private fun initEmptyView() {
        mBindingView.tvEmpty.visible()
    }

    private fun initRv() {

        val list = mList
        if (list != null) {

            var shownList: List<BoardItemBean> = mutableListOf<BoardItemBean>()
            if (list.isEmpty()) {
            } else if ((list.size <= MAX_MATRIX_SIZE || isUnit())) {
                shownList = list
            } else {
                // only the first items are shown until "more" is clicked
                showMoreView()
                // toList copies the first six, so the adapter doesn't hold a view backed by mList.
                shownList = list.subList(0, MAX_MATRIX_SIZE).toList()
            }
            mAdapter.setTabName(mTabName)
            mAdapter.data.clear()
            mAdapter.setList(shownList)
            mAdapter.notifyDataSetChanged()
        }

        mBindingView.rv
            .also {
                it.setHasFixedSize(false)
                it.layoutManager = GridLayoutManager(
                    context, 2
                )
                it.adapter = mAdapter

                val normalItemDecoration = NormalItemDecoration()
                normalItemDecoration.setBounds(10, 10, 10, 10)
                it.addItemDecoration(normalItemDecoration)

            }

    }

    /**
     * The click handler and initRv share this one lazily created adapter.
     */
    private val mAdapter by lazy {
        MatrixViewAdapter()
    }

    private fun isUnit(): Boolean {
        return (mTabName != null && mTabName?.isNotEmpty() == true) && mTabName == "综合"
    }

    //显示更多
    private fun showMoreView() {
        mBindingView.moreTv.visible()
    }

    /**
     * Sorts by y, then by x, with null positions first. The first tab's relation ids of every
     * type-21 chart are collected, and charts with those widget ids are removed. Only type-17
     * charts are kept. Example: [A(21, relation [B]), B(17), C(17)] gives [C].
     */
    private fun dataSort(list: List<BoardItemBean>?): List<BoardItemBean>? {
        return list?.sortedWith(compareBy(
            { it.chartConfigBean?.position?.y },
            { it.chartConfigBean?.position?.x }
        ))?.let { sortedList ->
            sortedList.filter {
                //过滤掉数据分析范围
                it.chartConfigBean?.widgetProps?.widgetType == 21
            }.flatMap {
                // The !! holds because the filter above passes only items whose chartConfigBean is
                // non-null.
                it.chartConfigBean!!.tabOptions?.tabList?.getOrNull(0)?.relation?.toList()?: ArrayList()
            }.let { relationList ->
                sortedList.filter {
                    !relationList.contains(it.chartConfigBean?.widgetId)
                }
            }.filter {
                // This also drops the type-21 charts that supplied the relations.
                it.chartConfigBean?.widgetProps?.widgetType == 17
            }
        }
    }

}

/*
 * Shows one board indicator: a header taken from a chart result's first column and a value from
 * its second. newInstance stores the BoardItemBean in the arguments bundle, and fetchIntents reads
 * it back into mItem. initData then asks the view model for that item's chart data, and the
 * observer passes each successful result to initDataset.
 */
package com.galmero.weihai.bi.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.utils.Log
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.databinding.FragmentIndicateItemBinding
import kotlin.math.roundToInt

class IndicateItemFragment : BaseVMFragment<FragmentIndicateItemBinding, ChartItemViewModel>() {
    private var mItem: BoardItemBean? = null

    companion object {
        @JvmStatic
        fun newInstance(item: BoardItemBean, position: Int): IndicateItemFragment {
            val fragment = IndicateItemFragment()
            Log.e("matrix item fragment", "item => $item")
            val bundle = Bundle()
            // Stored under the same "item" key that fetchIntents reads, and kept in the fragment
            // arguments so the item is still there when the fragment is re-created.
            bundle.putSerializable("item", item)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        mItem?.let {
            mViewModel.getChartData(it)
        }
    }

    override fun initView() {

    }

    override fun initObserver() {
        // Loading and error states change nothing on screen; only a success result updates the
        // views.
        mViewModel.getChartLiveData().observe(this, Observer { resultState ->
            when (resultState) {
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {
                }
                is ResultState.Success -> {
                    initDataset(resultState.data)
                }
            }
        })
    }

    private fun initDataset(data: ChartBean?) {
        if (data != null && data.resultList.size > 0) {
            mBindingView.tvBrands.setText(data.columns[0].name)
            val item = data.resultList[0]
            // A numeric value is rounded to the nearest whole number, so "12.6" shows as 13. Text
            // that does not parse as a number, such as "N/A", is shown unchanged.
            val format = try {
                item[data.columns[1].name].toString().toDouble().roundToInt();
            } catch (e: NumberFormatException) {
                item[data.columns[1].name].toString();
            }
            mBindingView.tvCustomer.setText(format.toString())

        }
    }

    override fun fetchIntents() {
        arguments?.let { bundle ->
            mItem = bundle.getSerializable("item") as BoardItemBean
        }
    }

}

/*
 * Shows one board chart item as a small summary card. newInstance packs the item, position and
 * name into the fragment arguments, and fetchIntents reads them back into fields. initView picks
 * one of two layouts by the name, and initData asks the view model to load chart data for the
 * item. When that load succeeds, initObserver passes the result to initDataset. initDataset builds
 * result-column keys from the item's metrics and writes the first result row's values into the
 * layout that initView made visible. Each branch writes only to its own layout, so the name check
 * must agree in both methods.
 */
package com.galmero.weihai.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.tencent.mm.opensdk.utils.Log
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.KLog
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.databinding.FragmentMatrixItemBinding
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.priceWithChineseUnit
import com.galmero.weihai.utils.setExcelDataShowWithValueKey

/**
 * Argument key shared by newInstance and fetchIntents for the position.
 */
private const val ORDER = "order"

class MatrixItemFragment : BaseVMFragment<FragmentMatrixItemBinding, ChartItemViewModel>() {
    private val TAG = "MatrixItem"

    private var mItem: BoardItemBean? = null
    private var mPosition: Int = -1
    private var mName: String? = null

    companion object {
        @JvmStatic
        fun newInstance(item: BoardItemBean?, position: Int, name: String?) =
            MatrixItemFragment().apply {
                // These keys must match the ones read back in fetchIntents; the item goes in
                // through putSerializable, so BoardItemBean has to stay Serializable.
                arguments = Bundle().apply {
                    putSerializable("item", item)
                    putInt(ORDER, position)
                    putString("name", name)
                }
            }
    }

    override fun initObserver() {
        // Only Success is handled; Loading and Error leave the views as initView set them.
        mViewModel.getChartLiveData().observe(this) { response ->
            when (response) {
                is ResultState.Success -> {
                    initDataset(response.data)
                }

                is ResultState.Loading -> {
                }

                is ResultState.Error -> {
                }

                else -> {}
            }
        }
    }

    private fun initDataset(data: ChartBean?) {
        try {
            // This branch fills the spCl layout with one value per metric, for up to two metrics.
            if (mName == "大客户") {
                mItem?.chartConfigBean?.widgetProps?.metrics?.run {
                    generateKeys(this) { keys, keyName ->
                        when (keys.size) {
                            // More than two metric keys matches no branch and leaves the views
                            // untouched; zero metrics shows a dash.
                            0 -> {
                                mBindingView.midTv.text = "-"
                                mBindingView.botTv.invisible()
                                mBindingView.stateTv.invisible()
                            }

                            1 -> {
                                val key = keys[0]
                                // Only the first result row is read, and keyName[0] is passed
                                // along as the metric that produced keys[0].
                                val value = data?.resultList?.get(0)?.get(key)

                                mBindingView.midTv.text =
                                    setExcelDataShowWithValueKey(
                                        value?.toString(),
                                        keyName[0],
                                        true
                                    )
                                mBindingView.botTv.invisible()
                                mBindingView.stateTv.invisible()
                            }

                            2 -> {
                                val value = data?.resultList?.get(0)?.get(keys[0])
                                val value1 = data?.resultList?.get(0)?.get(keys[1])
                                mBindingView.midTv.text =
                                    setExcelDataShowWithValueKey(
                                        value?.toString(),
                                        keyName[0],
                                        true
                                    )
                                mBindingView.stateTv.text =
                                    setExcelDataShowWithValueKey(
                                        value1?.toString(),
                                        keyName[1],
                                        true
                                    )
                                mBindingView.botTv.text = "月环比"
                            }
                        }
                    }
                }
            } else {
                // Other names fill the norCl layout from the first two metrics, so at least two
                // are needed; otherwise the indexing throws and the catch below only logs it.
                mItem?.chartConfigBean?.widgetProps?.metrics?.run {
                    mBindingView.tvBrands.text = this[0].titleName
                    mBindingView.tvCustomer.text = this[1].titleName
                    val keyCar = generateKey(this[0])
                    val keyComp = generateKey(this[1])
                    data?.run {
                        if (data.resultList == null) return@run
                        // A missing brand value becomes an empty string and a missing customer
                        // value a dash before priceWithChineseUnit formats it; a null resultList
                        // leaves both counts as they were.
                        mBindingView.tvBrandsCount.text =
                            priceWithChineseUnit((data.resultList!![0][keyCar] ?: "").toString())
                        mBindingView.tvCustomerCount.text =
                            priceWithChineseUnit((data.resultList!![0][keyComp] ?: "-").toString())
                    }
                }

            }
        } catch (e: Exception) {
            Log.e("MatrixFragment", ">>> ${e.message}")
        }


    }

    private fun generateKeys(
        it: MutableList<WHBIWidgetFieldsItemModel>,
        result: (List<String>, List<WHBIWidgetFieldsItemModel>) -> Unit
    ) {
        val keys = ArrayList<String>()
        val metrics = ArrayList<WHBIWidgetFieldsItemModel>()
        // keys and metrics are filled in the same order, so keyName[i] in the callback is the
        // metric that produced keys[i].
        for (i in it) {
            keys.add(generateKey(i)!!)
            metrics.add(i)
        }
        result.invoke(keys, metrics)
    }

    /**
     * Collects distinct aggregate keys in first-seen order. A metric with an agg gives
     * agg(origin). A metric without one gives relyAgg(origin) for each dependent field that has a
     * relyAgg, then its own fieldName. For example, relyAgg count on origin id yields count(id),
     * and a repeat of it is added only once.
     */
    private fun generateBigKey(it: MutableList<WHBIWidgetFieldsItemModel>): List<String> {
        val data = ArrayList<String>()
        for (i in it) {
            if (i.agg == "") {
                i.params?.relyFields?.run {
                    for (relyItem in this) {
                        if (!relyItem.relyAgg.isNullOrEmpty()) {
                            val generateKey = "${relyItem.relyAgg}(${relyItem.relyItem.origin})"
                            if (!data.contains(generateKey)) data.add(generateKey)
                        }
                    }
                }
                i.params?.fieldName?.run {
                    if (!data.contains(this)) data.add(this)
                }
            } else {
                val generateKey = "${i.agg}(${i.origin})"
                if (!data.contains(generateKey)) data.add(generateKey)
            }
        }
        return data
    }

    // Result key of a metric: "agg(origin)" or just origin, without the "computed_" prefix
    private fun generateKey(metric: WHBIWidgetFieldsItemModel): String? {
        // Example: agg "sum" with origin "computed_amount" gives "sum(amount)", and an empty agg
        // gives "amount"; a null origin with an empty agg gives null.
        return (if (metric.agg == "") metric.origin
        else "${metric.agg}(${metric.origin})")?.replace("computed_", "")
    }

    override fun initData() {
        // Without an item no request is made, so the observer never sees data.
        mItem?.run {
            mViewModel.getChartData(this)
        }
    }

    override fun fetchIntents() {
        val bundle = arguments
        // With no arguments the fields keep their defaults: a null item and name, and position -1.
        if (null != bundle) {
            mItem = bundle.getSerializable("item") as BoardItemBean?
            mPosition = bundle.getInt(ORDER)
            mName = bundle.getString("name")
        }
    }

    override fun initView() {
        try {
            // Only one of the two layouts is shown at a time, and initDataset writes only into the
            // one made visible here.
            mBindingView.norCl.visibleIf(mName != "大客户")
            mBindingView.spCl.visibleIf(mName == "大客户")
            if (mName == "大客户") {
                mItem?.run {
                    mBindingView.topTv.text = this.name

                }
            } else {
                mItem?.run {
                    mBindingView.tvTitle.text = this.name
                    mBindingView.tvLogo.text =
                        this.chartConfigBean?.widgetStyle?.iconText
                    // Color.parseColor throws on a string it cannot parse; the catch below logs
                    // it, and the title and icon text already set stay in place.
                    this.chartConfigBean?.widgetStyle?.iconBgColor?.let {
                        mBindingView.tvLogo.shapeDrawableBuilder
                            .setSolidColor(Color.parseColor(it))
                        mBindingView.tvLogo.shapeDrawableBuilder
                            .intoBackground()
                    }
                }

            }
        } catch (e: Exception) {
            KLog.e(TAG, " e=> ${e.message}")
        }

    }
}

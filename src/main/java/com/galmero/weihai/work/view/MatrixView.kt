/*
 * A ConstraintLayout widget that shows one board item's metrics in one of two layouts: a special
 * layout when the name equals "大客户", or a titled layout with a coloured icon otherwise. setData
 * stores the name and item, sizes and labels the layout, then asks a ChartItemViewModel for chart
 * data. Results arrive through LiveData observed against the hosting activity, and initDataset
 * writes them into the text views. initView and initDataset both branch on the stored name, so
 * setData must run before results arrive for the right layout to be filled. The view model is
 * dropped on detach and rebuilt, with a new observer and request, on reattach.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.mm.opensdk.utils.Log
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.databinding.LayoutMatrixViewNormalBinding
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.priceWithChineseUnit
import com.galmero.weihai.utils.setExcelDataShowWithValueKey

class MatrixView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private val TAG = "MatrixView"
    internal val mBindingView = LayoutMatrixViewNormalBinding.inflate(LayoutInflater.from(context), this, true)
    private var mItem: BoardItemBean? = null
    private var mName: String? = null
    private var mViewModel: ChartItemViewModel? = ChartItemViewModel()
    /**
     * Construction requires the context to be a BaseVMActivity; the unchecked cast throws
     * otherwise.
     */
    private var mActivity: BaseVMActivity<*, *>? = context as BaseVMActivity<*, *>


    /**
     * The observer is registered before any item exists, so results can only be rendered once
     * setData has stored the item and name.
     */
    init {
        initObserver()
    }

    fun setData(name: String?, item: BoardItemBean?) {
        mName = name
        mItem = item
        initView()
        getChartData(mItem)
    }

    private fun initView() {
        try {
            // Exactly one of the two containers is visible, chosen by the same name test used in
            // initDataset.
            mBindingView.norCl.visibleIf(mName != "大客户")
            mBindingView.spCl.visibleIf(mName == "大客户")
            if (mName == "大客户") {
                mItem?.let {
                    mBindingView.topTv.text = it.name
                }
            } else {
                mItem?.let {
                    mBindingView.tvTitle.text = it.name
                    mBindingView.tvLogo.text = it.chartConfigBean?.widgetStyle?.iconText
                    it.chartConfigBean?.widgetStyle?.let { style ->
                        style.iconBgColor?.let {
                            // An unparsable colour string makes parseColor throw; the catch below
                            // then also skips the sizing steps that follow.
                            mBindingView.tvLogo.getShapeDrawableBuilder().setSolidColor(Color.parseColor(it))
                            mBindingView.tvLogo.getShapeDrawableBuilder().intoBackground()
                        }
                    }
                }
            }
            val layoutParams = mBindingView.llMatrix.layoutParams

            // Position sizes are in twelfths of the screen width
            val h = mItem?.chartConfigBean?.mPos?.h ?: 0
            val w = mItem?.chartConfigBean?.mPos?.w ?: 0
            // Multiplying before dividing limits integer truncation: with a 1080 px screen and w =
            // 6, width is 6 * 1080 / 12 = 540 px minus 25 dp. A missing position gives w = 0 and h
            // = 0, so the height is 0.
            layoutParams.width = (w * ScreenUtil.getScreenWidth() / 12) - DisplayUtil.dpToPx(25)
            layoutParams.height = h * ScreenUtil.getScreenWidth() / 12
            mBindingView.llMatrix.layoutParams = layoutParams
        } catch (e: Exception) {
            KLog.e("TAG1"," e=> "+e.message)
        }
    }

    fun initObserver() {
        mActivity?.apply {
            // The observer is bound to the activity's lifecycle, not this view's, so it is removed
            // on detachment and added again on reattachment.
            this@MatrixView.mViewModel?.getChartLiveData()?.observe(this) {
                when (it) {
                    is ResultState.Success -> {
                        initDataset(it.data)
                    }
                    is ResultState.Loading -> {

                    }
                    is ResultState.Error -> {
                        // Errors render as no data; the other layout then shows "-" for its
                        // counts.
                        initDataset(null)
                    }
                }
            }
        }
    }

    fun getChartData(item: BoardItemBean?) {
        // A null item sends no request and leaves the views as they are.
        if (item != null) mViewModel?.getChartData(item, false)
    }

    private fun initDataset(data: ChartBean?) {
        try {

            if (mName == "大客户") {
                // generateKeys adds one key per metric, so keys.size equals the metric count; with
                // three or more metrics the else branch leaves every view unchanged.
                mItem?.chartConfigBean?.widgetProps?.metrics?.let { metrics ->

                    generateKeys(metrics) { keys, indices ->
                        when (keys.size) {
                            0 -> {
                                mBindingView.midTv.text = "-"
                                mBindingView.botTv.invisible()
                                mBindingView.stateTv.invisible()
                            }

                            1 -> {
                                // Only the first result row is read; an empty resultList makes
                                // get(0) throw, and the catch below leaves the views as they were.
                                val v1 = data?.resultList?.get(0)?.get(keys[0])
                                mBindingView.midTv.text = setExcelDataShowWithValueKey(v1?.toString(), indices[0], 1)
                                mBindingView.botTv.invisible()
                                mBindingView.stateTv.invisible()
                            }

                            2 -> {
                                val v1 = data?.resultList?.get(0)?.get(keys[0])
                                val v2 = data?.resultList?.get(0)?.get(keys[1])
                                mBindingView.midTv.text = setExcelDataShowWithValueKey(v1?.toString(), indices[0], 1)
                                // In the two-metric case the second metric is shown in stateTv,
                                // and botTv gets a fixed label.
                                mBindingView.stateTv.text = setExcelDataShowWithValueKey(v2?.toString(), indices[1], 1)
                                mBindingView.botTv.text = "月环比"
                            }

                            else -> {}
                        }
                    }
                }
            } else {

                mItem?.chartConfigBean?.widgetProps?.metrics?.let {
                    // An empty metrics list makes it[0] throw, which the catch below absorbs.
                    mBindingView.tvBrands.text = it[0].titleName
                    if (it.size > 1) mBindingView.tvCustomer.text = it[1].titleName
                    val key1 = generateKey(it[0])
                    val key2 = if (it.size > 1) generateKey(it[1]) else null
                    val rl = data?.resultList
                    if (data != null && rl != null) {
                        // A missing value for the first key is passed on as an empty string, while
                        // a missing second value is passed on as "-".
                        mBindingView.tvBrandsCount.text = priceWithChineseUnit((rl[0][key1] ?: "").toString())
                        if (it.size > 1) mBindingView.tvCustomerCount.text = priceWithChineseUnit((rl[0][key2] ?: "-").toString())
                    } else {
                        mBindingView.tvBrandsCount.text = "-"
                        if (it.size > 1) mBindingView.tvCustomerCount.text = "-"
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("matrix view", ">>> " + e.message)
        }
    }

    private fun generateKeys(
        metrics: List<WHBIWidgetFieldsItemModel>,
        result: (keys: List<String>, indices: List<WHBIWidgetFieldsItemModel>) -> Unit
    ) {
        val keys = mutableListOf<String>()
        val indices = mutableListOf<WHBIWidgetFieldsItemModel>()
        metrics.forEach {
            val k = generateKey(it)
            // generateKey returns null only when origin is null, and then !! throws into
            // initDataset's catch.
            keys.add(k!!)
            indices.add(it)
        }
        result.invoke(keys, indices)
    }

    /**
     * With agg "sum" and origin "computed_amount" the key is "sum(amount)"; with agg "" and origin
     * "computed_x" it is "x". The replace removes every occurrence of the prefix, not only a
     * leading one.
     */
    private fun generateKey(metric: WHBIWidgetFieldsItemModel) = run {
        (if (metric.agg == "") metric.origin else ("${metric.agg}(" + metric.origin + ")"))?.replace("computed_", "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The model is null only after a detach, so the first attach keeps the one built at
        // construction and sends no second request.
        if (mViewModel == null) {
            mViewModel = ChartItemViewModel()
            initObserver()
            getChartData(mItem)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached setData no longer requests data; reattachment creates a new view model.
        mActivity?.let { mViewModel?.getChartLiveData()?.removeObservers(it) }
        // With the model null, getChartData's safe call does nothing until the view is attached
        // again.
        mViewModel = null

    }
}

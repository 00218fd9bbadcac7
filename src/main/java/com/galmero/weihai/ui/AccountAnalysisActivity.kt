/*
 * Shows a receivables board screen, starting from a board id passed in the launching intent.
 * initData requests the board, and the getBoard observer hands its charts to initDataset.
 * initDataset reorders the charts and starts one request per chart. Charts of widget type 17 go
 * through getBoards and fill the summary text views. Charts of type 1 go through getBoards2, add a
 * filter bar and build the table. The reordered mList is shared state: initCountData reads its
 * index 0, and initTableData reads its index 1.
 */
package com.galmero.weihai.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.utils.DensityUtils
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ActivityAccountAnalysisBinding
import com.galmero.weihai.tableChart.TableChartManager
import com.galmero.weihai.utils.addChineseBigUnitNum
import com.galmero.weihai.utils.addChineseBigUnitShow
import com.galmero.weihai.vm.ReceivableViewModel
import com.galmero.weihai.widget.FilterView

/**
 * Intent extra key; startActivity writes it and initData reads it back.
 */
const val ID = "id"

@Deprecated("")
class AccountAnalysisActivity : BaseVMActivity<ActivityAccountAnalysisBinding, ReceivableViewModel>() {


    private var mId: String? = null
    private var TAG: String = "AccountAnalysisActivity"
    /**
     * Charts reordered so that all type-17 charts come first, which fixes what positions 0 and 1
     * mean for initCountData and initTableData.
     */
    private var mList: MutableList<BoardItemBean>? = null
    /**
     * Latest successful getBoards result, read by initCountData.
     */
    private var mDataBean: ChartBean? = null
    private var config: ChartConfigBean? = null
    private var mFinalList: MutableList<LinkedHashMap<String, String>>? = null
    private var mPriList: MutableList<LinkedHashMap<String, String>>? = null
    /**
     * Created once and reused, so each filter refresh re-adds the same FilterView after the
     * container is cleared.
     */
    private var showView: FilterView? = null



    override fun initView() {
        initClick()
    }

    private fun initClick() {
        mBindingView.backLl.setOnClickListener {
            finish()
        }
    }


    /**
     * Only Success states are acted on; any other state leaves the screen as it is.
     */
    override fun initObserver() {
        mViewModel.getBoard().observe(this, Observer { resultState ->
            if (resultState is ResultState.Success) {
                initDataset(resultState)
            }
        })
        mViewModel.getBoards().observe(this, Observer { resultState ->
            if (resultState is ResultState.Success) {
                mDataBean = resultState.data
                initCountData()
            }

        })

        mViewModel.getBoards2().observe(this, Observer { resultState ->
            if (resultState is ResultState.Success) {
                initTableData(resultState.data)

            }
        })
    }

    private fun initCountData() {
        // Uses only the first result row and the metrics of mList[0], matching each metric by a
        // substring of its title.
        mDataBean?.resultList?.get(0)?.let { map ->
            mList?.get(0)?.chartConfigBean?.widgetProps?.metrics?.forEach { model ->
                when {
                    // The branches are checked in order and the first match wins, so a title
                    // containing both "应收" and "已核" fills totalTv only. A title matching none of
                    // the four is skipped.
                    model.titleName!!.contains("应收") -> mBindingView.totalTv.text = format(initValue(map, model))
                    model.titleName!!.contains("已核") -> mBindingView.endVerifyTv.text = format(initValue(map, model))
                    model.titleName!!.contains("待核") -> mBindingView.endUnVerifyTv.text = format(initValue(map, model))
                    model.titleName!!.contains("超3月未回款") -> mBindingView.endCollectionTv.text = format(initValue(map, model))

                }
            }

        }
    }

    private fun initDataset(it: ResultState.Success<BoardBean>) {
        mList = it.data?.charts?.toMutableList()
        mList?.let {
            // partition keeps the relative order within each group, so widget types [1, 17, 5, 17]
            // become [17, 17, 1, 5].
            val parts = it.partition {
                it.widgetType == 17
            }
            mList = (parts.first + parts.second).toMutableList()
            mList?.forEach {
                // Type-1 charts get the filter bar and a table request. Type-17 charts get a
                // summary request. Every other type is ignored.
                if (it.widgetType == 1) {
                    showView(it)
                    mViewModel.requestBoards2(it,true)
                } else if (it.widgetType == 17) {
                    mViewModel.requestBoards(it)
                }
            }
        }
    }

    private fun showView(item: BoardItemBean) {
        val chartConfigBean = item.chartConfigBean
        val dimensions = chartConfigBean?.widgetProps?.configFilters
        // The container is cleared first so that repeated calls do not stack filter views.
        mBindingView.filter.removeAllViews()
        if (dimensions!!.size > 0) {
            mBindingView.filter.visibility = View.VISIBLE
            AddFilterView(item)
        } else {
            mBindingView.filter.visibility = View.GONE
        }

    }


    /**
     * The callback sends the item FilterView returns back through requestBoards2, so the results
     * come back through the getBoards2 observer into initTableData.
     */
    private fun AddFilterView(item: BoardItemBean) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        if (showView == null) {
            showView = FilterView(mContext!!)
        }
        showView!!.setData(item)
        showView!!.setOnCallBackListener(object : FilterView.OnCallBackListener {
            override fun onCallBack(mItemBean: BoardItemBean) {
                mViewModel.requestBoards2(mItemBean,true)
            }

        })
        mBindingView.filter.addView(showView, params)
    }

    private fun initTableData(data: ChartBean?) {
        try {
            // Zebra striping: even rows are white and odd rows use gray_f8.
            val mCellBackGroundFormat: BaseCellBackgroundFormat<CellInfo<*>> =
                object : BaseCellBackgroundFormat<CellInfo<*>>() {
                    override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
                        val mContext = this@AccountAnalysisActivity.mContext!!
                        return if (cellInfo.row % 2 == 0) ContextCompat.getColor(
                            mContext,
                            R.color.white
                        ) else ContextCompat.getColor(mContext, R.color.gray_f8)
                    }
                }


            mBindingView.table.config?.run {
                //取消默认打开表格标题
                isShowTableTitle = false
                //取消显示左侧序列号
                isShowYSequence = false
                //取消显示X轴序列号
                isShowXSequence = false
                //X轴序列固定
                isFixedXSequence = true

                //配置背景处理样式
                contentCellBackgroundFormat = mCellBackGroundFormat
                val titleCellBackgroundFormat = object : BaseCellBackgroundFormat<CellInfo<*>>() {
                    override fun getBackGroundColor(cellInfo: CellInfo<*>): Int {
                        val mContext = this@AccountAnalysisActivity.mContext!!
                        return if (cellInfo.row % 2 == 0) ContextCompat.getColor(
                            mContext,
                            R.color.white
                        ) else ContextCompat.getColor(mContext, R.color.gray_f8)
                    }
                }
                columnTitleStyle.align = Paint.Align.CENTER
                columnTitleStyle.textSize = DensityUtils.dp2px(
                    mContext!!,
                    16f
                )
                columnTitleStyle.textColor = Color.parseColor("#000000")
                contentStyle.align = Paint.Align.CENTER
                contentStyle.textSize = DensityUtils.dp2px(
                    mContext!!,
                    12f
                )
                contentStyle.textColor = Color.parseColor("#828282")
                contentGridStyle.color = Color.parseColor("#F9F9F9")
                // Makes the table at least as wide as the display, so narrow data still spans the
                // screen.
                minTableWidth = windowManager.defaultDisplay.width

            }
            // Uses mList[1] as the table's chart. With one type-17 chart and one type-1 chart, the
            // reordering puts the type-1 chart at index 1.
            data?.let {
                TableChartManager.createTableView(
                    mContext!!,
                    supportFragmentManager,
                    mBindingView.table,
                    it,
                    mList?.get(1),
                    list = mFinalList
                ) {

                }

            }
        } catch (e: Exception) {
            // Any failure while styling or building the table is logged and swallowed, so the
            // screen stays open with the table left as it was.
            Log.e(TAG, " e=> " + e.message)
        }

    }


        companion object {
            /**
             * Launches this screen with the board id stored under ID.
             */
            fun startActivity(context: Context, id: String?) {
                val intent = Intent(context, AccountAnalysisActivity::class.java)
                intent.putExtra(ID, id)
                context.startActivity(intent)
            }
        }


    /**
     * Without an id no request is made, so no observer fires and the screen stays empty.
     */
    override fun initData() {
        intent?.let {
            mId = it.getStringExtra(ID)
        }
        mId?.let {
            mViewModel.requestBoard(
                it
            )
        }
    }

    private fun initValue(map: HashMap<String, Any>, metric: WHBIWidgetFieldsItemModel): String {
        // The lookup key combines aggregation and origin; agg "sum" with origin "amount" gives
        // "sum(amount)".
        val key = "${metric.agg}(${metric.origin})"
        val value = map[key]
        // A missing or non-numeric value becomes "0". A number keeps its own toString, so an Int
        // 1200 gives "1200" and a Double 1234.5 gives "1234.5".
        return when (value) {
            is Number -> {
                value
            }
            else -> {
                0
            }
        }.toString()
    }

    private fun format(str: String): String {
        // The string is parsed as a double, and the number part and the unit part from the
        // utilities are concatenated.
        return addChineseBigUnitNum(str.toDouble()) + addChineseBigUnitShow(str.toDouble())
    }
}

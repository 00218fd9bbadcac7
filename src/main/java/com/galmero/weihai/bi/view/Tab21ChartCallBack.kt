/*
 * Handles taps on a drillable chart. A tapped bar, point or slice, or a breadcrumb click, becomes
 * a drill level. The chosen value is recorded in the board item's drill settings, and fresh chart
 * data is requested for a ChartsCallback to render. Drill state lives in Tab21View's drillPosition
 * and drillList, and it is copied onto the board item before each request. getData instead
 * rebuilds the whole chart through Tab21View.getCharts.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import kotlin.jvm.internal.Ref

class Tab21ChartCallBack(
    private val mItemBean: BoardItemBean,
    private val chartBean: Ref.ObjectRef<ChartBean?>,
    private val tab21View: Tab21View,
    private val showAAChartView: Ref.ObjectRef<MAChartView>,
    private val selectPeople: DeptUserRespond?,
    private val dealMapRule: List<WHBIWidgetFieldsItemModel>,
    private val chartConfigBean: ChartConfigBean?,
    private val holidayList: List<Holiday>,
    private val showLegend: Ref.BooleanRef,
    private val updateTag: String?,
    private val isLandscape: Boolean,
    private val layoutParams: LinearLayout.LayoutParams,
    private val index: Int,
    private val subscribeType: Int
) : MAChartView.OnCallBackListener {
    override fun onCallBack(text: String, index: Int, tag: Int) {
        var currentText = text

        //钻取
        val chartCardBeanDrills = mItemBean.chartConfigBean?.widgetProps?.drills
        // Nothing happens unless the widget has at least one drill level; without drills, every
        // tap is ignored.
        if (chartCardBeanDrills != null && chartCardBeanDrills.size > 0) {
            //点击柱状图或折线图或饼图 没有参数text(不知道为什么有参数但是为空string)
            if (currentText.isEmpty() && index != -1) {
                //根据钻取的字段名称 点击的数据
                if ((chartBean.element?.resultList?.size ?: 0) >= index + 1) {
                    // index was checked against the resultList size above, so this get is in
                    // range, and the row is read by column origin name.
                    val temp = chartBean.element?.resultList?.get(index)
                    val cols = mItemBean.chartConfigBean?.widgetProps?.cols?.map { it.origin ?: "" }
                        ?: arrayListOf()
                    var labelCols = cols
                    // At level 0, or at a position past the drills, the label comes from all
                    // configured columns; deeper levels use only that level's origin field.
                    // Non-string values are dropped, so string values "East" and "Q1" yield "East
                    // Q1".
                    if (tab21View.drillPosition > 0 && tab21View.drillPosition < chartCardBeanDrills.size) {
                        labelCols = arrayListOf(
                            chartCardBeanDrills[tab21View.drillPosition].origin ?: ""
                        )
                    }
                    //显示的水平轴文字
                    currentText = labelCols.map { it -> temp?.get(it) as? String }
                        .filterNotNull()
                        .joinToString(" ")
                }
            }

            //点击面包屑 回到上一层   tag代表第几层 比如点“区域”，tag=1，当前钻取第三层，那么就回到第一层
            if (tag != -1) {
                // Only moving back is handled. For example, drillPosition 2 and tag 1 give
                // drillPosition 0 and keep only the first breadcrumb entry, and then the code
                // drills again from that level with currentText.
                if (tag <= tab21View.drillPosition) {
                    tab21View.drillPosition = tag - 1
                    tab21View.drillList = tab21View.drillList.take(tag).toMutableList()
                }
            }

            //关闭回调  钻取会刷新数据
            showAAChartView.element.setChartViewCallBack(false)

            //钻取      哪一层再往下钻
            if (tab21View.drillPosition < chartCardBeanDrills.size - 1) {
                // configChange is set to chartConfigBean on the first drill, and the drills edited
                // below are taken from configChange.
                if (mItemBean.configChange == null) {
                    mItemBean.configChange = mItemBean.chartConfigBean
                }
                // The level at drillPosition receives the tapped value, deeper levels are reset to
                // empty, and shallower ones keep theirs. At drillPosition -1, every level is
                // cleared.
                mItemBean.configChange?.widgetProps?.drills?.forEachIndexed { drillIndex, drill ->
                    //哪一层 放点击数据
                    if (drillIndex == tab21View.drillPosition) {
                        drill.defaultValue = currentText
                    }
                    //哪一层点击之后下面的层都恢复默认值
                    if (drillIndex > tab21View.drillPosition) {
                        drill.defaultValue = ""
                    }
                }
                //第一层钻取
                if (tab21View.drillPosition <= 0) {
                    // At level 0 or below, the breadcrumb restarts with the first column's title.
                    tab21View.drillList.clear()
                    val cols = mItemBean.configChange?.widgetProps?.cols
                    if (cols != null && cols.size > 0) {
                        tab21View.drillList.add(cols[0].titleName ?: "")
                    }
                }
                //向钻取的限制自加1
                if (tab21View.drillPosition != -1) {
                    // For example, with three drills at position 0, level 0 gets the value, the
                    // position becomes 1 and the breadcrumb gains "  >  value". From -1 the
                    // position only moves to 0, and no breadcrumb entry is added.
                    tab21View.drillPosition = tab21View.drillPosition + 1
                    tab21View.drillList.add("  >  $currentText")
                } else {
                    tab21View.drillPosition = 0
                }

                // Copied onto the item so that getChartData builds its request from the new drill
                // state.
                mItemBean.drillPosition = tab21View.drillPosition
                mItemBean.drillList = tab21View.drillList
                // The result is observed with the activity's lifecycle, and ChartsCallback redraws
                // the chart once the data arrives.
                tab21View.model.getChartData(
                    mItemBean,
                    false,
                    selectPeople,
                    dealMapRule
                )
                    .observe(
                        tab21View.activity,
                        Observer(
                            ChartsCallback(
                                chartConfigBean, chartBean, mItemBean, showAAChartView,
                                tab21View, holidayList, showLegend, updateTag, isLandscape
                            )
                        )
                    )
            } else {
                // Shown when the current level is already the last drill, so no request is made.
                ToastUtils.showShort("已经钻到最后一层了")
            }
        }
    }

    /**
     * The parameter shadows the constructor's mItemBean, and the update tag passed on is that
     * item's widgetId rather than the stored updateTag.
     */
    override fun getData(mItemBean: BoardItemBean) {
        tab21View.getCharts(
            mItemBean,
            selectPeople,
            dealMapRule,
            holidayList,
            true,
            layoutParams,
            index,
            updateTag = mItemBean.widgetId,
            isLandscape = isLandscape,
            subscribeType = subscribeType
        )
    }
}

/*
 * Handles chart data results for chart widgets and draws them into the MAChartView held in a
 * shared Ref. On success it sorts the data with ChartUtils when a config is present, then draws a
 * column/line, pie or ring chart, using the drill position and drill list from tab21View. Empty
 * results and errors show the empty view instead. The chartBean and showLegend Refs belong to the
 * caller, so the sorted bean written here stays visible through the same Ref afterwards.
 */
package com.galmero.weihai.bi.view

import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.utils.ChartUtils
import kotlin.jvm.internal.Ref

internal class ChartsCallback(
    private val chartConfigBean: ChartConfigBean?,
    private val chartBean: Ref.ObjectRef<ChartBean?>,
    private val mItemBean: BoardItemBean,
    private val showAAChartView: Ref.ObjectRef<MAChartView>,
    private val tab21View: Tab21View,
    private val holidayList: List<Holiday>,
    private val showLegend: Ref.BooleanRef,
    private val updateTag: String?,
    private val isLandscape: Boolean
) : (ResultState<ChartBean?>) -> Unit {
    override fun invoke(state: ResultState<ChartBean?>) {
        when (state) {
            is ResultState.Success -> {
                // Without a config the Ref is not overwritten, so the check below tests whatever
                // bean it already held rather than state.data.
                if (chartConfigBean != null) {
                    chartBean.element =
                        ChartUtils.sortChartBean(state.data, chartConfigBean)
                }
                // Drawing needs both a non-null bean and at least one entry in resultList;
                // otherwise the empty view is shown.
                if (chartBean.element != null && chartBean.element!!.resultList.isNotEmpty()) {
                    // 3: column/line chart, 4: pie chart, 11: ring chart
                    when (mItemBean.chartConfigBean?.widgetProps?.widgetType) {
                        // Any other widget type, or a null one, matches no branch, so nothing is
                        // drawn and the view is left as it was.
                        3 -> {
                            showAAChartView.element.aa_drawChartWithChartOptions(
                                ChartConfig.configColumnLineChart(
                                    chartBean.element,
                                    mItemBean.chartConfigBean!!,
                                    tab21View.drillPosition,
                                    holidayList
                                ),
                                showLegend.element,
                                tag = true,
                                drillList = tab21View.drillList, updateTag = updateTag, isLandscape = isLandscape
                            )
                        }
                        // The only difference between the pie and ring calls is the third
                        // argument, 0 here and 1 in the type-11 branch.
                        4 -> {
                            showAAChartView.element.aa_drawChartWithChartOptions(
                                ChartConfig.configPieChart(
                                    chartBean.element,
                                    mItemBean.chartConfigBean!!,
                                    0,
                                    tab21View.drillPosition
                                ),
                                showLegend.element,
                                true,
                                true,
                                tab21View.drillList, updateTag, isLandscape
                            )

                        }
                        11 -> {
                            showAAChartView.element.aa_drawChartWithChartOptions(
                                ChartConfig.configPieChart(
                                    chartBean.element,
                                    mItemBean.chartConfigBean!!,
                                    1,
                                    tab21View.drillPosition
                                ),
                                showLegend.element,
                                true,
                                true,
                                tab21View.drillList, updateTag, isLandscape
                            )
                        }
                    }
                } else {
                    // Unlike the error branch, an empty result still hands the drill list to the
                    // view.
                    showAAChartView.element.initEmptyView()
                    showAAChartView.element.setDrillListView(tab21View.drillList)
                }
            }
            is ResultState.Error -> {
                // On error the skeleton is shown before the empty view, and the drill list is not
                // set.
                showAAChartView.element.showSkeletonView()
                showAAChartView.element.initEmptyView()
            }
            else -> {

            }
        }
    }

}

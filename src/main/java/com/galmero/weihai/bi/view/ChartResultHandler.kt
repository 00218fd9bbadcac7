/*
 * Renders one dashboard widget from the result of a chart data request. On success with rows, it
 * sorts the data by the widget's chart configuration and draws it with the renderer that the
 * widget type selects. It then attaches a Tab21ChartCallBack seeded with the same sorted data and
 * adds the view to tab21View at the given index. With no rows it loads the widget's own HTML
 * content or an empty view. On error it shows an empty view, and while loading it does nothing.
 * The chart view is held in a Ref.ObjectRef, and that same reference is handed to the callback.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.dealContent
import com.galmero.weihai.utils.getH5New
import kotlin.jvm.internal.Ref

/**
 * Implementing Function1 lets an instance be passed wherever a (ResultState<ChartBean>) -> Unit is
 * expected. Every rendering input is fixed at construction, so each result is drawn with the
 * settings captured when the handler was built.
 */
class ChartResultHandler(
    private val mItemBean: BoardItemBean,
    private val showAAChartView: Ref.ObjectRef<MAChartView>,
    private val holidayList: List<Holiday>,
    private val updateTag: String?,
    private val isLandscape: Boolean,
    private val tab21View: Tab21View,
    private val isShow: Boolean,
    private val subscribeType: Int,
    private val layoutParams: LinearLayout.LayoutParams,
    private val index: Int,
    private val selectPeople: DeptUserRespond?,
    private val dealMapRule: List<WHBIWidgetFieldsItemModel>
) : Function1<ResultState<ChartBean>, Unit> {
    /**
     * Each branch that adds a view sets the view's tag to the widget id and calls
     * tab21View.addItemView with the same layoutParams, index and updateTag.
     */
    override fun invoke(resultState: ResultState<ChartBean>) {
        when (resultState) {
            is ResultState.Success -> {
                // When chartConfigBean is null, a success result draws nothing and adds no view;
                // only the trailing showSkeletonView call runs.
                if (mItemBean.chartConfigBean != null) {
                    // Null data or an empty resultList falls through to the content-or-empty
                    // fallback below, so a chart is drawn only when at least one row exists.
                    if (resultState.data != null && resultState.data!!.resultList.size > 0) {

                        var result: ChartBean? = resultState.data
                        val chartConfigBean = mItemBean.chartConfigBean
                        if (chartConfigBean != null) {
                            // Every renderer and the callback receive this sorted bean, with one
                            // exception: type 8 hands dealContent the unsorted resultState.data.
                            result =
                                ChartUtils.sortChartBean(resultState.data, mItemBean.chartConfigBean!!)
                        }

                        // The legend defaults to shown, and only an explicit
                        // widgetStyle.showLegend overrides it. Type 14 ignores this value and
                        // always passes false.
                        var showLegend = true
                        if (mItemBean.chartConfigBean?.widgetStyle?.showLegend != null) {
                            showLegend = mItemBean.chartConfigBean?.widgetStyle?.showLegend ?: true
                        }
                        // widgetType selects the chart renderer; unknown types are shown as H5
                        val chartStyle = mItemBean.chartConfigBean?.widgetProps?.widgetType
                        when (chartStyle) {
                            // Line, column, area, radar, funnel, double-axis and multi-line types
                            // pass false, false and null after the legend flag. Only types 3, 4
                            // and 11 pass true as the fourth argument together with
                            // tab21View.drillList.
                            2 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.lineChartStyle(
                                        result,
                                        mItemBean.chartConfigBean!!,
                                        holidayList
                                    ),showLegend, false, false, null,updateTag,isLandscape
                                )
                            }
                            // Type 3 also passes tab21View.drillPosition into the option builder,
                            // so the drawn chart depends on the current drill level held by
                            // tab21View.
                            3 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configColumnLineChart(result, mItemBean.chartConfigBean!!,tab21View.drillPosition,holidayList),
                                    showLegend, false, true, tab21View.drillList,updateTag,isLandscape
                                )
                            }
                            // Types 4 and 11 share configPieChart but differ in the third
                            // argument, 0 here and 1 for type 11. Only type 4 also passes
                            // drillPosition.
                            4 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configPieChart(
                                        result,
                                        mItemBean.chartConfigBean!!,
                                        0,
                                        tab21View.drillPosition
                                    ), showLegend, true, true, tab21View.drillList,updateTag,isLandscape
                                )
                            }
                            6 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configColumnChart1(
                                        result,
                                        mItemBean.chartConfigBean!!,
                                        holidayList
                                    ), showLegend, false, false, null,updateTag,isLandscape
                                )
                            }
                            8 -> {
                                // A missing content value becomes an empty string, so the marker
                                // check and getH5New below never see null.
                                var strContent = mItemBean.chartConfigBean?.widgetProps?.content ?: ""
                                if (strContent.contains("〖@rt_")) {
                                    // Only content containing the 〖@rt_ marker goes through
                                    // dealContent, and it receives the unsorted resultState.data rather
                                    // than result.
                                    strContent = dealContent(strContent, resultState.data!!, mItemBean.chartConfigBean!!)
                                }
                                // The content, wrapped by getH5New, is loaded as text/html with a
                                // null base URL. Unlike the other branches, this one sets
                                // visibility immediately with visibleIf(isShow).
                                showAAChartView.element.loadDataWithBaseURL(
                                    null,
                                    getH5New(strContent),
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                                showAAChartView.element.visibleIf(isShow)
                            }
                            10 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configAreaChart(
                                        result,
                                        mItemBean.chartConfigBean!!,
                                        holidayList
                                    ), showLegend, false, false, null,updateTag,isLandscape
                                )
                            }
                            11 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configPieChart(
                                        result,
                                        mItemBean.chartConfigBean!!,
                                        1
                                    ), showLegend, true, true, tab21View.drillList, updateTag, isLandscape
                                )
                            }
                            13 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configHexagonRadarChart(
                                        result,
                                        mItemBean.chartConfigBean!!
                                    ), showLegend, false, false, null, updateTag, isLandscape
                                )
                            }
                            14 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configFunnelChart(
                                        result,
                                        mItemBean.chartConfigBean!!
                                    ), false, false, false, null, updateTag, isLandscape
                                )
                            }
                            15 -> {
                                // Only this branch force-unwraps result, so a null returned by
                                // sortChartBean would throw here. The other builders accept the
                                // nullable value.
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configDoubleYAxesChart(
                                        result!!,
                                        mItemBean.chartConfigBean!!,
                                        holidayList
                                    ), showLegend, false, false, null, updateTag, isLandscape
                                )
                            }
                            18 -> {
                                showAAChartView.element.aa_drawChartWithChartOptions(
                                    ChartConfig.configMoreLineChart(
                                        result,
                                        mItemBean.chartConfigBean!!
                                    ), showLegend, false, false, null, updateTag, isLandscape

                                )
                            }
                            else -> {
                                // The view and settings are handed to tab21View.AddH5. The
                                // callback, tag and addItemView steps below still run afterwards
                                // for this case as well.
                                tab21View.AddH5(mItemBean, showAAChartView.element, isShow, subscribeType,isLandscape)
                            }
                        }

                        // The callback receives new Ref holders seeded with the sorted result and
                        // the resolved legend flag. It also receives the same showAAChartView
                        // reference, so later interactions work on the data and view drawn here.
                        showAAChartView.element.setOnCallBackListener(
                            Tab21ChartCallBack(
                                mItemBean,
                                Ref.ObjectRef<ChartBean?>().apply { element = result },
                                tab21View,
                                showAAChartView,
                                selectPeople,
                                dealMapRule,
                                chartConfigBean,
                                holidayList,
                                Ref.BooleanRef().apply { element = showLegend },
                                updateTag,
                                isLandscape,
                                layoutParams,
                                index,
                                subscribeType
                            )
                        )
                        // setViewIsshow is applied after drawing, in every chart-drawing branch.
                        // Type 8 has also already set visibility through visibleIf.
                        showAAChartView.element.setViewIsshow(isShow)
                        showAAChartView.element.tag = mItemBean.widgetId
                        tab21View.addItemView(showAAChartView.element, layoutParams, index,updateTag)
                    } else {
                        // no chart data: show the widget's own HTML content, or an empty view
                        if(!mItemBean.chartConfigBean?.widgetProps?.content.isNullOrEmpty()){
                            // Here the raw content is loaded without getH5New or dealContent,
                            // unlike type 8, so any 〖@rt_ markers are shown unresolved.
                            showAAChartView.element.loadDataWithBaseURL(
                                null,
                                mItemBean.chartConfigBean?.widgetProps?.content ?: "",
                                "text/html",
                                "UTF-8",
                                null
                            )
                            showAAChartView.element.visibleIf(isShow)
                            showAAChartView.element.tag = mItemBean.widgetId
                            tab21View.addItemView(showAAChartView.element, layoutParams, index,updateTag)
                        }else{
                            // With neither rows nor content, the view still gets added, showing
                            // its empty state, so the widget keeps its position at this index.
                            showAAChartView.element.initEmptyView()
                            showAAChartView.element.visibleIf(isShow)
                            showAAChartView.element.tag = mItemBean.widgetId
                            tab21View.addItemView(showAAChartView.element, layoutParams, index,updateTag)
                        }

                    }
                }
                // This runs for every Success result: after a view has been added, after the
                // fallback, and also when chartConfigBean is null.
                showAAChartView.element.showSkeletonView()
            }

            is ResultState.Error -> {
                // An error shows the same empty state as the no-content fallback, but it calls
                // showSkeletonView first instead of afterwards.
                showAAChartView.element.showSkeletonView()
                showAAChartView.element.initEmptyView()
                showAAChartView.element.visibleIf(isShow)
                showAAChartView.element.tag = mItemBean.widgetId
                tab21View.addItemView(showAAChartView.element, layoutParams, index,updateTag)
            }

            // Loading leaves the view untouched, so nothing is added until a Success or Error
            // arrives.
            ResultState.Loading -> {}
        }
    }
}

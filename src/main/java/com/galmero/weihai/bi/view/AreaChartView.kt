/*
 * Draws a fixed area chart inside a LinearLayout through the AAChartCore chart view held by the
 * inflated layout. The binding is inflated and attached while the view is constructed, so the
 * chart view child exists before any method runs. setData builds the model with configAreaChart
 * and draws it; configPieChart builds a separate pie model with its own colors and label format,
 * which setData does not draw.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAPie
import com.galmero.weihai.databinding.LayoutChartViewBinding

class AreaChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null, defStyleAttr: Int=0): LinearLayout(context,attrs,defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view; chartView is
     * reached only through this binding.
     */
    private val binding = LayoutChartViewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Rebuilds the model on each call and redraws the chart with it, so repeated calls draw the
     * same fixed values.
     */
    fun setData() {
        val aaChartModel = configAreaChart()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Turns off data labels, y-axis grid lines and touch events and shows a legend. The seven
     * categories line up by index with the seven values in each of the four series, so the first
     * category plots 7.0, 0.2, 0.9 and 3.9.
     */
    fun configAreaChart(): AAChartModel {
        return AAChartModel()
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0)
            .touchEventEnabled(false)
            .chartType("area")
            .animationType("easeOutQuart")
            .legendEnabled(true)
            .markerRadius(1)
            .markerSymbol("circle")
            .markerSymbolStyle("innerBlank")
            .categories(
                arrayOf(
                    "x轴数据",
                    "x轴数据",
                    "x轴数据",
                    "x轴数据",
                    "x轴数据",
                    "x轴数据",
                    "x轴数据"
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("部门1")
                        .allowPointSelect(false)
                        .data(
                            arrayOf(
                                7.0,
                                6.9,
                                9.5,
                                14.5,
                                18.2,
                                12,
                                25.2
                            )
                        ),
                    AASeriesElement()
                        .name("部门2")
                        .allowPointSelect(false)
                        .data(
                            arrayOf(
                                0.2,
                                0.8,
                                5.7,
                                11.3,
                                17.0,
                                10,
                                5
                            )
                        ),
                    AASeriesElement()
                        .name("部门3")
                        .allowPointSelect(false)
                        .data(
                            arrayOf(
                                0.9,
                                0.6,
                                3.5,
                                8.4,
                                13.5,
                                17.0,
                                3
                            )
                        ),
                    AASeriesElement()
                        .name("部门4")
                        .allowPointSelect(false)
                        .data(
                            arrayOf(
                                3.9,
                                4.2,
                                5.7,
                                8.5,
                                11.9,
                                7,
                                0
                            )
                        ),
                )
            )
    }

    /**
     * The six slices take their colors in order from the six-entry colorsTheme. Each label shows
     * the slice name and its share of the total to one decimal: the values sum to 260, so 80
     * renders as 30.8 % and 20 as 7.7 %. A distance of 0 puts the labels at the slice edge.
     */
    fun configPieChart(): AAChartModel {
        return AAChartModel()
            .chartType("pie")
            .touchEventEnabled(false)
            .backgroundColor("#ffffff")
            .title("饼状图")
            .colorsTheme(arrayOf(ChartColor.color1,ChartColor.color4,ChartColor.color6,ChartColor.color9,ChartColor.color10,ChartColor.color2))
            .dataLabelsEnabled(true)
            .series(arrayOf(
                AAPie().size(150).dataLabels(AADataLabels()
                        .enabled(true)
                        .useHTML(false)
                        .distance(0)
                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %"))
                    .data(arrayOf(arrayOf("31岁至35岁", 20),
                        arrayOf("19岁至25岁", 40),
                        arrayOf("26岁至30岁", 40),
                        arrayOf("41岁以上", 40),
                        arrayOf("36岁至40岁", 80),
                        arrayOf("16岁至18岁", 40),
                    )),
            ))
    }
}

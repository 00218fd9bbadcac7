/*
 * Draws a pie chart of six fixed age-band counts in the chart view from the shared chart layout.
 * Construction inflates that layout into this LinearLayout. setData builds the model in
 * configPieChart and hands it to the chart view, which shows nothing until setData is called.
 * Touch events are turned off, so the chart is display only.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAPie
import com.galmero.weihai.databinding.LayoutChartViewBinding

/**
 * 饼图
 */
class PieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutChartViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData() {
        val aaChartModel: AAChartModel? = configPieChart()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel!!)
    }


    fun configPieChart(): AAChartModel {
        // Each slice's label shows its name in bold, then a line break, then its share of the
        // total to one decimal place. The counts sum to 260, so 36岁至40岁 at 80 shows 30.8 %. A
        // distance of 0 places the labels at the pie's edge, and the six theme colors match the
        // six slices one to one.
        return AAChartModel()
            .chartType("pie")
            .touchEventEnabled(false)
            .backgroundColor("#ffffff")
            .title("饼状图")
            .colorsTheme(
                arrayOf(
                    ChartColor.color1,
                    ChartColor.color4,
                    ChartColor.color6,
                    ChartColor.color9,
                    ChartColor.color10,
                    ChartColor.color2
                )
            )
            .dataLabelsEnabled(true)
            .series(
                arrayOf(
                    AAPie()
                        .size(150)
                        .dataLabels(
                            AADataLabels()
                                .enabled(true)
                                .useHTML(false)
                                .distance(0)
                                .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                        )
                        .data(
                            arrayOf(
                                arrayOf("31岁至35岁", 20),
                                arrayOf("19岁至25岁", 40),
                                arrayOf("26岁至30岁", 40),
                                arrayOf("41岁以上", 40),
                                arrayOf("36岁至40岁", 80),
                                arrayOf("16岁至18岁", 40),

                                )

                        ),
                )
            )

    }


}

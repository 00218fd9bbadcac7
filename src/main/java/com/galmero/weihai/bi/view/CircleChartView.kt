/*
 * Draws a fixed ring chart inside the layout inflated from LayoutChartViewBinding. setData builds
 * the model with configPieChart and passes it to the bound chart view to draw. The colors, labels
 * and six age-band values are all written into configPieChart, so no caller input changes what is
 * shown.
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

class CircleChartView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToRoot is true, so the chart layout becomes a child of this view as soon as it is
     * constructed, and binding.chartView exists before setData runs.
     */
    private val binding: LayoutChartViewBinding =
        LayoutChartViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData() {
        val aaChartModel = configPieChart()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * innerSize "30%" hollows the center to make the ring, and distance(0) puts each label on the
     * slice edge. The label format prints the slice name and its share to one decimal place. The
     * values sum to 260, so the 80 slice reads 80/260 = 30.8 %. The six theme colors are applied
     * to the six slices in order.
     */
    fun configPieChart(): AAChartModel {
        return AAChartModel()
            .chartType("pie")
            .touchEventEnabled(false)
            .backgroundColor("#ffffff")
            .title("环形图")
            .colorsTheme(
                arrayOf(
                    ChartColor.color1,
                    ChartColor.color4,
                    ChartColor.color6,
                    ChartColor.color9,
                    ChartColor.color10,
                    ChartColor.color2,
                )
            )
            .dataLabelsEnabled(true)
            .series(
                arrayOf(
                    AAPie()
                        .size(150)
                        .innerSize("30%")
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
                        )
                )
            )
    }
}

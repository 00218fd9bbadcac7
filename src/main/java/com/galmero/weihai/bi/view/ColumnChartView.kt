/*
 * Custom LinearLayout that inflates a chart layout into itself and draws a column chart from a
 * widget configuration and a query result. setData hands both beans to
 * ChartConfig.configColumnChart1 and draws the returned options on the inflated chart view, doing
 * nothing when the configuration is null. The private helpers assemble a stacked column
 * AAChartModel the same way by hand. initY turns the configured cols into x-axis categories, and
 * initSeries makes one series per metric, each filled by initData from the result rows.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.LayoutChartViewBinding
import com.galmero.weihai.ext.log

class ColumnChartView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr:Int =0) :LinearLayout(context, attributes, defStyleAttr) {

    /**
     * attachToRoot true makes the inflated layout's views children of this LinearLayout; the
     * binding is created once, at construction.
     */
    private val binding = LayoutChartViewBinding
        .inflate(LayoutInflater.from(context), this, true)
    fun setData(configBean: ChartConfigBean?, chartBean: ChartBean?) {
        if (configBean!=null) {
            val colunmChart =     ChartConfig.configColumnChart1(chartBean, configBean)
            binding.chartView.aa_drawChartWithChartOptions(colunmChart)
        }
    }


    private fun configColumnChart(configBean: ChartConfigBean?, chartBean: ChartBean?): AAChartModel {
        " 配置堆积图 ".log(" configColumnChart ")
        if (configBean!=null) {
            configBean.log(" config bean ")
        }
        if (chartBean!=null) {
            chartBean.log(" chart bean ")
        }
        // 图表x坐标数据 ，有几个需要展示的数据点 就有几个元素
        return AAChartModel()
            .chartType("column") //Can be any of the chart types listed under `AAChartType`.
            .stacking("normal")
            .colorsTheme(arrayOf( "#4A84FF", "#44DEC5"))
            .categories(initY(configBean))
            .series(initSeries(configBean,chartBean))
    }

    /**
     *  初始化 metrics 的所有 name
     */
    private fun initMetrics(configBean: ChartConfigBean?): Array<String>? {
        "init metrics".log(" metrics ")

       // （Metrics、Y 轴字段）
       val metrics:Array<String>?=  configBean?.widgetProps?.metrics?.map { it.name!! }?.toTypedArray()
       Log.e("init metrics ", "metrics size => ${metrics?.size}")
       return metrics
    }
    /**
     * Array<AASeriesElement>() 接收与 Y 轴字段数量相同的数据
     */
    private fun initSeries(configBean: ChartConfigBean?, chartBean: ChartBean?): Array<AASeriesElement> {
        val  elements :MutableList<AASeriesElement> = ArrayList()
        try {
            // Throws if any metric name is null; the catch below then keeps only the series added
            // before the failure.
            val metrics:Array<String>? = initMetrics(configBean)
            metrics?.forEachIndexed {index, name ->
                Log.e("init series ", " index=> $index \nname => $name")
                // index equals the list's current size at every step, so add(index, …) appends and
                // the series keep the metrics' order.
                elements.add(index,initAASeriesElement(name,index,configBean,chartBean))
            }

        }catch (e:Exception){
            Log.e("init series ", " e" + e.message)
        }
        Log.e("column chart view ", "elements size -> " + elements.size)

        elements.forEach {
            Log.e("column ", "item => $it")
        }
        return Array(elements.size) { elements[it] }
    }

    private fun initAASeriesElement(name:String,index:Int,configBean: ChartConfigBean?, chartBean: ChartBean?):AASeriesElement {
        val  aaSeriesElement   = AASeriesElement().name(name)
        // Looks up the metric by the same index over the same metrics list, so the series name and
        // its data belong to one metric.
        return aaSeriesElement.data(initData(configBean?.widgetProps?.metrics?.get(index),chartBean).toTypedArray())
    }

    /**
     *  从结果列表的每一行中取出该指标 agg(origin) 对应的值
     */
    private fun initData(first: WHBIWidgetFieldsItemModel?, chartBean: ChartBean?) :MutableList<Any>{
        val data :MutableList<Any> = ArrayList<Any>()
      if (first!=null&& chartBean!=null) {
          val d = chartBean.resultList?.map {
              // Rows are maps keyed by aggregation and source field, e.g. agg "sum" and origin
              // "amount" give the key "sum(amount)". A row without the key throws at !!, which
              // ends this series and, through the catch in initSeries, all later ones.
              val o = it[first.agg + "(" + first.origin + ")"]!!
              data.add(o)

              o.log(" 表格数据 ")
          }

      }
      // Empty when the metric, chartBean or its resultList is null, which gives a series with no
      // points.
      return  data
    }

    private fun initY(configBean: ChartConfigBean?): Array<String>? {
        // cols names become the x-axis categories; a null name throws here, outside any catch.
        val  y  = configBean?.widgetProps?.cols?.map { it.name!! }?.toTypedArray()
        y?.let { it.toString().log(" init Y") }
        return y
    }
}

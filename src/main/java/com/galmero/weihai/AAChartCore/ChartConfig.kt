/*
 * Turns a query result (a ChartBean with a column list and rows keyed by field name) and a widget
 * configuration (a ChartConfigBean with dimension columns, metrics, drills and style flags) into
 * AAOptions for column, line, pie, area, bar, column-line, funnel, radar and dual-axis charts.
 * Each builder starts from configureBasicOptions, builds categories and series, then converts the
 * model with aa_toAAOptions and edits axes, tooltip and plotOptions on the converted object. Those
 * edits must run after the conversion, because they change the converted options and not the
 * model. Every builder except the dual-axis one returns an empty AAOptions when columns or rows
 * are missing. When a holiday list is given, holiday names are appended to matching date labels.
 */
package com.galmero.weihai.AAChartCore

import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAColumn
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAHover
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAInactive
import com.galmero.weihai.AAChartCore.AAOptionsModel.AALabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAMarker
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAOptions
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAPlotOptions
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAScrollablePlotArea
import com.galmero.weihai.AAChartCore.AAOptionsModel.AASeries
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStates
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStyle
import com.galmero.weihai.AAChartCore.AAOptionsModel.AATitle
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAXAxis
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAYAxis
import com.galmero.weihai.AAChartCore.AATools.AAColor
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.RelyFieldBean
import com.galmero.weihai.bi.view.ChartColor
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.setExcelDataShowWithValueKey

/**
 * Holds no fields. Each builder takes everything it uses through its parameters and returns a new
 * AAOptions, so the builders can be called in any order.
 */
object ChartConfig {
    /**
     * Each call returns a fresh model, so a builder can chain further setters onto it without
     * affecting other charts. Builders may override these values; the column chart replaces the
     * colour theme, for example.
     */
    fun configureBasicOptions(): AAChartModel{
        // 基础配置
        return AAChartModel()
            .backgroundColor("#ffffff")
            .yAxisLineWidth(1)
            .xAxisGridLineWidth(0.2)
            .yAxisGridLineWidth(0.2)
            .colorsTheme(ChartColor.themeColor)
            .axesTextColor("#666666")

    }
    // MARK: - 柱状图
    fun configColumnChart1(bean: ChartBean?,configBean: ChartConfigBean,holiday:List<Holiday>? = null): AAOptions {
        // A null bean, an empty column list or an empty row list gives a default AAOptions instead
        // of an exception. Past this guard, resultList is known to be non-null and non-empty.
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        // These defaults apply when no dimension column is configured. With an empty key, each
        // label is whatever a row holds under the empty key, or "" when nothing is there.
        var xAxisKey = ""
        var xFormat = ""
        var xType :String?=null
        if (configBean.widgetProps.cols.size>0) {
            val cols = configBean.widgetProps.cols[0]
            xAxisKey = cols.getOrigin(cols.source)
            // Only D and Y are lowercased, so a format of "YYYY-MM-DD" becomes "yyyy-MM-dd" while
            // M keeps its case. A missing format becomes "", which means raw values are used as
            // labels unchanged.
            xFormat = cols.dateFormatValue?.replace("D", "d")?.replace("Y", "y") ?: ""
            // 有依赖字段时优先取依赖字段的类型
            val relyFields = cols.params?.relyFields
            // xType is only passed on to changeXWidth, together with the labels.
            xType = if (relyFields != null && relyFields.size > 0) {
                (relyFields[0] as RelyFieldBean).relyItem.type
            } else {
                cols.type
            }
        }
        // Each raw value is read as yyyy-MM-dd and rewritten in xFormat when a format exists.
        // Holidays are matched against the raw value, not the formatted label. A match appends the
        // holiday name with no separator, and two holidays on the same date both get appended.
        val xData = resultList.map {
            val xValue = (it[xAxisKey])?.toString() ?: ""
            var column =
           if (xFormat.isNotEmpty()){
               DateUtil.getDayOfString(xValue,"yyyy-MM-dd",xFormat)
           }else{
               xValue
           }
            if (!holiday.isNullOrEmpty() && holiday.size>0){
                for (h in holiday) {
                    if (h.date == it[xAxisKey]?.toString()) {
                        val holidayName = h.name
                        column += holidayName
                    }
                }
            }
            column
        }.distinct()
        // Builds the default series with mode 1. If a group field is configured, this result is
        // discarded and replaced.
        var series: MutableList<Any> = ChartUtils.initSeries(
                configBean,
                bean,
                1
            )?.toMutableList() ?: mutableListOf<Any>()
            val group = configBean.widgetProps.group
        // With a group configured, the series are rebuilt from the group fields against the
        // de-duplicated labels, so the series points line up with the categories.
        if (group != null && group.size>0){
            series = ChartUtils.initSeries1(configBean, bean,group,xData.toMutableList())?.toMutableList() ?: mutableListOf<Any>()
        }
        // When hideLabel is absent, data labels are shown.
        val hiddenDataLabels =configBean.widgetStyle?.hideLabel?:false

        // touch decides the label layout. Later, 1 selects the formatter mode of getXString and 2
        // applies a tilt. A rotate value of exactly 0 forces 1 whatever type is set, so a zero
        // tilt is never applied.
        var touch=configBean.widgetStyle?.XAxisRotateType?:1
        if (configBean.widgetStyle?.XAxisRotateValue ==0){
            touch= 1
        }

        // Picks the longest label by character count; on ties the first one wins. It is never null
        // here, because the guard ensures at least one row.
        val max= xData.maxByOrNull { it -> it.length } // 最长的字符串

        // Overrides the base colour theme with the column palette. Stacking "normal" puts every
        // series on one bar per category.
        val chartModel = configureBasicOptions()
            .chartType("column")
            .stacking("normal")
            .colorsTheme(ChartColor.themeColorColumn)
            .categories(xData.toTypedArray())
            .series(series.toTypedArray())
            .dataLabelsEnabled(!hiddenDataLabels)
        // Runs on the model before conversion, so whatever it changes there is carried into the
        // converted options.
        ChartUtils.changeXWidth(max,touch,xData,xType,chartModel)


        // This builder never sets yAxisMax itself, so the value copied to the axis is whatever the
        // model holds after changeXWidth. reversedStacks(false) stacks the series in the same
        // order they are listed.
        val options = chartModel.aa_toAAOptions()
           options.yAxis
               .max(chartModel.yAxisMax)
               .reversedStacks(false)
               .gridLineDashStyle("LongDash")
               .labels?.formatter(ChartUtils.getString(null))

        // Replaces the tooltip produced by the conversion with the shared ChartUtils tooltip.
        options.tooltip =  ChartUtils.aaTooltip()
       // labels may be null, and then the safe calls do nothing. Rotation is reset to 0 here and
       // changed only in the tilt case below.
       options.xAxis.labels
        ?.formatter(ChartUtils.getXString(touch==1))
            ?.style(AAStyle().textOverflow("none"))
           ?.rotation(0)
        // In the tilt case, a missing value gives -35. A positive value is negated, so 45 becomes
        // -45, and a negative value is kept as it is.
        if (touch==2){
            var value=configBean.widgetStyle?.XAxisRotateValue?:-35
            if (value>0){
                   value= -value  // 使用-获取旋转角度
            }

           options.xAxis.labels
            ?.rotation(value)
        }

        // Bar width is fixed at 14 whatever the number of categories.
        val strokeWidth = 14f
        // This replaces the plotOptions produced by the conversion, which is why column stacking
        // "normal" is restated here together with the bar width and label switch.
        options.plotOptions(
            AAPlotOptions()
                .column(AAColumn().stacking("normal"))
                .series(AASeries().pointWidth(strokeWidth)
                    .dataLabels(AADataLabels().enabled(
                        !hiddenDataLabels
                    ))))

        return options
    }

    // 折线图
    fun lineChartStyle(bean: ChartBean?,configBean: ChartConfigBean,holiday:List<Holiday>? = null): AAOptions {
        // Same guard as the column chart. Empty input gives an empty AAOptions.
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        // The line chart uses initSeries with its default mode and no grouping.
        val series = ChartUtils.initSeries(configBean,bean)
        var xAxisKey = ""
        var xFormat =""
        var xType :String?=null
        if (configBean.widgetProps.cols.size>0) {
            val colItem = configBean.widgetProps.cols[0]
            xFormat=colItem.dateFormatValue?.replace("D", "d")?.replace("Y", "y") ?:""
            xAxisKey = colItem.getOrigin(colItem.source)
            // 有依赖字段时优先取依赖字段的类型
            val relyFields = colItem.params?.relyFields
            xType = if (relyFields != null && relyFields.size > 0) {
                (relyFields[0] as RelyFieldBean).relyItem.type
            } else {
                colItem.type
            }
        }

        // Labels are built as in the column chart but without distinct(), so the list keeps one
        // label per row, even when values repeat.
        val xData = resultList.map {
            val xValue = (it[xAxisKey])?.toString() ?: ""
            var column =
                if (xFormat.isNotEmpty()){
                    DateUtil.getDayOfString(xValue,"yyyy-MM-dd",xFormat)
                }else{
                    xValue
                }



            if (!holiday.isNullOrEmpty() && holiday.size>0){
                for (h in holiday) {
                    if (h.date == it[xAxisKey]?.toString()) {
                        val holidayName = h.name
                        column += holidayName
                    }
                }
            }
            column
        }
        // When hideLabel is absent, data labels are shown.
        val hiddenDataLabels =configBean.widgetStyle?.hideLabel?:false
        // Same touch rule as the column chart: a rotate value of 0 forces mode 1.
        var touch=configBean.widgetStyle?.XAxisRotateType?:1
        if (configBean.widgetStyle?.XAxisRotateValue ==0){
            touch= 1
        }

        // The longest label is handed to changeXWidth to size the x axis.
        val maxLabel = xData.maxByOrNull { it.length }
        // The axis maximum comes from getMax and is stored on the model, then copied onto the
        // converted y axis below.
        val  maxValue=ChartUtils.getMax(configBean,bean)
        // Markers are small hollow circles of radius 1. Touch events are switched off for this
        // chart.
        val chartModel = configureBasicOptions()
            .touchEventEnabled(false)
            .chartType("line")
            .categories(xData.toTypedArray())
            .markerSymbol("circle")
            .markerSymbolStyle("innerBlank")
            .markerRadius(1)
            .animationType("swingFromTo")
            .series(series)
            .dataLabelsEnabled(!hiddenDataLabels)
            .yAxisMax(maxValue)
        // Called before conversion so its changes to the model reach the options.
        ChartUtils.changeXWidth(maxLabel,touch,xData,xType,chartModel)


        // The model is converted once; every y axis and x axis edit below works on this converted
        // object.
        val options = chartModel.aa_toAAOptions()

        // 设置yAxis
        options.yAxis.max(chartModel.yAxisMax)
            .labels
            ?.formatter(ChartUtils.getString(null))  // 直接设置formatter
        // Replaces the default tooltip with the shared one.
        options.tooltip = ChartUtils.aaTooltip()

        // 设置xAxis
        val formatterValue = ChartUtils.getXString(touch==1)

        // Same label reset as the column chart: rotation 0 unless the tilt case applies.
        options.xAxis.labels
            ?.formatter(formatterValue)
           ?.style(AAStyle().textOverflow("none"))
            ?.rotation(0)

        // In the tilt case, a missing value gives -35, and a positive value such as 30 becomes
        // -30.
        if (touch==2){
            // 倾斜显示时设置旋转角度
            var value=configBean.widgetStyle?.XAxisRotateValue?:-35
            if (value>0){
                value= -value  // 使用-获取旋转角度
            }
            options.xAxis.labels
                ?.rotation(value)
        }

        // 设置其他属性

            if (configBean.widgetProps.metrics.size>0){
                // If the first metric's data is all zero, the y axis is pinned to start at 0 with
                // a range of at least 1. A flat series then still gets a visible 0 to 1 scale.
                if (ChartUtils.checkDataIsZero(configBean.widgetProps.metrics[0],bean)){
                    options.yAxis.min(0).minRange(1)
                }
            }

        return options
    }

    // MARK: - 饼图
    fun configPieChart(bean: ChartBean?,configBean: ChartConfigBean,type:Int=0,drillPosition:Int=0): AAOptions {
        // The null and empty guard is the same as in the other builders.
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()
        // Each slice is a map with y (the number), name (the slice label) and data (the display
        // text from setExcelDataShowWithValueKey).
        var pieData = mutableListOf<Any>()
        // Collects every slice value so that an all-zero pie can be detected after both branches.
        val checkDataList = mutableListOf<Double>()

        // With no dimension column, each metric becomes one slice, and only the first row is read.
        if (configBean.widgetProps.cols.size == 0) {
            configBean.widgetProps.metrics.forEach { metric ->
                val key = ChartUtils.getKey(metric)?: ""
                // A missing key gives the string "null", which fails the parse and becomes 0.0.
                // Text that is not a number also becomes 0.0.
                val value = resultList[0][key].toString().toDoubleOrNull() ?: 0.0
                checkDataList.add(value)
                val dataItem = HashMap<String, Any>()
                dataItem["y"] = value
                dataItem["name"] = metric.titleName ?:""

                dataItem["data"] = setExcelDataShowWithValueKey(value.toString(),metric)
                pieData.add(dataItem)
            }
        } else {

            // 带下钻的直接拿下钻字段显示，不需要遍历维度字段

            var cols= configBean.widgetProps.cols.map { o ->
                o.getOrigin(o.source)
            }

            // Drill position 0 keeps the configured dimensions. A position from 1 up to
            // drills.size - 1 replaces them with only that drill's field, and a position out of
            // range is ignored.
            if (drillPosition>0&&drillPosition<configBean.widgetProps.drills.size){
             // 取下钻的模型
            val drillName=   (configBean.widgetProps.drills[drillPosition]).origin
                cols=listOf(drillName?:"")
            }



            // 指标字段不能为空
            if (configBean.widgetProps.metrics.size>0){
                 // Only the first metric gives slice sizes in dimension mode. With no metric,
                 // pieData stays empty.
                 val firstItem = configBean.widgetProps.metrics[0]
                val key = ChartUtils.getKey(firstItem) ?: ""
                pieData = resultList.map {
                    // Only String values are kept. A number or null in a dimension field is
                    // dropped from the name, so values "East" and 5 give the name "East".
                    val colList = cols.map { o ->
                        it[o] as? String
                    }
                    val name = colList.filterNotNull().joinToString(" ")
                    val value = it[key].toString().toDoubleOrNull() ?: 0.0
                    checkDataList.add(value)
                    hashMapOf<String, Any>(
                        "y" to value,
                        "name" to name,
                        "data" to setExcelDataShowWithValueKey(value.toString(),firstItem)
                    )
                }.toMutableList()
            }


        }
        // all() on an empty list is true. So the no-metric dimension case also gets the
        // placeholder slices below, with data set to 0.
        val isZeroArray = checkDataList.all { it == 0.0 }
        if (isZeroArray) {
            // Every slice gets the same tiny value 0.00001. The pie then draws equal slices
            // instead of a zero total, and names still come from metrics or dimension values.
            pieData = mutableListOf()
            if (configBean.widgetProps.cols.size == 0) {
                configBean.widgetProps.metrics.forEach { metric ->
                    val dataItem = HashMap<String, Any>()
                    dataItem["y"] = 0.00001
                    dataItem["name"] = metric.titleName?:""
                    dataItem["data"] = setExcelDataShowWithValueKey(0.00001.toString(),metric)
                    pieData.add(dataItem)
                }
            } else {
                var cols = configBean.widgetProps.cols.map {cols ->
                    cols.getOrigin(cols.source)
                }
                // The drill rule is repeated here so that the placeholder names match the names
                // the real slices would have had.
                if (drillPosition>0&&drillPosition<configBean.widgetProps.drills.size){
                    cols=listOf(configBean.widgetProps.drills[drillPosition].origin?:"")
                }
                val newResultList = resultList.map {
                    val colList = cols.map { o ->
                        it[o] as? String
                    }
                    val name = colList.filterNotNull().joinToString(" ")
                    val value = 0.00001
                    val dataItem = HashMap<String, Any>()
                    dataItem["y"] = value
                    dataItem["name"] = name
                    if (configBean.widgetProps.metrics.size > 0) {
                        val firstItem = configBean.widgetProps.metrics[0]
                        dataItem["data"] = setExcelDataShowWithValueKey(0.00001.toString(),firstItem)
                    } else {
                        dataItem["data"] = 0
                    }
                    dataItem
                }
                pieData = newResultList.toMutableList()
            }
        }

        // type 1 gives a ring with a 50% hole; any other value gives a full pie.
        val pieOnly=type==1
        val innerSize = if (pieOnly) "50%" else "0%"

        // The legend is off, so slice names appear only in labels and the tooltip. Hovered slices
        // highlight and other slices are not dimmed.
        val model = configureBasicOptions().chartType("pie").clickEventEnabled(true).legendEnabled(false).series(
            arrayOf(
                AASeriesElement()
                    .name("")
                    .dataLabels(
                        AADataLabels()
                            .format(ChartUtils.getPieLabel(configBean.widgetStyle))
                            .align("left")
                            .color("#666666")
                            .distance(5)
                            .softConnector(true)
                    )
                    .innerSize(innerSize)
                    .allowPointSelect(false).states(AAStates().hover(AAHover().enabled(true)).inactive(
                        AAInactive().enabled(false))).data(pieData.toTypedArray())
            )
        )
        // Applied before conversion so that ChartUtils.isShowPieLabel decides whether the label
        // format set above is drawn.
        model.dataLabelsEnabled(ChartUtils.isShowPieLabel(configBean.widgetStyle))

        val options = model.aa_toAAOptions()

        // The pie uses the tooltip variant selected by passing true.
        options.tooltip = ChartUtils.aaTooltip(true)

        return options

    }

    // MARK: - 区域图
    fun configAreaChart(
        bean: ChartBean?,
        configBean: ChartConfigBean,
        holiday: List<Holiday>? = null
    ): AAOptions {
        // Same empty-input guard as the other builders.
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        // Series come from initSeries in its default mode.
        val series = ChartUtils.initSeries(configBean, bean)

        var xAxisKey = ""
        var xFormat=""
        var xType :String?=null
        if (configBean.widgetProps.cols.size>0) {
            val colItem = configBean.widgetProps.cols[0]
            xAxisKey = colItem.getOrigin(colItem.source)
            // Same date-format conversion as the other axis charts: only D and Y are lowercased.
            xFormat=colItem.dateFormatValue?.replace("D", "d")?.replace("Y", "y") ?:""
            // 有依赖字段时优先取依赖字段的类型
            val relyFields = colItem.params?.relyFields
            xType = if (relyFields != null && relyFields.size > 0) {
                (relyFields[0] as RelyFieldBean).relyItem.type
            } else {
                colItem.type
            }

        }

        // Labels keep one entry per row, with holiday names appended for matching raw dates.
        val xData = resultList.map {
            val xValue = (it[xAxisKey])?.toString() ?: ""
            var column =
                if (xFormat.isNotEmpty()){
                    DateUtil.getDayOfString(xValue,"yyyy-MM-dd",xFormat)
                }else{
                    xValue
                }
            if (!holiday.isNullOrEmpty() && holiday.size>0) {
                for (h in holiday) {
                    if (h.date == it[xAxisKey]?.toString()) {
                        val holidayName = h.name
                        column += holidayName
                    }
                }
            }
            column
        }
        // getMax gives the y maximum, which is stored on the model and copied to the axis after
        // conversion.
        val max= ChartUtils.getMax(configBean,bean)

        // A rotate value of 0 forces mode 1, as in the other axis charts.
        var touch=configBean.widgetStyle?.XAxisRotateType?:1
        if (configBean.widgetStyle?.XAxisRotateValue ==0){
            touch= 1
        }
        val maxLabel = xData.maxByOrNull { it -> it.length } // 最长的字符串

        // Data labels are always off for the area chart; hideLabel is not read here.
        val model = configureBasicOptions()
            .dataLabelsEnabled(false)
            .touchEventEnabled(false)
            .chartType("areaspline")
            .animationType("easeOutQuart")
            .markerRadius(1)
            .markerSymbol("circle")
            .markerSymbolStyle("normal")
            .categories(xData.toTypedArray())
            .series(series)
            .yAxisMax(max)

        // Called before conversion so its changes to the model carry into the options.
        ChartUtils.changeXWidth(maxLabel,touch,xData,xType,model)

        val options = model.aa_toAAOptions()

        options.tooltip = ChartUtils.aaTooltip()

        // The axis maximum is copied from the model because the converted y axis is edited
        // directly.
        options.yAxis.max(model.yAxisMax)
            .labels
           ?.formatter(ChartUtils.getString(null))  // 直接设置formatter

        // Rotation starts at 0 and is changed only when touch is 2.
        options.xAxis.labels
        ?.formatter(ChartUtils.getXString(touch==1))
        ?.style(AAStyle().textOverflow("none"))
        ?.rotation(0)

        if (touch==2){
            // 倾斜显示时设置旋转角度
            var value=configBean.widgetStyle?.XAxisRotateValue?:-35
            if (value>0){
                value= -value  // 使用-获取旋转角度
            }
            options.xAxis.labels
                ?.rotation(value)
        }

        return options
    }

    // MARK: - 多折线图
    fun configMoreLineChart(bean: ChartBean?, configBean: ChartConfigBean): AAOptions {
        // 排序后的数据
        val sortedChartBean = ChartUtils.sortChartBean(bean, configBean,true)
        // Columns, rows, series and categories all come from the sorted bean, so labels follow the
        // sorted row order.
        val columns = sortedChartBean?.columns
        val resultList = sortedChartBean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()
        // Series use mode 2 of initSeries, built from the sorted data.
        val series = ChartUtils.initSeries(configBean, sortedChartBean, 2)
        var xAxisKey = ""
        if (configBean.widgetProps.cols.size > 0) {
            val colItem = configBean.widgetProps.cols[0]
            xAxisKey = colItem.getOrigin(colItem.source)
        }
        // Labels are the raw dimension values, with no date formatting and no holidays.
        val xData = resultList.map { (it[xAxisKey])?.toString() ?: "" }
        // The axis maximum is computed from the unsorted bean.
        val max = ChartUtils.getMax(configBean, bean)
        val hiddenDataLabels = configBean.widgetStyle?.hideLabel ?: false
        // A "bar" chart draws horizontal bars. animationType is set twice and the last call,
        // "swingFromTo", is the one that applies.
        val chartModel = configureBasicOptions()
            .touchEventEnabled(false)
            .chartType("bar")
            .animationType("easeOutCubic")
            .animationDuration(1000)
            .animationType("swingFromTo")
            .categories(xData.toTypedArray())
            .series(series)
            .dataLabelsEnabled(!hiddenDataLabels)
            .yAxisMax(max)
        // With more than 15 categories, the plot area becomes scrollable with a minimum width of
        // 600, starting at its left edge. With 15 or fewer it is not.
        if (xData.size > 15) {
            chartModel.scrollablePlotArea(
                AAScrollablePlotArea()
                    .scrollPositionX(0)
                    .minWidth(600)
                    .opacity(1f)
            )
        }
        val options = chartModel.aa_toAAOptions()
        options.tooltip = ChartUtils.aaTooltip()
        options.yAxis.max(chartModel.yAxisMax)
            .labels?.formatter(ChartUtils.getString(null))
        // Bars are narrowed to 7 only when there is more than one metric and more than 8
        // categories. For example, 2 metrics and 10 rows give 7, while 1 metric and 20 rows give
        // 14.
        val pointWidth = if (configBean.widgetProps.metrics.size > 1 && xData.size > 8) 7f else 14f
        // Replaces the converted plotOptions with the chosen bar width and the label switch.
        options.plotOptions(
            AAPlotOptions()
                .series(
                    AASeries()
                        .pointWidth(pointWidth)
                        .dataLabels(AADataLabels().enabled(!hiddenDataLabels))
                )
        )
        return options
    }
    // MARK: - 柱状折线混合图
    fun configColumnLineChart(bean: ChartBean?, configBean: ChartConfigBean, drillPosition:Int=0,holiday:List<Holiday>? = null): AAOptions {
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        // Column series come first and trend-line series are appended after them, so the trend
        // lines are drawn on top. A null result from initSeries leaves the list empty.
        val series = ChartUtils.initSeries(configBean, bean)
        val series1 = mutableListOf<Any>()
        if (!series.isNullOrEmpty()){
            series1.addAll(series)
        }

        val showTrendLine = configBean.widgetStyle?.showTrendLine
        if ((showTrendLine?:false)) {
            // When showTrendLine is true, a second set of series is built in "line" type from the
            // same data.
            val lineSeries = ChartUtils.initSeries(configBean, bean,0,"line")
            if (lineSeries!= null && lineSeries.isNotEmpty()){
                series1.addAll(lineSeries)
            }

        }

        var xAxisKey = ""
        var xFormat =""
        var xType :String?=null
        if (configBean.widgetProps.cols.size>0) {
            val colItem = configBean.widgetProps.cols[0]
            xAxisKey = colItem.getOrigin(colItem.source)
            xFormat=colItem.dateFormatValue?.replace("D", "d")?.replace("Y", "y") ?:""
            // 有依赖字段时优先取依赖字段的类型
            val relyFields = colItem.params?.relyFields
            xType = if (relyFields != null && relyFields.size > 0) {
                (relyFields[0] as RelyFieldBean).relyItem.type
            } else {
                colItem.type
            }
        }


        // A drill position from 1 up to drills.size - 1 switches the key to the drill field.
        // xFormat still comes from the first column, so drill values are reformatted with it when
        // it is set.
        if (drillPosition>0&&drillPosition<configBean.widgetProps.drills.size){
            // 取下钻的模型
            val drillName=   (configBean.widgetProps.drills[drillPosition]).origin
            xAxisKey=drillName?:""
        }

        // The holiday match uses the raw value under the key that is active, including a drill
        // field.
        val xData = resultList.map {
            val xValue = (it[xAxisKey])?.toString() ?: ""
            var column =
                if (xFormat.isNotEmpty()){
                    DateUtil.getDayOfString(xValue,"yyyy-MM-dd",xFormat)
                }else{
                    xValue
                }

            if (!holiday.isNullOrEmpty() && holiday.size>0){
                for (h in holiday) {
                    if (h.date == it[xAxisKey]?.toString()) {
                        val holidayName = h.name
                        column += holidayName
                    }
                }
            }
            column

        }


        val hiddenDataLabels =configBean.widgetStyle?.hideLabel?:false

        // A rotate value of 0 forces mode 1.
        var touch=configBean.widgetStyle?.XAxisRotateType?:1
        if (configBean.widgetStyle?.XAxisRotateValue ==0){
            touch= 1
        }

        val max= xData.maxByOrNull { it -> it.length } // 最长的字符串

        val  maxValue=ChartUtils.getMax(configBean,bean)

        // The base type is column. Line series carry their own type, so both appear on one axis.
        // The last animationType, "swingFromTo", is the one that applies.
        val chartModel = configureBasicOptions()
            .clickEventEnabled(true)
            .chartType("column")
            .categories( xData.toTypedArray())
            .animationType("easeOutCubic")  // 入场动画效果
            .animationDuration(1000)  // 入场动画的时长
            .animationType("swingFromTo")
            .series(series1.toTypedArray())
            .dataLabelsEnabled(!hiddenDataLabels)
            .yAxisMax(maxValue)

        // Called before conversion so its changes to the model carry into the options.
        ChartUtils.changeXWidth(max,touch,xData,xType,chartModel)

        val options = chartModel.aa_toAAOptions()

        options.yAxis
            .max(chartModel.yAxisMax)
            .labels
            ?.formatter(ChartUtils.getString(null))  // 直接设置formatter

        options.tooltip = ChartUtils.aaTooltip()

        // Rotation starts at 0 and is changed only when touch is 2.
        options.xAxis.labels
        ?.formatter(ChartUtils.getXString(touch==1))
         ?.style(AAStyle().textOverflow("none"))
        ?.rotation(0)

        if (touch==2){
            // 倾斜显示时设置旋转角度
            var value=configBean.widgetStyle?.XAxisRotateValue?:-35
            if (value>0){
                value= -value  // 使用-获取旋转角度
            }
            options.xAxis.labels
                ?.rotation(value)
        }
        // The width is 7 only when there is more than one metric and more than 8 categories,
        // otherwise 14.
        val pointWidth = if (configBean.widgetProps.metrics.size > 1 && xData.size > 8) 7f else 14f


        options.plotOptions(
            AAPlotOptions()
                .series(AASeries().pointWidth(pointWidth)
                    .dataLabels(AADataLabels().enabled(
                        !hiddenDataLabels)
                    )
                )

        )
        return options
    }

    // MARK: - 漏斗图
    fun configFunnelChart(chartBean: ChartBean?,configBean: ChartConfigBean): AAOptions {
        // 排序后的数据
        val sortedChartBean = ChartUtils.sortChartBean(chartBean, configBean,false,true)
        // The sorted bean gives the band order. Conversion rates below compare each row with the
        // row before it in this order.
        val columns = sortedChartBean?.columns
        val resultList = sortedChartBean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        // Stays empty, which means a funnel with no bands, when there is no dimension column or no
        // metric.
        var funnelData = mutableListOf<Any>()
        if (configBean.widgetProps.cols.size>0) {
            val dimensionName = configBean.widgetProps.cols[0]
            val xAxisKey = dimensionName.getOrigin(dimensionName.source)
            if (configBean.widgetProps.metrics.size > 0) {
                val dataItem = configBean.widgetProps.metrics[0]
                val key = ChartUtils.getKey(dataItem) ?: ""
                // 是否占比：以最大值为基准
                var barMax:Double=1.0
                val perStyle = configBean.widgetStyle?.percentage?:false

                // The percentage base is the largest metric value over all rows. Values 80 and 40
                // give a base of 80, so the 40 row shows 50.00%. A zero or missing maximum becomes
                // 1 so that the division stays finite.
                if (perStyle){
                    // 计算 resultList 中所有 {key} 的最大值
                        barMax = chartBean?.resultList?.map { item ->
                        item[key].toString().toDoubleOrNull() ?: 0.0
                    }?.maxOrNull() ?: 0.0
                    if (barMax==0.0){
                        barMax =1.0
                    }
                }
                val rate=    configBean.widgetStyle?.conversionRate?:false


                // 构建漏斗图数据

                val data = resultList.mapIndexed { index, item ->

                    val value = item[key] ?: 0

                    val map = HashMap<String, Any>()
                    // Every band gets y = 1, so all bands have the same height. The actual metric
                    // value appears only in the text.
                    map["y"] = 1
                    // Text starts as "dimension:formatted value". A null dimension value prints as
                    // "null".
                    var name = "${item.get(xAxisKey)}:${setExcelDataShowWithValueKey(value.toString(),dataItem)}"
                    val value1 = value.toString().toDoubleOrNull() ?: 0.0
                    if (rate) {
                        if (index == 0) {
                            // 第一行 不显示转化率

                        } else {
                            // 转化率 = 当前行数值 除以 上一行数值

                            val lastRow = resultList[index-1]
                            val lastRowValue = lastRow[key].toString().toDoubleOrNull() ?: 0.0
                            // Conversion rate is this row divided by the previous row in sorted
                            // order, times 100: 200 then 50 gives 25.00. A zero previous value
                            // gives 0.
                            val rateValue = if (lastRowValue == 0.0) 0.0 else ( value1/lastRowValue)*100
                            // The rate is appended on a new line of the HTML label.
                            name += "<br>转化率:${ChartUtils.formatToTwoDecimalPlaces(rateValue)}%"
                        }
                    }


                    // Custom formulas are used only for rows whose dimension equals a formula's
                    // value1, and the last such formula wins. The rate divides this row by the
                    // last row whose dimension equals value2. With no such row, the rate stays
                    // "0".
                    val formulaArray = configBean.widgetStyle?.conversionFormula
                    if (!formulaArray.isNullOrEmpty()) {
                         val filteredArray  =   formulaArray.filter{
                                it.value1 == item[xAxisKey]
                            }

                            if (filteredArray.isNotEmpty()){
                                val formulaItem=  filteredArray.last()
                                var    conversionRate = "0"
                                for (rowItem in resultList){
                                    if (rowItem[xAxisKey]==formulaItem.value2){
                                        val value2 = rowItem[key].toString().toDoubleOrNull() ?: 0.0
                                        conversionRate = "${ChartUtils.formatToTwoDecimalPlaces(value1/value2*100)}"
                                    }
                                }
                                name += "<br>${formulaItem.fieldName}:$conversionRate%"
                            }
                    }
                    // The share is this row's value against barMax with two decimals. Values 30
                    // and 120 give 25.00.
                    if (perStyle){
                        val rowValue = value1/barMax*100
                        val formattedString = String.format("%.2f", rowValue)
                        name += "<br>占比:$formattedString%"
                    }
                    // tipData holds the full composed text, while name below holds only the raw
                    // dimension value.
                    map["tipData"] = name

                    val nameString = item[dimensionName.getOrigin(dimensionName.source)] ?: ""
                    map["name"] = nameString
                // data is the formatted display text of the raw metric value.
                map["data"] = setExcelDataShowWithValueKey(item[key].toString(),dataItem)


                    map

                }
                funnelData = data.toMutableList()
            }
        }

        // A single unnamed series holds all the bands, and the legend is hidden.
        val model  =configureBasicOptions().chartType("funnel")
            .series(arrayOf(
                AASeriesElement()
                    .name("")
                    .data(funnelData.toTypedArray()))
            )
            .legendEnabled(false)

        val options = model.aa_toAAOptions()
        options.tooltip = ChartUtils.aaTooltip()
        // Replaces only the series entry of plotOptions. The negative distance pulls the labels
        // inward from the band edge.
        options.plotOptions.series = AASeries().dataLabels(
            AADataLabels()
                .enabled(true)
                .format(ChartUtils.dataBarLabel())
                .align("left")
                .color("#666666")
                .distance(-80)
                .softConnector(true)
                .style(AAStyle(). textOutline("none"))
        )
        return options
    }

    // MARK: - 雷达图
    fun configHexagonRadarChart(bean: ChartBean?,configBean: ChartConfigBean): AAOptions {
        // Same empty-input guard as the other builders.
        val columns = bean?.columns
        val resultList = bean?.resultList
        if (columns.isNullOrEmpty() || resultList.isNullOrEmpty()) return AAOptions()

        val series = ChartUtils.initSeries(configBean,bean)
        var xAxisKey = ""
        if (configBean.widgetProps.cols.size>0){
            val xAxisItem = configBean.widgetProps.cols[0]
            xAxisKey = xAxisItem.getOrigin(xAxisItem.source)
        }

        // Labels are raw dimension values, one per row, each forming one spoke of the polar chart.
        val xData = resultList.map { (it[xAxisKey])?.toString() ?: "" }
        // Unlike the other builders, a missing hideLabel defaults to true here, so labels are
        // hidden when the style is absent.
        val hiddenDataLabels =configBean.widgetStyle?.hideLabel?:true
        val max= ChartUtils.getMax(configBean,bean)

        // A polar area chart with full-width grid lines on both axes draws a filled web. The
        // number of spokes follows the number of rows.
        val chartModel = configureBasicOptions()
            .touchEventEnabled(false)
            .chartType("area")
            .polar(true)
            .categories(xData.toTypedArray())
            .xAxisGridLineWidth(1)
            .yAxisGridLineWidth(1)
            .markerSymbol("circle")
            .markerSymbolStyle("innerBlank")
            .markerRadius(1)
            .animationType("swingFromTo")
            .series(series)
            .dataLabelsEnabled(!hiddenDataLabels)
            .yAxisMax(max)


        val options = chartModel.aa_toAAOptions()

        // Polygon interpolation draws straight-edged rings instead of circles. tickAmount 7 gives
        // 7 ticks, and the shading alternates between rings. Axis labels are hidden.
        options.yAxis
            .gridLineInterpolation("polygon")
            .lineWidth(0)
            .labels(AALabels().enabled(false))
            .max(chartModel.yAxisMax)
            .tickAmount(7)
            .alternateGridColor("#F7F8FB")

        // xAxis配置 - 控制边框线和角度线
        options.xAxis.tickmarkPlacement("on")  // 确保在网格点上
            .lineWidth(0)  // x轴基线线宽
        // Replaces the default tooltip with the shared one.
        options.tooltip = ChartUtils.aaTooltip()

        return options
    }

    // MARK: - 双轴图
    fun configDoubleYAxesChart(bean: ChartBean,configBean: ChartConfigBean,holiday:List<Holiday>? = null): AAOptions {
        // This builder takes a non-null bean and has no empty-input guard. Rows are read directly
        // from bean.resultList.
        var xAxisKey = ""

        var xFormat =""
        var xType :String?=null
        if (configBean.widgetProps.cols.size>0) {
            val colItem = configBean.widgetProps.cols[0]
            xAxisKey = colItem.getOrigin(colItem.source)
            xFormat=colItem.dateFormatValue?.replace("D", "d")?.replace("Y", "y") ?:""
            // 有依赖字段时优先取依赖字段的类型
            val relyFields = colItem.params?.relyFields
            xType = if (relyFields != null && relyFields.size > 0) {
                (relyFields[0] as RelyFieldBean).relyItem.type
            } else {
                colItem.type
            }
        }

        // Labels follow the same date-format and holiday rules as the other axis charts, one per
        // row.
        val xData = bean.resultList.map {
            val xValue = (it[xAxisKey])?.toString() ?: ""
            var column =
                if (xFormat.isNotEmpty()){
                    DateUtil.getDayOfString(xValue,"yyyy-MM-dd",xFormat)
                }else{
                    xValue
                }
            if (!holiday.isNullOrEmpty() && holiday.size>0){
                for (h in holiday) {
                    if (h.date == it[xAxisKey]?.toString()) {
                        val holidayName = h.name
                        column += holidayName
                    }
                }
            }
            column
        }
        // A rotate value of 0 forces mode 1.
        var touch=configBean.widgetStyle?.XAxisRotateType?:1
        if (configBean.widgetStyle?.XAxisRotateValue ==0){
            touch= 1
        }


        val max= xData.maxByOrNull { it -> it.length } // 最长的字符串
        // The x axis is built by hand because it is set onto the converted options at the end, and
        // the model itself gets no categories.
        val xAxis =  AAXAxis()
            .visible(true)
            .categories(xData.toTypedArray())
            .labels(AALabels().formatter(ChartUtils.getXString(touch==1)))
        xAxis.labels
            ?.formatter(ChartUtils.getXString(touch==1))
            ?.style(AAStyle().textOverflow("none"))
            ?.rotation(0)

        // A missing value gives -35, and a positive value is negated.
        if (touch==2){
            // 倾斜显示时设置旋转角度
            var value=configBean.widgetStyle?.XAxisRotateValue?:-35
            if (value>0){
                value= -value  // 使用-获取旋转角度
            }
            xAxis.labels
                ?.rotation(value)
        }


        /// Y轴配置
        val yAxisArray = mutableListOf<AAYAxis>()
        /// 系列配置
        val seriesArray = mutableListOf<AASeriesElement>()


        val configBeanMetrics = configBean.widgetProps.metrics
        // Each primary metric gets its own left axis and a spline series. The series index equals
        // the metric's position, so the first metric uses axis 0 and the second uses axis 1.
        configBeanMetrics.forEachIndexed { index, metricItem ->
            // 左侧Y轴配置
            val yAxis = AAYAxis()
                .title(AATitle().text(""))
                .lineWidth(1)
                .gridLineWidth(0)
                .labels(AALabels().formatter(ChartUtils.getString(metricItem.titleName)))
            // Left axes are added first. Their positions in yAxisArray must match the yAxis
            // indices given to the series.
            yAxisArray.add(yAxis)

            val key = ChartUtils.getKey(metricItem) ?: ""
            // 数据处理
            val dateArray = ArrayList<HashMap<String, Any>>()
            if (bean.resultList != null && bean.resultList.isNotEmpty()){
            bean.resultList.forEach { row ->
                val value = row[key].toString().toDoubleOrNull() ?: 0
               val dic  =   hashMapOf<String,Any>()
                dic["y"] = value
                dic["data"] = setExcelDataShowWithValueKey(value.toString(),metricItem)
                dateArray.add(dic)
            }
            }
            val series = AASeriesElement()
                .name(metricItem.titleName)
                .type("spline")
                .yAxis(index)
                .data(dateArray.toTypedArray())
            seriesArray.add(series)
        }


        val rightYAxisArray = mutableListOf<AAYAxis>()
        val rightSeriesArray = mutableListOf<AASeriesElement>()
        // secondMetrics may be null, in which case there are no right-side axes and no column
        // series.
        val rightConfigBeanMetrics = configBean.widgetProps.secondMetrics
        // Each secondary metric gets an axis on the opposite side and a column series with rounded
        // top corners.
        rightConfigBeanMetrics?.forEachIndexed { index, metricItem ->
            val yAxis = AAYAxis()
                .title(AATitle().text(""))
                .lineWidth(1)
                .gridLineWidth(0)
                .opposite(true)
                .labels(AALabels().formatter(ChartUtils.getString(metricItem.titleName)))
            rightYAxisArray.add(yAxis)

            val key = ChartUtils.getKey(metricItem) ?: ""
            // 数据处理
            val dateArray = ArrayList<HashMap<String, Any>>()
            if (bean.resultList != null && bean.resultList.isNotEmpty()){
                bean.resultList.forEach { row ->
                    val value = row[key].toString().toDoubleOrNull() ?: 0
                    val dic  = hashMapOf<String,Any>()
                    dic["y"] = value
                    dic["data"] = setExcelDataShowWithValueKey(value.toString(),metricItem)
                    dateArray.add(dic)
                }
            }
            // Right series indices are offset by the number of left metrics. With 2 left metrics,
            // the first right metric points at axis 2.
            val series = AASeriesElement()
                .name(metricItem.titleName)
                .type("column")
                .yAxis(index+configBeanMetrics.size)
                .borderRadiusTopRight("20%")
                .borderRadiusTopLeft("20%")
                .data(dateArray.toTypedArray())
            rightSeriesArray.add(series)
        }


        // Right axes are appended after the left ones, which keeps the offsets used above valid.
        yAxisArray.addAll(rightYAxisArray)

        seriesArray.addAll(rightSeriesArray)
        val hiddenDataLabels =configBean.widgetStyle?.hideLabel?:false

        // The model carries only the label switch and whatever changeXWidth sets; the series and
        // axes are added after conversion.
        val model = configureBasicOptions()
            .dataLabelsEnabled(!hiddenDataLabels)

        // The model passed here has no categories. The final true argument selects a different
        // mode of changeXWidth.
        ChartUtils.changeXWidth(max,touch,xData,xType,model,true)
        // Markers are white circles of radius 2 with a 1-pixel outline for the spline series, and
        // bars are 14 wide for the column series.
        val options = AAPlotOptions()
            .series(AASeries()
                .marker(AAMarker()
                    .radius(2)
                    .symbol("circle")
                    .fillColor(AAColor.White)
                    .lineWidth(1)
                    .lineColor(""))
                .pointWidth(14f)
                .dataLabels(AADataLabels()
                    .enabled(!hiddenDataLabels)))
        // Replaces plotOptions, the x axis, the y axes, the series and the tooltip on the
        // converted options, so the chart shows only what was built in this method.
        val aaOptions = model.aa_toAAOptions()
            .plotOptions(options)
            .xAxis(xAxis)
            .yAxisArray(yAxisArray.toTypedArray())
            .series(seriesArray.toTypedArray())
            .tooltip(ChartUtils.aaTooltip())


        return aaOptions
    }



}

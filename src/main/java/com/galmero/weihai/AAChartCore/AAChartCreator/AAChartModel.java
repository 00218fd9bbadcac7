/*
 * Collects chart settings through chained setters and converts them in one pass into an AAOptions
 * tree. The setters only store their argument. aa_toAAOptions reads every field and writes
 * chart-level keys into options.chart only for values that are set. It also builds the axes,
 * tooltip, plot options, legend, series and colours, and folds the marker style into a marker
 * object. Each call builds fresh option objects from the current field values.
 */
package com.galmero.weihai.AAChartCore.AAChartCreator;

import com.galmero.weihai.AAChartCore.AAOptionsModel.AAColumn;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AALabels;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAMarker;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAOptions;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAPlotOptions;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAScrollablePlotArea;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AASeries;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStyle;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AATitle;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AATooltip;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAXAxis;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAYAxis;
import com.galmero.weihai.AAChartCore.AATools.AAColor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The short way to describe a chart: a type ("column", "line", "spline", "area", "areaspline",
 * "bar", "pie", "funnel" ...), categories, series and a few looks. aa_toAAOptions() turns it into
 * the full AAOptions, which can then be fine-tuned.
 */
public class AAChartModel {
    /**
     * Written to options.chart even when null; the other chart keys are skipped when unset.
     */
    public String chartType = "line";
    public String title;
    public String backgroundColor;
    public String axesTextColor;
    public String stacking;
    public Object[] categories;
    public Object[] series;
    public Object[] colorsTheme;
    public Boolean dataLabelsEnabled;
    /**
     * legendEnabled and touchEventEnabled start true and clickEventEnabled false. The other
     * Boolean and Number fields stay null until set.
     */
    public Boolean legendEnabled = true;
    public Boolean touchEventEnabled = true;
    public Boolean clickEventEnabled = false;
    public Boolean polar;
    public Number yAxisMax;
    public Number yAxisMin;
    public Number yAxisLineWidth;
    public Number yAxisGridLineWidth;
    public Number xAxisGridLineWidth;
    public String markerSymbol;
    /** "normal", "innerBlank" (hollow marker) or "borderBlank" (white-ringed marker). */
    public String markerSymbolStyle;
    public Number markerRadius;
    public String animationType;
    public Number animationDuration;
    public AAScrollablePlotArea scrollablePlotArea;

    /**
     * Every setter stores its argument unchecked and returns this for chaining, so passing null
     * clears a value.
     */
    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel stacking(String prop) {
        stacking = prop;
        return this;
    }

    public AAChartModel categories(Object[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel clickEventEnabled(Boolean prop) {
        clickEventEnabled = prop;
        return this;
    }

    public AAChartModel polar(Boolean prop) {
        polar = prop;
        return this;
    }

    public AAChartModel yAxisMax(Number prop) {
        yAxisMax = prop;
        return this;
    }

    public AAChartModel yAxisMin(Number prop) {
        yAxisMin = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Number prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Number prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel animationDuration(Number prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }

    /** The full options for this model; every part is set, so callers may adjust them directly. */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        // "type" is always put. The keys below appear only for non-null fields, so unset settings
        // are absent rather than null.
        options.chart.put("type", chartType);
        if (backgroundColor != null) options.chart.put("backgroundColor", backgroundColor);
        if (polar != null) options.chart.put("polar", polar);
        if (scrollablePlotArea != null) options.chart.put("scrollablePlotArea", scrollablePlotArea);
        // Animation becomes a map holding only the parts that were set, easing and duration.
        // LinkedHashMap keeps easing first.
        if (animationType != null || animationDuration != null) {
            Map<String, Object> animation = new LinkedHashMap<>();
            if (animationType != null) animation.put("easing", animationType);
            if (animationDuration != null) animation.put("duration", animationDuration);
            options.chart.put("animation", animation);
        }
        // A null title becomes empty text.
        options.title = new AATitle().text(title == null ? "" : title);

        // One style object is shared by the x-axis and y-axis labels; with no axis colour it is
        // null.
        AAStyle axisText = axesTextColor == null ? null : new AAStyle().color(axesTextColor);
        options.xAxis = new AAXAxis()
                .categories(categories)
                .gridLineWidth(xAxisGridLineWidth)
                .labels(new AALabels().enabled(true).style(axisText));
        options.yAxis = new AAYAxis()
                .title(new AATitle().text(""))
                .max(yAxisMax)
                .min(yAxisMin)
                .lineWidth(yAxisLineWidth)
                .gridLineWidth(yAxisGridLineWidth)
                .labels(new AALabels().enabled(true).style(axisText));

        // Tooltips follow touchEventEnabled.
        options.tooltip = new AATooltip().enabled(touchEventEnabled);

        AAMarker marker = null;
        // A marker is built only when a radius, symbol or style is set; otherwise null is passed
        // on.
        if (markerRadius != null || markerSymbol != null || markerSymbolStyle != null) {
            marker = new AAMarker().radius(markerRadius).symbol(markerSymbol);
            // "innerBlank" fills the marker white and "borderBlank" draws a white outline, each
            // with line width 2. Any other style string leaves the marker plain.
            if ("innerBlank".equals(markerSymbolStyle)) {
                marker.fillColor(AAColor.White).lineWidth(2);
            } else if ("borderBlank".equals(markerSymbolStyle)) {
                marker.lineColor(AAColor.White).lineWidth(2);
            }
        }
        AAPlotOptions plotOptions = new AAPlotOptions()
                .series(new AASeries()
                        .stacking(stacking)
                        .marker(marker)
                        .dataLabels(new AADataLabels().enabled(dataLabelsEnabled)));
        // Stacking is also put into the column options, for "bar" as well as "column".
        if ("column".equals(chartType) || "bar".equals(chartType)) {
            plotOptions.column(new AAColumn().stacking(stacking));
        }
        options.plotOptions = plotOptions;

        // The legend is a plain map holding only "enabled".
        Map<String, Object> legend = new LinkedHashMap<>();
        legend.put("enabled", legendEnabled);
        options.legend = legend;
        // The series and colour arrays are assigned by reference, so later changes to those arrays
        // show in the options.
        options.series = series;
        options.colors = colorsTheme;
        // A null clickEventEnabled counts as false, and a null touchEventEnabled counts as true.
        options.clickEventEnabled = Boolean.TRUE.equals(clickEventEnabled);
        options.touchEventEnabled = !Boolean.FALSE.equals(touchEventEnabled);
        return options;
    }
}

package com.galmero.weihai.AAChartCore.AAChartCreator;

import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStates;

/**
 * One data series. data holds one item per category: a number, a [name, value] pair or a map with
 * "y" (the value), "name" and "data" (the text shown for it).
 */
public class AASeriesElement {
    public String name;
    /** Overrides the chart type for this series, e.g. "line" or "column"; null keeps it. */
    public String type;
    public Object[] data;
    public AADataLabels dataLabels;
    public Number lineWidth;
    public Number fillOpacity;
    public Boolean allowPointSelect;
    public String borderRadiusTopLeft;
    public String borderRadiusTopRight;
    /** Index of the value axis the series is drawn against. */
    public Number yAxis;
    public String innerSize;
    public AAStates states;
    /** Whether the series is shown; the legend toggles it. Not part of the chart JSON. */
    public transient boolean legendSelect = true;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement type(String prop) {
        type = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement fillOpacity(Number prop) {
        fillOpacity = prop;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopLeft(String prop) {
        borderRadiusTopLeft = prop;
        return this;
    }

    public AASeriesElement borderRadiusTopRight(String prop) {
        borderRadiusTopRight = prop;
        return this;
    }

    public AASeriesElement yAxis(Number prop) {
        yAxis = prop;
        return this;
    }

    public AASeriesElement innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AASeriesElement states(AAStates prop) {
        states = prop;
        return this;
    }
}

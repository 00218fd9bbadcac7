/*
 * Point marker set through AASeries.marker; each setter stores its value and returns this for
 * chaining, and Gson omits any field left null when AAOptions.toJson builds the chart JSON, so
 * only the fields that were set reach the page.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Point marker of line and area series. */
public class AAMarker {
    public Number radius;
    public String symbol;
    public String fillColor;
    public Number lineWidth;
    public String lineColor;

    public AAMarker radius(Number prop) {
        radius = prop;
        return this;
    }

    public AAMarker symbol(String prop) {
        symbol = prop;
        return this;
    }

    public AAMarker fillColor(String prop) {
        fillColor = prop;
        return this;
    }

    public AAMarker lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAMarker lineColor(String prop) {
        lineColor = prop;
        return this;
    }
}

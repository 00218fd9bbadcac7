/*
 * Set once on AAPlotOptions.series for all series, while AASeriesElement carries per-series
 * values; setters return this for chaining, and null fields stay out of the JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Options shared by every series of a chart. */
public class AASeries {
    public Number pointWidth;
    public String stacking;
    public AADataLabels dataLabels;
    public AAMarker marker;

    public AASeries pointWidth(Number prop) {
        pointWidth = prop;
        return this;
    }

    public AASeries stacking(String prop) {
        stacking = prop;
        return this;
    }

    public AASeries dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeries marker(AAMarker prop) {
        marker = prop;
        return this;
    }
}

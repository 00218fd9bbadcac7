/*
 * Horizontal axis set on AAOptions.xAxis; setters store the value and return this, and null fields
 * are left out of the chart JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** The horizontal (category) axis. */
public class AAXAxis {
    public Boolean visible;
    /**
     * One label per category; AASeriesElement.data also holds one item per category, so the two
     * arrays line up index by index.
     */
    public Object[] categories;
    public Number gridLineWidth;
    public Number lineWidth;
    public String tickmarkPlacement;
    public AALabels labels;

    public AAXAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

    public AAXAxis categories(Object[] prop) {
        categories = prop;
        return this;
    }

    public AAXAxis gridLineWidth(Number prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAXAxis lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAXAxis tickmarkPlacement(String prop) {
        tickmarkPlacement = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}

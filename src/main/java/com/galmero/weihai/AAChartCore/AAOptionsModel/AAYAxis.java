/*
 * Value-axis options, used either as AAOptions.yAxis or, for several axes, as items of
 * AAOptions.yAxisArray, which toJson writes under the same "yAxis" key in place of the single one.
 * A series picks an axis by its index in that array through AASeriesElement.yAxis. Setters store
 * the value and return this; fields left null are omitted from the JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** A value axis. opposite puts it on the right. */
public class AAYAxis {
    public AATitle title;
    /**
     * Sent as given with no check against min; the Gson in AAOptions also writes NaN or Infinity
     * here instead of failing.
     */
    public Number max;
    public Number min;
    public Number minRange;
    public Number lineWidth;
    public Number gridLineWidth;
    public String gridLineDashStyle;
    public String gridLineInterpolation;
    public String alternateGridColor;
    public Number tickAmount;
    public Boolean reversedStacks;
    public Boolean opposite;
    public AALabels labels;

    public AAYAxis title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAYAxis max(Number prop) {
        max = prop;
        return this;
    }

    public AAYAxis min(Number prop) {
        min = prop;
        return this;
    }

    public AAYAxis minRange(Number prop) {
        minRange = prop;
        return this;
    }

    public AAYAxis lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAYAxis gridLineWidth(Number prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis gridLineDashStyle(String prop) {
        gridLineDashStyle = prop;
        return this;
    }

    public AAYAxis gridLineInterpolation(String prop) {
        gridLineInterpolation = prop;
        return this;
    }

    public AAYAxis alternateGridColor(String prop) {
        alternateGridColor = prop;
        return this;
    }

    public AAYAxis tickAmount(Number prop) {
        tickAmount = prop;
        return this;
    }

    public AAYAxis reversedStacks(Boolean prop) {
        reversedStacks = prop;
        return this;
    }

    public AAYAxis opposite(Boolean prop) {
        opposite = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}

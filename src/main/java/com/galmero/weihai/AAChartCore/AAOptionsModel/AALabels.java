package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Axis labels; formatter is the source of a JavaScript function the page may apply. */
public class AALabels {
    public Boolean enabled;
    public String formatter;
    public Number rotation;
    public AAStyle style;

    public AALabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AALabels formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AALabels rotation(Number prop) {
        rotation = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}

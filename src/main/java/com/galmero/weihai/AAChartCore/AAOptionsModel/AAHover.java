package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Hover state of a series: whether hovering highlights a point. */
public class AAHover {
    public Boolean enabled;

    public AAHover enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}

package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Inactive state of a series: whether the other points fade while one is hovered. */
public class AAInactive {
    public Boolean enabled;

    public AAInactive enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}

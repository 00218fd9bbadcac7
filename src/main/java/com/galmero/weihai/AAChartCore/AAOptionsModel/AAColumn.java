package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Options shared by column series. */
public class AAColumn {
    public String stacking;

    public AAColumn stacking(String prop) {
        stacking = prop;
        return this;
    }
}

package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Title of a chart or of an axis. */
public class AATitle {
    public String text;

    public AATitle text(String prop) {
        text = prop;
        return this;
    }
}

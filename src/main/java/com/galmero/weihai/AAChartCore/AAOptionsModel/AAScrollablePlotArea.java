package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Lets a plot wider than its view scroll sideways; scrollPositionX 0 starts at the left, 1 at the right. */
public class AAScrollablePlotArea {
    public Number minWidth;
    public Number scrollPositionX;
    public Number opacity;

    public AAScrollablePlotArea minWidth(Number prop) {
        minWidth = prop;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Number prop) {
        scrollPositionX = prop;
        return this;
    }

    public AAScrollablePlotArea opacity(Number prop) {
        opacity = prop;
        return this;
    }
}

package com.galmero.weihai.AAChartCore.AAChartCreator;

/**
 * A point the chart page reported (tapped or touched): the series name, the point's category (its
 * x label, or its own name in a pie or funnel), its index in the series and its value.
 */
public class AAMoveOverEventMessageModel {
    public String name;
    public String category;
    public Integer index;
    public Object x;
    public Object y;
}

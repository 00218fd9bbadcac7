/*
 * Text style held by AALabels, AATooltip and AADataLabels; setters store the value and return this
 * for chaining, and only fields set to non-null values reach the chart JSON that AAOptions.toJson
 * builds.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Text style of a chart part (labels, tooltip, data labels). */
public class AAStyle {
    public String color;
    public Number fontSize;
    public String textOutline;
    public String textOverflow;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(Number prop) {
        fontSize = prop;
        return this;
    }

    public AAStyle textOutline(String prop) {
        textOutline = prop;
        return this;
    }

    public AAStyle textOverflow(String prop) {
        textOverflow = prop;
        return this;
    }
}

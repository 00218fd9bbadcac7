/*
 * Labels drawn on data points, referenced from AASeries, AASeriesElement and AAPie. Each setter
 * stores its value and returns the same object, so calls chain; AAOptions.toJson writes the field
 * names as JSON keys exactly as spelled and leaves out any field still null, so options that were
 * never set are not sent at all.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Labels drawn on the data points. */
public class AADataLabels {
    public Boolean enabled;
    public String format;
    public String align;
    public String verticalAlign;
    public String color;
    public Number distance;
    public Number y;
    public Boolean softConnector;
    public Boolean useHTML;
    public Boolean inside;
    /**
     * The setter keeps the reference it is given, so one AAStyle shared with other parts carries
     * any later edit to all of them.
     */
    public AAStyle style;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }

    public AADataLabels align(String prop) {
        align = prop;
        return this;
    }

    public AADataLabels verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AADataLabels color(String prop) {
        color = prop;
        return this;
    }

    public AADataLabels distance(Number prop) {
        distance = prop;
        return this;
    }

    public AADataLabels y(Number prop) {
        y = prop;
        return this;
    }

    public AADataLabels softConnector(Boolean prop) {
        softConnector = prop;
        return this;
    }

    public AADataLabels useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AADataLabels inside(Boolean prop) {
        inside = prop;
        return this;
    }

    public AADataLabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}

/*
 * Tooltip options hung on AAOptions.tooltip. Setters store the value and return this, so a tooltip
 * is built in one chained expression; fields left null are omitted from the JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Tooltip shown for a touched point; pointFormatter is the source of a JavaScript function. */
public class AATooltip {
    public Boolean enabled;
    public Boolean shadow;
    public String backgroundColor;
    public String borderColor;
    public Number borderRadius;
    public Boolean useHTML;
    public Boolean followTouchMove;
    /**
     * Reaches the page as a plain JSON string holding the function's source, with Gson escaping
     * any quotes or newlines in it; nothing on this side checks that it is valid JavaScript.
     */
    public String pointFormatter;
    public AAStyle style;

    public AATooltip enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AATooltip shadow(Boolean prop) {
        shadow = prop;
        return this;
    }

    public AATooltip backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AATooltip borderColor(String prop) {
        borderColor = prop;
        return this;
    }

    public AATooltip borderRadius(Number prop) {
        borderRadius = prop;
        return this;
    }

    public AATooltip useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AATooltip followTouchMove(Boolean prop) {
        followTouchMove = prop;
        return this;
    }

    public AATooltip pointFormatter(String prop) {
        pointFormatter = prop;
        return this;
    }

    public AATooltip style(AAStyle prop) {
        style = prop;
        return this;
    }
}

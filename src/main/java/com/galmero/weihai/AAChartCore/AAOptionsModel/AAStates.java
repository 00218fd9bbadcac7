/*
 * Hangs on AASeriesElement.states; setters return this, and a null hover or inactive part is
 * omitted from the JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Interaction states of a series. */
public class AAStates {
    public AAHover hover;
    public AAInactive inactive;

    public AAStates hover(AAHover prop) {
        hover = prop;
        return this;
    }

    public AAStates inactive(AAInactive prop) {
        inactive = prop;
        return this;
    }
}

/*
 * Hung on AAOptions.plotOptions; setters chain by returning this, and a null part is left out of
 * the JSON.
 */
package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** Per-type plot options: column and all series. */
public class AAPlotOptions {
    public AAColumn column;
    public AASeries series;

    public AAPlotOptions column(AAColumn prop) {
        column = prop;
        return this;
    }

    public AAPlotOptions series(AASeries prop) {
        series = prop;
        return this;
    }
}

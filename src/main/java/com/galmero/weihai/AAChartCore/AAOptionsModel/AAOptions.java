package com.galmero.weihai.AAChartCore.AAOptionsModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The complete description of one chart, as the chart page receives it: {@link #toJson()} turns it
 * into the JSON object the page draws. Build it from an AAChartModel (aa_toAAOptions) and adjust
 * its parts afterwards, or fill it directly.
 */
public class AAOptions {
    /** Chart-wide settings: type, backgroundColor, polar, scrollablePlotArea. */
    public Map<String, Object> chart = new LinkedHashMap<>();
    public AATitle title;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AATooltip tooltip;
    public AAPlotOptions plotOptions;
    /** {"enabled": Boolean}. */
    public Map<String, Object> legend;
    /** AASeriesElement / AAPie items. */
    public Object[] series;
    /** Series colours as "#RRGGBB" strings, used in turn. */
    public Object[] colors;
    /** Several value axes; when set they replace yAxis in the JSON (series pick one by index). */
    public transient Object[] yAxisArray;
    /** Whether the page reports a tapped point back to the view. */
    public transient boolean clickEventEnabled;
    /** Whether the page reports the point under the finger while it moves. */
    public transient boolean touchEventEnabled = true;

    public AAOptions plotOptions(AAPlotOptions prop) {
        plotOptions = prop;
        return this;
    }

    public AAOptions xAxis(AAXAxis prop) {
        xAxis = prop;
        return this;
    }

    public AAOptions yAxisArray(Object[] prop) {
        yAxisArray = prop;
        return this;
    }

    public AAOptions series(Object[] prop) {
        series = prop;
        return this;
    }

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    /** The JSON object the chart page draws (null parts are left out). */
    public String toJson() {
        JsonObject json = GSON.toJsonTree(this).getAsJsonObject();
        if (yAxisArray != null) {
            json.add("yAxis", GSON.toJsonTree(yAxisArray));
        }
        return GSON.toJson(json);
    }
}

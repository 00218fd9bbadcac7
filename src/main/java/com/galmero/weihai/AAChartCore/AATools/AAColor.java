package com.galmero.weihai.AAChartCore.AATools;

/** Named colours for chart options, as the "#RRGGBB" strings the chart page takes. */
public final class AAColor {
    public static final String Black = "#000000";
    public static final String White = "#ffffff";

    private AAColor() {
    }
}

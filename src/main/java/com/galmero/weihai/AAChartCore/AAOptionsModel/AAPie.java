package com.galmero.weihai.AAChartCore.AAOptionsModel;

/** A pie series: size is the pie's diameter, innerSize the hole (e.g. "50%" makes a ring). */
public class AAPie {
    public Number size;
    public String innerSize;
    public AADataLabels dataLabels;
    public Object[] data;
    public String type = "pie";

    public AAPie size(Number prop) {
        size = prop;
        return this;
    }

    public AAPie innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AAPie dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AAPie data(Object[] prop) {
        data = prop;
        return this;
    }
}

/*
 * Holds one chart series' colour, marker, name and data points; each setter stores its argument
 * and returns the same element, so calls chain, as in new AASeriesElement().name(n).data(d).
 */
package com.zz.hospitalapp.AAChartCoreLib.AAChartCreator;

/**
 * One data series of a chart.
 */
public class AASeriesElement {
    public Object color;
    public Object marker;
    public String name;
    public Object[] data;

    public AASeriesElement color(Object color) {
        this.color = color;
        return this;
    }

    public AASeriesElement marker(Object marker) {
        this.marker = marker;
        return this;
    }

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}

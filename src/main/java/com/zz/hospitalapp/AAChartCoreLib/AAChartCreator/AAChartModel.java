/*
 * Holds chart settings in public nullable fields, each with a setter that returns the model so
 * calls chain, as in new AAChartModel().chartType(...).categories(...).
 */
package com.zz.hospitalapp.AAChartCoreLib.AAChartCreator;

/**
 * What a chart shows: its type, axis title, categories and series.
 */
public class AAChartModel {
    public String chartType;
    public String yAxisTitle;
    public Boolean legendEnabled;
    /**
     * AAChartView gives each category one column slot; series values beyond this length are not
     * drawn.
     */
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Number yAxisGridLineWidth;
    /**
     * Each element must be an AASeriesElement, because AAChartView casts it while drawing.
     */
    public Object[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        // The array is stored, not copied, so later edits to it show at the next draw.
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }
}

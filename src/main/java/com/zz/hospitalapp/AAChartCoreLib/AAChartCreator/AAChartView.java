/*
 * Draws a column chart from an AAChartModel: setting a model requests a redraw, and onDraw scales
 * every series value against the largest one, then draws the title, the category labels and one
 * column per series in each category slot.
 */
package com.zz.hospitalapp.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a chart model's series as columns over its categories, the axis title above them.
 */
public class AAChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel chartModel;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        invalidate();
    }

    public AAChartModel getChartModel() {
        return chartModel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chartModel == null || chartModel.categories == null || chartModel.series == null) {
            return;
        }
        // A band of 1.5 text heights is kept clear above and below the columns for the title and
        // the labels.
        float textHeight = paint.getTextSize() * 1.5f;
        float top = textHeight;
        float bottom = getHeight() - textHeight;
        // Starting at 1 avoids dividing by zero when every value is 0, and makes values below 1
        // scale against 1.
        float max = 1;
        for (Object series : chartModel.series) {
            for (Object value : ((AASeriesElement) series).data) {
                max = Math.max(max, ((Number) value).floatValue());
            }
        }
        paint.setColor(Color.GRAY);
        if (chartModel.yAxisTitle != null) {
            canvas.drawText(chartModel.yAxisTitle, 0, paint.getTextSize(), paint);
        }
        int count = chartModel.categories.length;
        float slot = (float) getWidth() / Math.max(count, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            canvas.drawText(chartModel.categories[i], slot * i + slot / 2, getHeight() - paint.getTextSize() / 2, paint);
        }
        // Columns share the middle 60% of each slot: with a 300 px width, 3 categories and 2
        // series, slot is 100 and columnWidth 30, and series 1 in category 1 starts at 100 + 20 +
        // 30 = 150.
        float columnWidth = slot * 0.6f / chartModel.series.length;
        for (int s = 0; s < chartModel.series.length; s++) {
            AASeriesElement series = (AASeriesElement) chartModel.series[s];
            // The series color must be text that Color.parseColor accepts, such as #RRGGBB.
            paint.setColor(Color.parseColor(String.valueOf(series.color)));
            for (int i = 0; i < series.data.length && i < count; i++) {
                float left = slot * i + slot * 0.2f + columnWidth * s;
                float height = (bottom - top) * ((Number) series.data[i]).floatValue() / max;
                canvas.drawRect(left, bottom - height, left + columnWidth, bottom, paint);
            }
        }
        // The paint is reused, so it is set back to left alignment for the title on the next draw.
        paint.setTextAlign(Paint.Align.LEFT);
    }
}

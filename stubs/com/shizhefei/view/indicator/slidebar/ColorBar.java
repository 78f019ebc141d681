// Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar: a coloured line under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorBar {
    private final Paint paint = new Paint();
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void draw(Canvas canvas, View tab) {
        // Width 0 (never set) draws nothing here, while the library's bar then spans the whole
        // tab.
        int left = (tab.getLeft() + tab.getRight() - width) / 2;
        canvas.drawRect(left, tab.getBottom() - height, left + width, tab.getBottom(), paint);
    }
}

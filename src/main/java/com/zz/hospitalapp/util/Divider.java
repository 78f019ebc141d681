/*
 * RecyclerView item decoration. getItemOffsets reserves space under each row that gets a line, and
 * onDraw paints the line into that space for each attached child. Both use hasLine to decide.
 */
package com.zz.hospitalapp.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour below each row, inset by the given margins; the last row
 * gets one only when drawLast is set.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean drawLast;
    private final int left, top, right, bottom;
    private final Paint paint = new Paint();

    public Divider(int height, int color, boolean drawLast, int left, int top, int right, int bottom) {
        this.height = height;
        this.drawLast = drawLast;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        paint.setColor(color);
    }

    private boolean hasLine(View view, RecyclerView parent) {
        // True for every row except the adapter's last, unless drawLast is set. A row being
        // removed has position -1, so it counts as having a line while the adapter still has
        // items.
        return drawLast || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(view, parent)) {
            // Only the bottom is offset: with top 4, height 2 and bottom 4, a row gets 10 pixels
            // below it.
            outRect.set(0, 0, 0, top + height + bottom);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The line starts top pixels below the row and is height pixels tall, spanning the
                // parent's inner width less left and right.
                int lineTop = child.getBottom() + top;
                canvas.drawRect(parent.getPaddingLeft() + left, lineTop,
                        parent.getWidth() - parent.getPaddingRight() - right, lineTop + height, paint);
            }
        }
    }
}

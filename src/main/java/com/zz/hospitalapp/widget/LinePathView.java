/*
 * Keeps the drawing in two layers. The current stroke lives in a Path, and when the finger lifts
 * it is painted into an off-screen bitmap and the path is reset. save writes that bitmap, so it
 * holds finished strokes only, and it exists only after onSizeChanged has run.
 */
package com.zz.hospitalapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's strokes onto a white bitmap, which save writes out as a PNG.
 */
public class LinePathView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private boolean isTouched;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels, converted to pixels for this screen.
        mPaint.setStrokeWidth(SizeUtils.dp2px(3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new white bitmap replaces the old one, so a size change discards what was drawn.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                // Set only on movement, so a tap that never moves leaves getTouched false.
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Commits the stroke to the bitmap before clearing the path, so the line stays
                // visible and is included in what save writes.
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
        }
        invalidate();
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }

    /**
     * True once a stroke has been drawn.
     */
    public boolean getTouched() {
        return isTouched;
    }

    public void save(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        // The quality value of 100 is ignored for PNG, which is lossless.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}

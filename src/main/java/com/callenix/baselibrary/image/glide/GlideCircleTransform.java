/*
 * Circle-crops a bitmap for Glide and, when a border width is set, strokes a ring of that width
 * and color inside the circle. Width and color feed equals, hashCode and the disk cache key, so
 * crops with different borders are cached apart.
 */
package com.callenix.baselibrary.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle, with an optional border (width in px, color).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context) {
        // Width 0 makes transform skip the border stroke.
        this(context, 0, 0);
    }

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float center = result.getWidth() / 2f;
            // The stroke is centred on its circle, so the radius is cut by half the width to keep
            // the ring inside: a 100 px crop with a 4 px border gives centre 50 and radius 48, so
            // the ring spans 46 to 50.
            new Canvas(result).drawCircle(center, center, center - borderWidth / 2f, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(CHARSET));
    }

    private String getKey() {
        // The comma keeps keys distinct: width 1 with color 23 and width 12 with color 3 would
        // both end in 123 without it.
        return getClass().getName() + borderWidth + "," + borderColor;
    }
}

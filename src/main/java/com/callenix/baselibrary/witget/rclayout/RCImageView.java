/*
 * Clips the image to an 8 dp rounded rectangle through the view outline, leaving the bitmap itself
 * unchanged.
 */
package com.callenix.baselibrary.witget.rclayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * An ImageView clipped to round corners.
 */
public class RCImageView extends ImageView {

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int radius = SizeUtils.dp2px(8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is requested.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes shadows.
        setClipToOutline(true);
    }
}

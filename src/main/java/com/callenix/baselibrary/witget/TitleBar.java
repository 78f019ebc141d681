/*
 * Builds the header in code from two TextViews in a FrameLayout, each 44 dp tall, below the
 * status-bar padding.
 */
package com.callenix.baselibrary.witget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callenix.baselibrary.R;

/**
 * The page header: a back control that finishes the page and a centred title. It sits under the
 * translucent status bar, so it pads its top by the bar's height.
 */
public class TitleBar extends FrameLayout {
    private final TextView tvTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.colorTheme));
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        int height = SizeUtils.dp2px(44);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Padding the title by the back control's width on both sides keeps the text centred on
        // the bar and clear of the back control; long titles end in an ellipsis.
        tvTitle.setPadding(height, 0, height, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        TextView tvBack = new TextView(context);
        tvBack.setText("‹");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setTextSize(32);
        tvBack.setGravity(Gravity.CENTER);
        tvBack.setContentDescription("返回");
        // Assumes the view's context is an Activity; any other context would throw
        // ClassCastException on tap.
        tvBack.setOnClickListener(v -> ((Activity) getContext()).finish());
        // Added last, so it is drawn over the title and receives touches first.
        addView(tvBack, new LayoutParams(height, height));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}

package com.callenix.baselibrary.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarCompat {

    /**
     * translucent: the page draws under a transparent status bar (TitleBar pads itself below it).
     */
    public static void setTranslucent(Window window, boolean translucent) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(translucent ? visibility | flags : visibility & ~flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * A solid status bar; on a light color the icons turn dark.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        BarUtils.setStatusBarLightMode(window, ColorUtils.calculateLuminance(color) > 0.5);
    }
}

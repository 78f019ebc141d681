// Stand-in for com.example.zhouwei.library.CustomPopWindow: a PopupWindow built by a builder, dimming the activity if asked.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final Window window;
    private final float darkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // Width and height go straight into the PopupWindow, so a builder whose size was never set
        // gives a 0-by-0 popup, unlike the library, which falls back to wrap-content when either
        // size is zero.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(builder.outsideDismiss);
        window = builder.dark ? ((Activity) builder.context).getWindow() : null;
        darkAlpha = builder.darkAlpha;
        popupWindow.setOnDismissListener(() -> setAlpha(1f));
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setAlpha(darkAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setAlpha(darkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setAlpha(float alpha) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean dark, outsideDismiss;
        private float darkAlpha = 0.7f;
        private int width, height;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkAlpha) {
            this.darkAlpha = darkAlpha;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean outsideDismiss) {
            this.outsideDismiss = outsideDismiss;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}

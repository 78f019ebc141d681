package com.callenix.baselibrary.witget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal spinner dialog with an optional text.
 */
public class LoadingProgressBar {
    private final ProgressDialog dialog;

    public LoadingProgressBar(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void loadingShow() {
        loadingShow(null);
    }

    public void loadingShow(String text) {
        dialog.setMessage(text);
        dialog.show();
    }

    public void loadingHide() {
        // dismiss throws once the page's window is gone; there is nothing left to hide then.
        try {
            dialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}

/*
 * Keeps the application context and starts the utilcode library with the same application; call
 * init at startup.
 */
package com.callenix.baselibrary.util;

import android.app.Application;
import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
        com.blankj.utilcode.util.Utils.init(application);
    }
}

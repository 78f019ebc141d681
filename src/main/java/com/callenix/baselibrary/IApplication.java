/*
 * Holds the host Application and IApp, set once through init. Construction also initialises Utils
 * and sets the six HttpLog flags from isHttpDebug.
 */
package com.callenix.baselibrary;

import android.app.Application;

import com.callenix.baselibrary.retrofit.utils.HttpLog;
import com.callenix.baselibrary.util.Utils;

public class IApplication {
    private Application mApplication;
    private static IApp iApp;
    private static IApplication instance;

    /**
     * Double-checked lock: only the first call takes effect, and later calls with another
     * Application or IApp are ignored.
     */
    public static void init(Application mApplication, IApp app) {
        if (instance == null) {
            synchronized (IApplication.class) {
                if (instance == null) {
                    instance = new IApplication(mApplication, app);
                }
            }
        }
    }

    private IApplication(Application mApplication, IApp app) {
        this.mApplication = mApplication;
        iApp = app;
        Utils.init(mApplication);
        // One isHttpDebug answer turns every listed HttpLog level on or off together.
        HttpLog.allowD = app.isHttpDebug();
        HttpLog.allowE = app.isHttpDebug();
        HttpLog.allowI = app.isHttpDebug();
        HttpLog.allowV = app.isHttpDebug();
        HttpLog.allowW = app.isHttpDebug();
        HttpLog.allowWtf = app.isHttpDebug();
    }

    /**
     * Returns null until init has run.
     */
    public static IApp getIApp() {
        return iApp;
    }
}

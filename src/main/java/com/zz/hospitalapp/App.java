/*
 * Application subclass that publishes itself in a static field during onCreate. It then passes
 * itself to IApplication.init twice, once as the Application and once as the IApp settings object.
 * Every debug, log and HTTP-debug switch returns false, and the channel is "official".
 */
package com.zz.hospitalapp;

import android.app.Application;

import com.callenix.baselibrary.IApp;
import com.callenix.baselibrary.IApplication;

public class App extends Application implements IApp {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IApplication.init(this, this);
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isLog() {
        return false;
    }

    @Override
    public boolean isHttpDebug() {
        return false;
    }

    @Override
    public String walleChannel() {
        return "official";
    }
}

package com.callenix.baselibrary.retrofit.utils;

/**
 * Log switches for the network layer, set from IApp.isHttpDebug by IApplication.
 */
public class HttpLog {
    public static boolean allowD;
    public static boolean allowE;
    public static boolean allowI;
    public static boolean allowV;
    public static boolean allowW;
    public static boolean allowWtf;
}

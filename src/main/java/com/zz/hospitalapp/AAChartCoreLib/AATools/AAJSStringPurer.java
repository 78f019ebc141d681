package com.zz.hospitalapp.AAChartCoreLib.AATools;

/**
 * Makes an anonymous JS function's text safe to embed in a JS string literal.
 */
public class AAJSStringPurer {
    public static String pureAnonymousJSFunctionString(String function) {
        String pure = "(" + function + ")";
        return pure.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}

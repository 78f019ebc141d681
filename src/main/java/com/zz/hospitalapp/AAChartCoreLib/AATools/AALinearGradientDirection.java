/*
 * The eight directions a linear gradient can run: four edges, four corners.
 */
package com.zz.hospitalapp.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,

    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight;
}

// Stand-in for com.huantansheng.easyphotos.EasyPhotos: opens the album builder.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /**
     * isShowCamera, useWidth and imageEngine are ignored in this stub, unlike EasyPhotos, which
     * uses them to set up its album screen.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}

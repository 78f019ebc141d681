// Stand-in for EasyPhotos' AlbumBuilder: picks one image (or, with onlyVideo, one video) through the system picker.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;

public class AlbumBuilder {
    private final Activity activity;
    private String type = "image/*";

    AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    // The stand-in has no camera, so it needs no FileProvider.
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    // Images only unless onlyVideo() is called.
    public AlbumBuilder setVideo(boolean video) {
        return this;
    }

    public AlbumBuilder onlyVideo() {
        type = "video/*";
        return this;
    }

    public void start(SelectCallback callback) {
        AlbumPickActivity.callback = callback;
        activity.startActivity(new Intent(activity, AlbumPickActivity.class).putExtra("type", type));
    }
}

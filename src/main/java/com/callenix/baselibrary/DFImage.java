/*
 * Routes the app's image calls through one shared DFImage, whose GlideImageLoader is created once
 * with the class; each display overload passes its view, path and optional loading and error
 * resource ids on unchanged.
 */
package com.callenix.baselibrary;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.callenix.baselibrary.image.ImageLoader;
import com.callenix.baselibrary.image.glide.GlideImageLoader;

/**
 * The app's entry to image loading, over GlideImageLoader.
 */
public class DFImage {
    private static final DFImage instance = new DFImage();
    private final ImageLoader<RequestBuilder> loader = new GlideImageLoader();

    public static DFImage getInstance() {
        return instance;
    }

    public void display(ImageView imageView, String path) {
        loader.display(imageView, path);
    }

    public void display(ImageView imageView, String path, int loadingId, int errorId) {
        loader.display(imageView, path, loadingId, errorId);
    }
}

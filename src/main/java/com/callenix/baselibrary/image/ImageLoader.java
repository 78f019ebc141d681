/*
 * Declares the image operations a page can call: plain, circle-cropped, bordered-circle and
 * rounded-corner display, each from a resource id or a path, with optional loading and error
 * resource ids. Default resource ids and a per-request builder hook can be set, and the memory and
 * disk caches can be cleared.
 */
package com.callenix.baselibrary.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading; T is the loading library's request type.
 */
public interface ImageLoader<T> {
    void display(ImageView imageView, int resId);

    void display(ImageView imageView, String path);

    void display(ImageView imageView, String path, int loadingId, int errorId);

    void displayCircleImg(ImageView imageView, int resId);

    void displayCircleImg(ImageView imageView, String path);

    void displayCircleImg(ImageView imageView, String path, int loadingId, int errorId);

    void displayCircleImgBorder(ImageView imageView, String path, int boarderWidth, int boarderColor);

    void displayRoundImg(ImageView imageView, int resId);

    void displayRoundImg(ImageView imageView, int resId, int round);

    void displayRoundImg(ImageView imageView, String path);

    void displayRoundImg(ImageView imageView, String path, int round);

    void displayRoundImg(ImageView imageView, String path, int loadingId, int errorId);

    void displayRoundImg(ImageView imageView, String path, int round, int loadingId, int errorId);

    void setloadingId(int id);

    void setErrorId(int id);

    /**
     * The hook is typed by T, so it can only work on this loader's request type, such as
     * RequestBuilder for the Glide loader.
     */
    void setBuilder(IRequestBuilder<T> builder);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);
}

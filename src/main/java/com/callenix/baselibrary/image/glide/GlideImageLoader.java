/*
 * Loads images into ImageView targets through Glide, from a resource id or a path string,
 * optionally cropped to a circle (with or without a border) or given rounded corners. Each display
 * method first resolves a context with getContextByActivity and returns early if none is found. It
 * then builds a request through loadImage, which passes it to applyBuilder to add placeholder and
 * error drawables and any hook set by setBuilder, and finally applies transforms and calls into.
 * Exceptions thrown while building or starting a request are printed and swallowed, so callers
 * never see them.
 */
package com.callenix.baselibrary.image.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.callenix.baselibrary.R;
import com.callenix.baselibrary.image.IRequestBuilder;
import com.callenix.baselibrary.image.ImageLoader;

/*
 * Description: GlideImageLoader
 */

public class GlideImageLoader implements ImageLoader<RequestBuilder> {
    /**
     * Default placeholder and error drawables read only by displayRoundImg(ImageView, String,
     * int), and so also by displayRoundImg(ImageView, String); both stay 0, meaning none, until
     * their setters are called.
     */
    private int loadingId;
    private int errorId;
    /**
     * Optional hook that gets the last word on every request in applyBuilder; while null, requests
     * go out exactly as built.
     */
    private IRequestBuilder<RequestBuilder> builder;

    @Override
    public void display(final ImageView imageView, int resId) {
        // The lookup is done again inside the try; a null result here means there is no context to
        // bind Glide to, so nothing is loaded.
        if (getContextByActivity(imageView) == null) {
            return;
        }
        try {
            // Resource loads in this overload use preload_default for both the placeholder and the
            // error image.
            loadImage(getContextByActivity(imageView), resId, R.drawable.preload_default, R.drawable.preload_default).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void display(ImageView imageView, String path) {
        display(imageView, path, R.drawable.preload_default, R.drawable.preload_default);
    }

    @Override
    public void display(final ImageView imageView, String path, int loadingId, int errorId) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        try {
            loadImage(getContextByActivity(imageView), path, loadingId, errorId).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, int resId) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        Context mContext = getContextByActivity(imageView);
        try {
            loadImage(mContext, resId, R.drawable.preload_default, R.drawable.preload_default).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext))).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, String path) {
        displayCircleImg(imageView, path, R.drawable.preload_default, R.drawable.preload_default);
    }

    /**
     * With run true, the preload default is used for both states; with false, 0 is passed, which
     * applyBuilder treats as no placeholder and no error image.
     */
    public void displayCircleImg(ImageView imageView, String path, boolean run) {
        if (run) {
            displayCircleImg(imageView, path, R.drawable.preload_default, R.drawable.preload_default);
        } else {
            displayCircleImg(imageView, path, 0, 0);
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, String path, int loadingId, int errorId) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        Context mContext = getContextByActivity(imageView);
        try {
            // skipMemoryCacheOf(false) keeps the memory cache in use for circle-cropped path
            // loads.
            loadImage(mContext, path, loadingId, errorId).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext))).apply(RequestOptions.skipMemoryCacheOf(false)).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayCircleImgBorder(ImageView imageView, String path, int boarderWidth, int boarderColor) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        Context mContext = getContextByActivity(imageView);

        try {
            // Bordered circles pass 0 for both drawables, so neither a placeholder nor an error
            // image is set.
            loadImage(mContext, path, 0, 0).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(mContext, boarderWidth, boarderColor))).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, int resId) {
        // Every overload that omits round falls back to 4.
        displayRoundImg(imageView, resId, 4);
    }

    @Override
    public void displayRoundImg(ImageView imageView, int resId, int round) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        Context mContext = getContextByActivity(imageView);
        try {
            loadImage(mContext, resId, R.drawable.preload_default, R.drawable.preload_default).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, round))).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, String path) {
        displayRoundImg(imageView, path, 4);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String path, int round) {
        // Takes the drawables from the loadingId and errorId fields, not the preload default; if
        // neither setter was called, both are 0 and no drawables are applied.
        displayRoundImg(imageView, path, round, loadingId, errorId);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String path, int loadingId, int errorId) {
        displayRoundImg(imageView, path, 4, loadingId, errorId);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String path, int round, int loadingId, int errorId) {
        if (getContextByActivity(imageView) == null) {
            return;
        }
        Context mContext = getContextByActivity(imageView);
        try {
            loadImage(mContext, path, loadingId, errorId).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, round))).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Glide.with is bound to the resolved context, so when that context is an Activity, the
     * request follows that Activity's lifecycle.
     */
    private RequestBuilder loadImage(Context context, String path, int loadingId, int errorId) {
        RequestBuilder requestBuilder = Glide.with(context).load(path);
        return applyBuilder(requestBuilder, loadingId, errorId);
    }

    private RequestBuilder loadImage(Context context, int resId, int loadingId, int errorId) {
        RequestBuilder requestBuilder = Glide.with(context).load(resId);
        return applyBuilder(requestBuilder, loadingId, errorId);
    }

    private RequestBuilder applyBuilder(RequestBuilder requestBuilder, int loadingId, int errorId) {
        // 0 is the marker for no drawable, so a 0 id never reaches placeholder or error.
        if (loadingId != 0) {
            requestBuilder.placeholder(loadingId);
        }
        if (errorId != 0) {
            requestBuilder.error(errorId);
        }
        // The hook runs after the drawables are set, and its return value replaces the request, so
        // it can override or extend them.
        if (builder != null) {
            return builder.applyBuilder(requestBuilder);
        }
        return requestBuilder;
    }

    @Override
    public void setloadingId(int id) {
        this.loadingId = id;
    }

    @Override
    public void setErrorId(int id) {
        this.errorId = id;
    }

    @Override
    public void setBuilder(IRequestBuilder<RequestBuilder> builder) {
        this.builder = builder;
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Glide requires memory clearing on the main thread; on any other thread this call does
        // nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    @Override
    public void clearDiskCache(Context context) {
        // Glide requires disk clearing off the main thread; on the main thread this call does
        // nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Walks the ContextWrapper chain, for example a theme wrapper around an Activity, and returns
     * the first Activity it finds. If there is none, it returns the first context that is not a
     * wrapper, or null if a base context is null.
     */
    public static Context getContextByActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}

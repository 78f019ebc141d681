/*
 * Download variant of CallBack: completion and success become no-ops, while progress updates and
 * the finished path must be handled.
 */
package com.callenix.baselibrary.retrofit.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T>{
    @Override
    public void onCompleted() {}

    @Override
    public void onSuccess(T t) {}

    public abstract void update(long bytesRead, long contentLength, boolean done);
    public abstract void onComplete(String path);
}

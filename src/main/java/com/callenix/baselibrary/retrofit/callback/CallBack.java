/*
 * Base request callback: subclasses handle start, completion, errors as ApiException, and success
 * with the typed result.
 */
package com.callenix.baselibrary.retrofit.callback;

import com.callenix.baselibrary.retrofit.exception.ApiException;

/**
 * Description:  请求的回调
 */
public abstract class CallBack<T> {
    public abstract void onStart();
    public abstract void onCompleted();
    public abstract void onError(ApiException e);
    public abstract void onSuccess(T o);
}

/*
 * Receives list answers from an RxJava stream: onNext picks a callback from the code and the list,
 * and the end of the stream, whether completion or error, triggers onAfter.
 */
package com.callenix.baselibrary.retrofit.subscreber;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.response.ArrayResponse;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * code 1 gives onSuccess(list), or onNoData for a missing or empty list; another code
 * onCodeError, a failed request onHttpError; onAfter runs after each of them.
 */
public abstract class ArraySubscriber<T> extends DisposableObserver<ArrayResponse<T>> {

    @Override
    public void onNext(ArrayResponse<T> response) {
        if (response.getCode() == 1) {
            List<T> list = response.getData();
            // Null and empty both go to onNoData, so onSuccess never gets an empty list.
            if (list == null || list.isEmpty()) {
                onNoData();
            } else {
                onSuccess(list);
            }
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onHttpError(new ApiException(e));
        // RxJava ends a stream with onComplete or onError, not both, so onAfter is called here as
        // well.
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    public abstract void onSuccess(List<T> list);

    public abstract void onNoData();

    public abstract void onCodeError(int code, String msg);

    public abstract void onHttpError(ApiException e);

    public void onAfter() {
    }
}

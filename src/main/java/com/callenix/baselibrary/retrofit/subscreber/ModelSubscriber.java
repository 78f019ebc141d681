package com.callenix.baselibrary.retrofit.subscreber;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.response.ModelResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * code 1 gives onSuccess(data), another code onCodeError, a failed request onHttpError; onAfter
 * runs after each of them.
 */
public abstract class ModelSubscriber<T> extends DisposableObserver<ModelResponse<T>> {

    @Override
    public void onNext(ModelResponse<T> response) {
        if (response.getCode() == 1) {
            // Callers read the data, so an answer without data goes no further.
            if (response.getData() != null) {
                onSuccess(response.getData());
            }
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onHttpError(new ApiException(e));
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    public abstract void onSuccess(T t);

    public abstract void onCodeError(int code, String msg);

    public abstract void onHttpError(ApiException e);

    public void onAfter() {
    }
}

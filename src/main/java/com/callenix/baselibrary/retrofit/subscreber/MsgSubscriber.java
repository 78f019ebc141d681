package com.callenix.baselibrary.retrofit.subscreber;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.response.ModelResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * For answers that carry only a message: code 1 gives onSuccess(msg), another code onCodeError,
 * a failed request onHttpError; onAfter runs after each of them.
 */
public abstract class MsgSubscriber extends DisposableObserver<ModelResponse> {

    @Override
    public void onNext(ModelResponse response) {
        if (response.getCode() == 1) {
            onSuccess(response.getMsg());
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

    public abstract void onSuccess(String msg);

    public abstract void onCodeError(int code, String msg);

    public abstract void onHttpError(ApiException e);

    public void onAfter() {
    }
}

/*
 * Response type that carries a single T directly as data, with a toString listing code, msg and
 * data.
 */
package com.callenix.baselibrary.retrofit.response;

/**
 * Description: ModelResponse
 */

public class ModelResponse<T> extends BaseResponse<T> {
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}

/*
 * Response type whose data is a plain List of T; toString reports the inherited code, msg and data
 * fields.
 */
package com.callenix.baselibrary.retrofit.response;

import java.util.List;

/**
 * Description: ArrayResponse
 */

public class ArrayResponse<T> extends BaseResponse<List<T>> {
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}

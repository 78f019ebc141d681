/*
 * Response type whose data is an ArrayPageBean wrapping a List of T, with a toString listing the
 * inherited code, msg and data fields.
 */
package com.callenix.baselibrary.retrofit.response;

import com.callenix.baselibrary.retrofit.model.ArrayPageBean;

import java.util.List;

/**
 * Description: ArrayPageResponse
 */

public class ArrayPageResponse<T> extends BaseResponse<ArrayPageBean<List<T>>> {


    @Override
    public String toString() {
        return "ArrayPageResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}

/*
 * Response type whose data is a BHArrayPageBean of T, so the page sits inside a BaseBean; toString
 * lists code, msg and data.
 */
package com.callenix.baselibrary.retrofit.response;

import com.callenix.baselibrary.retrofit.model.BHArrayPageBean;

/**
 * Description: BHArrayPageResponse
 */

public class BHArrayPageResponse<T> extends BaseResponse<BHArrayPageBean<T>> {
    @Override
    public String toString() {
        return "ArrayPageResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }

}

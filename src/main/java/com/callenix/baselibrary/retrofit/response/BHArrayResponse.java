/*
 * Response type whose data is a BHArrayBean of T, a list holder; toString lists the inherited
 * code, msg and data.
 */
package com.callenix.baselibrary.retrofit.response;

import com.callenix.baselibrary.retrofit.model.BHArrayBean;

public class BHArrayResponse<T> extends BaseResponse<BHArrayBean<T>> {
    @Override
    public String toString() {
        return "ArrayPageResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }

}

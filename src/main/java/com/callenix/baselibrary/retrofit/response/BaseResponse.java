package com.callenix.baselibrary.retrofit.response;

import com.callenix.baselibrary.base.BaseBean;

/**
 * The server's answer: code 1 is success, msg its text, data the payload.
 */
public class BaseResponse<T> extends BaseBean {
    protected int code;
    protected String msg;
    protected T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

package com.callenix.baselibrary.retrofit.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * A failed request, with a message fit for a toast.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(message(cause), cause);
    }

    /**
     * The checks run in order, and the order matters: SocketTimeoutException and
     * MalformedJsonException are IOExceptions, so an earlier IOException test would give them the
     * general connection message.
     */
    private static String message(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof HttpException) {
            // The status code is put in the text, so a 500 answer reads 服务器错误(500).
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "未知错误";
    }
}

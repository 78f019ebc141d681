/*
 * OkHttp interceptor that logs each request's URL, connection and headers, then the response URL,
 * body, elapsed time and headers, and returns the response unchanged.
 */
package com.zz.hospitalapp.net;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        LogUtils.e(String.format("发送请求 %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        // Dividing nanoseconds by 1e6 gives milliseconds, so 2,500,000 ns is logged as 2.5ms.
        long t2 = System.nanoTime();
        // peekBody copies at most 1 MiB (1048576 bytes) without using up the real body, so the
        // caller can still read it; longer bodies are logged cut short.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        LogUtils.e(String.format("接收响应：[%s] %n返回json:%s  %.1fms%n%s",
                response.request().url(),
                responseBody.string(),
                (t2 - t1) / 1e6d,
                response.headers()));

        return response;
    }
}

/*
 * Lazily builds one shared Retrofit.Builder for the app. It uses an OkHttp client with a
 * persistent cookie jar, 10-second timeouts, fixed device headers and logging, plus a Gson
 * converter with library adapters for numeric, boolean and String types and the two local bean
 * adapters. Callers go through getInstence(), then either API() for an ApiService proxy or
 * getRetrofit() for the builder itself. App.getInstance() must be usable before the first
 * getInstence() call, because the constructor reads the application context.
 */
package com.zz.hospitalapp.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.callenix.baselibrary.retrofit.IGsonConverterFactory;
import com.callenix.baselibrary.retrofit.cookie.CookieJarImpl;
import com.callenix.baselibrary.retrofit.cookie.store.PersistentCookieStore;
import com.callenix.baselibrary.retrofit.gson.BooleanDefaultFalseAdapter;
import com.callenix.baselibrary.retrofit.gson.DoubleDefault0Adapter;
import com.callenix.baselibrary.retrofit.gson.IntegerDefault0Adapter;
import com.callenix.baselibrary.retrofit.gson.LongDefault0Adapter;
import com.callenix.baselibrary.retrofit.gson.StringDefaultFalseAdapter;
import com.callenix.baselibrary.retrofit.interceptor.HeadersInterceptor;
import com.google.gson.GsonBuilder;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.App;
import com.zz.hospitalapp.bean.UserDetailBean;
import com.zz.hospitalapp.bean.UserInfoBean;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit引擎
 */

public class RetrofitEngine {

    /**
     * Set once by getInstence and never reset in this class.
     */
    private static RetrofitEngine mRetrofitFactory;
    private Retrofit.Builder mBuilder;

    private RetrofitEngine() {
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(
                App.getInstance().getApplicationContext()));

        // Insertion-ordered map of header names to values, handed to HeadersInterceptor.
        Map<String, String> headersParamsMap = new LinkedHashMap<>();

        headersParamsMap.put("versionName", AppUtils.getAppVersionName());
        headersParamsMap.put("deviceid", DeviceUtils.getAndroidID());
        // getImei runs twice, once for the check and once for the value. It returns an empty
        // string on any failure, which is not null, so the imei header is still added in that case
        // with an empty value.
        if (getImei(App.getInstance().getApplicationContext()) != null) {
            headersParamsMap.put("imei", getImei(App.getInstance().getApplicationContext()));
        }
        // HeadersInterceptor is added before LoggingInterceptor, so the logger sees requests only
        // after HeadersInterceptor has passed them on.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HeadersInterceptor(headersParamsMap))
                .addInterceptor(new LoggingInterceptor())
                .build();

        // Each adapter is registered for both the boxed and the primitive type, because Gson looks
        // adapters up by exact type. serializeNulls writes null fields instead of dropping them,
        // and setLenient lets this Gson accept JSON that strict parsing rejects.
        mBuilder = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(IGsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                        .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                        .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                        .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                        .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                        .registerTypeAdapter(long.class, new LongDefault0Adapter())
                        .registerTypeAdapter(Boolean.class, new BooleanDefaultFalseAdapter())
                        .registerTypeAdapter(boolean.class, new BooleanDefaultFalseAdapter())
                        .registerTypeAdapter(UserDetailBean.DoctorBean.class, new
                                BeanDefaultFalseAdapter())
                        .registerTypeAdapter(String.class, new
                                StringDefaultFalseAdapter())
                        .registerTypeAdapter(UserInfoBean.IMUserBean.class, new
                                IMUserFalseAdapter())
                        .serializeNulls()
                        .setLenient()
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
    }

    /**
     * The first check, outside the lock, skips locking once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from building two engines.
     */
    public static RetrofitEngine getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitEngine.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitEngine();
                }
            }
        }
        return mRetrofitFactory;
    }

    /**
     * Returns the shared builder itself, so changes a caller makes to it apply to every later
     * API() call.
     */
    public Retrofit.Builder getRetrofit() {
        return mBuilder;
    }

    /**
     * Builds a new Retrofit and a new ApiService proxy on every call; nothing is cached here.
     */
    public ApiService API() {
        return mBuilder.build().create(ApiService.class);
    }


    private static String getImei(Context context) {
        try {
            //获取TelephonyManager，通过反射调用getImei(0)
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Looks up getImei(int) by reflection and invokes it for slot 0. A missing method, a
            // missing permission or any other exception returns an empty string.
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(telephonyManager, 0);
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Checks the app's Retrofit JSON decoding of numbers, and how two bean types serialize with their
 * registered adapters. read decodes a raw body for the requested type through the same converter
 * chain the app's Retrofit setup uses.
 */
package com.callenix.baselibrary.retrofit.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.bean.UserDetailBean;
import com.zz.hospitalapp.bean.UserInfoBean;
import com.zz.hospitalapp.net.BeanDefaultFalseAdapter;
import com.zz.hospitalapp.net.IMUserFalseAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class Default0AdapterTest extends ScreenTest {
    /** Decodes an answer with the converter of the app's Retrofit setup. */
    private static Object read(Type type, String json) throws IOException {
        // Builds a new Retrofit from the shared builder on each call; the body is created with no
        // media type.
        return RetrofitEngine.getInstence().getRetrofit().build()
                .responseBodyConverter(type, new Annotation[0]).convert(ResponseBody.create(null, json));
    }

    @Test
    public void blankAndNullReadAsZero() throws IOException {
        // An empty string, or the text "null" in quotes, decodes to 0 for int, double and long,
        // boxed or not. Quoted digits parse, and plain numbers pass through, including a long
        // beyond int range.
        assertEquals(0, read(Integer.class, "\"\""));
        assertEquals(0, read(int.class, "\"null\""));
        assertEquals(42, read(int.class, "\"42\""));
        assertEquals(0d, read(Double.class, "\"\""));
        assertEquals(0d, read(double.class, "\"null\""));
        assertEquals(2.5, read(double.class, "2.5"));
        assertEquals(0L, read(Long.class, "\"\""));
        assertEquals(0L, read(long.class, "\"null\""));
        assertEquals(12345678901L, read(long.class, "12345678901"));
        // Non-numeric text throws JsonSyntaxException instead of becoming 0.
        assertThrows(JsonSyntaxException.class, () -> read(int.class, "\"abc\""));
    }

    @Test
    public void doctorAndImUserWriteTheirFields() {
        // A local Gson with only the two adapters, so this check does not depend on the app's
        // converter.
        Gson gson = new GsonBuilder().registerTypeAdapter(UserDetailBean.DoctorBean.class, new BeanDefaultFalseAdapter())
                .registerTypeAdapter(UserInfoBean.IMUserBean.class, new IMUserFalseAdapter()).create();
        UserDetailBean.DoctorBean doctor = new UserDetailBean.DoctorBean();
        doctor.setRealname("王建国");
        UserInfoBean.IMUserBean user = new UserInfoBean.IMUserBean();
        user.realname = "李医助";
        assertEquals("王建国", gson.toJsonTree(doctor).getAsJsonObject().get("realname").getAsString());
        assertEquals("李医助", gson.toJsonTree(user).getAsJsonObject().get("realname").getAsString());
    }
}

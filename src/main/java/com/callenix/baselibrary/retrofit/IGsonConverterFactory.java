/*
 * Wraps retrofit's Gson converter factory around the given Gson, for response bodies only.
 */
package com.callenix.baselibrary.retrofit;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Decodes the answers with the given Gson, through retrofit's Gson converter.
 */
public class IGsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory factory;

    private IGsonConverterFactory(Gson gson) {
        factory = GsonConverterFactory.create(gson);
    }

    public static IGsonConverterFactory create(Gson gson) {
        return new IGsonConverterFactory(gson);
    }

    /**
     * Request bodies are not overridden, so Converter.Factory's default of null sends Retrofit on
     * to the factories that follow.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }
}

/*
 * Gson adapter for UserInfoBean.IMUserBean that returns null for blank or "null" text, for arrays,
 * and for anything that fails to parse. Otherwise the bean is built by its own JSONObject
 * constructor from the element's string form.
 */
package com.zz.hospitalapp.net;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zz.hospitalapp.bean.UserInfoBean;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * IMUserBean为空、为数组或解析失败时返回null
 */

public class IMUserFalseAdapter implements JsonSerializer<UserInfoBean.IMUserBean>, JsonDeserializer<UserInfoBean.IMUserBean> {
    @Override
    public UserInfoBean.IMUserBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Each getAs call throws when the element is of another kind; the catch swallows that
            // and moves on to the second attempt.
            if (json.getAsString().equals("") || json.getAsString().equals("null") || json.getAsJsonArray().isJsonArray())
            {//后台返回""、"null"或数组时返回null
                return null;
            }
        } catch (Exception ignore) {
        }
        try {
            // A non-null result needs a primitive whose text parses as a JSON object, because new
            // JSONObject reads getAsString(); any exception here ends in null.
            return  new UserInfoBean.IMUserBean(new JSONObject(json.getAsString()));
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public JsonElement serialize(UserInfoBean.IMUserBean src, Type typeOfSrc, JsonSerializationContext context) {
        // A plain Gson: the context would hand the same type back to this adapter.
        return new Gson().toJsonTree(src);
    }

}

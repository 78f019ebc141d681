/*
 * Gson adapter for UserDetailBean.DoctorBean that returns null instead of failing when the value
 * is blank or cannot be read. RetrofitEngine registers it in the converter's Gson, and
 * serialization goes through a fresh Gson.
 */
package com.zz.hospitalapp.net;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zz.hospitalapp.bean.UserDetailBean;

import java.lang.reflect.Type;

/**
 * DoctorBean为空或解析失败时返回null
 */

public class BeanDefaultFalseAdapter implements JsonSerializer<UserDetailBean.DoctorBean>, JsonDeserializer<UserDetailBean.DoctorBean> {
    @Override
    public UserDetailBean.DoctorBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsString throws on a JSON object, and the empty catch swallows that, so objects
            // fall through to the field copy. Only primitive text "", "null" or "{}" returns null
            // here.
            if (json.getAsString().equals("") || json.getAsString().equals("null") || json.getAsString().equals("{}"))
            {//后台返回""、"null"或"{}"时返回null
                return null;
            }
        } catch (Exception ignore) {
        }
        try {
            UserDetailBean.DoctorBean detailBean= new UserDetailBean.DoctorBean();
            JsonObject obj = json.getAsJsonObject();
            if(obj==null){
                return null;
            }
            // Only id and realname are copied. A missing key makes get return null and the next
            // call throw, so the whole bean becomes null. For example, {"id":7,"realname":"A"}
            // gives a bean with id 7.
            detailBean.setId(obj.get("id").getAsInt());
            detailBean.setRealname(obj.get("realname").getAsString());
            return detailBean;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public JsonElement serialize(UserDetailBean.DoctorBean src, Type typeOfSrc, JsonSerializationContext context) {
        // A plain Gson: the context would hand the same type back to this adapter.
        return new Gson().toJsonTree(src);
    }

}

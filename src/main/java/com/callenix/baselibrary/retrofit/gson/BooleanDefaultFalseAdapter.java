/*
 * Gson adapter that reads booleans leniently. An empty string or the text "null" becomes false,
 * and anything else goes to Gson's own boolean parsing. Serialization writes the value back as a
 * plain primitive.
 */
package com.callenix.baselibrary.retrofit.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/*
 * Description: BooleanDefaultFalseAdapter
 */

public class BooleanDefaultFalseAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {


    @Override
    public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // getAsString throws for objects and arrays; that exception is ignored so the later
            // checks still run.
            if (jsonElement.getAsString().equals(""))// 如果后台返回""，设置为false
            {
                return false;
            }
        } catch (Exception ignore) {
        }
        try {
            if (jsonElement.getAsString().equals("null"))// 如果后台返回"null"，设置为false
            {
                return false;
            }
        } catch (Exception ignore) {        }
        try {
            // Only NumberFormatException is rewrapped as JsonSyntaxException; any other failure
            // propagates unchanged.
            return jsonElement.getAsBoolean();// 其余情况按boolean解析
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(aBoolean);
    }
}

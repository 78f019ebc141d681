/*
 * Reads a Double for Gson, giving 0 for an empty or "null" string and a parse error for
 * non-numeric text; values are written back as plain numbers.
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

public class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // getAsString throws for objects, arrays and JSON null; the catch lets those go on to the
        // numeric read below.
        try {
            // 后台返回""或"null"时设置为0
            if (jsonElement.getAsString().equals("") || jsonElement.getAsString().equals("null")) {
                return 0d;
            }
        } catch (Exception ignore) {
        }
        try {
            return jsonElement.getAsDouble();
        } catch (NumberFormatException e) {
            // Text such as "abc" fails here and is rethrown as JsonSyntaxException, so Gson
            // reports malformed input.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Double value, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(value);
    }
}

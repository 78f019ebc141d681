/*
 * Gson adapter for strings that returns the element's text, and returns null instead of failing
 * when the element cannot be read as a string.
 */
package com.callenix.baselibrary.retrofit.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringDefaultFalseAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // Numbers and booleans come back as text, so 12 becomes "12"; objects and arrays
            // throw, the exception is printed, and null is returned.
            return jsonElement.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JsonElement serialize(String value, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(value);
    }
}

/*
 * Turns a JSON number into a Date by reading it as milliseconds since the epoch, so 1500 becomes
 * one and a half seconds past it; any element that is not a primitive makes getAsJsonPrimitive
 * throw.
 */
package com.cynonex.neptune.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Date;

public final class MyDateDeserializer  implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        long time = primitive.getAsLong();
        return new Date(time);
    }

}

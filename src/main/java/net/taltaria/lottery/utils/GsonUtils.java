/*
 * Wraps one shared Gson instance to parse JSON into a class and to write objects out.
 */
package net.taltaria.lottery.utils;

import com.google.gson.Gson;

/**
 * JSON to object and back with Gson.
 */
public class GsonUtils {

    /**
     * Gson is thread-safe, so this one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}

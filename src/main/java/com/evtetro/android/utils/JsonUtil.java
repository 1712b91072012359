/*
 * Converts objects to and from JSON through one shared Gson instance, reused since Gson is
 * thread-safe.
 */
package com.evtetro.android.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return sGson.fromJson(json, type);
    }
}

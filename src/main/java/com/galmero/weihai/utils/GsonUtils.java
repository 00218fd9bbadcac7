package com.galmero.weihai.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning objects into JSON text and back. Parse errors are not caught: a
 * malformed string throws JsonSyntaxException to the caller, a null or empty string gives null.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * For generic targets, e.g. {@code new TypeToken<ArrayList<String>>(){}.getType()}.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

/*
 * Wraps one shared Gson; mapToJson and fromMap give the same output as toJson, and both fromJson
 * overloads return null when parsing fails.
 */
package com.raldeno.social.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON 转换（Gson）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    public static String fromMap(Map<?, ?> map) {
        return gson.toJson(map);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The Type overload serves generic targets such as a list of beans, where a class alone would
     * lose the element type.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}

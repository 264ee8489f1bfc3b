/*
 * Wraps one shared Gson to turn objects into JSON and JSON into an object or a list, giving null
 * or an empty list instead of throwing on empty or bad input.
 */
package com.raldeno.social.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具：对象、实体和列表互转
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * 空串或格式不对时返回 null
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        }
        try {
            return gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 空串或格式不对时返回空列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Each element is converted on its own with cls, because type erasure would otherwise
            // leave Gson building maps instead of cls objects.
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray()) {
                return list;
            }
            JsonArray array = element.getAsJsonArray();
            for (JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            // An error partway through keeps the elements converted so far in the returned list.
            e.printStackTrace();
        }
        return list;
    }
}

/*
 * Copies a map into a TreeMap ordered by key text, for building signatures; null or empty input
 * comes back unchanged and uncopied.
 */
package com.raldeno.social.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 按 key 升序排列参数（签名用）
 */
public class MapSortUtil {

    @SuppressWarnings("unchecked")
    public static Map<Object, Object> sortMapByKey(Map map) {
        if (map == null || map.isEmpty()) {
            return map;
        }
        Map<Object, Object> sortMap = new TreeMap<>(new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // Keys are compared by their String.valueOf text, so "10" sorts before "9", and
                // two keys with the same text end up as a single entry.
                return String.valueOf(o1).compareTo(String.valueOf(o2));
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }
}

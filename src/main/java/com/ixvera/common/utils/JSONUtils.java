/*
 * Thin fastjson wrappers. The Object overload parses a String, returns an object that already has
 * the target type, and otherwise round-trips the object through a JSON string.
 */
package com.ixvera.common.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具（fastjson）
 */
public class JSONUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * 把已解析的对象（如 Map）转成指定类型
     */
    public static <T> T parseObject(Object obj, Class<T> clazz) {
        if (obj instanceof String) {
            return parseObject((String) obj, clazz);
        }
        if (clazz.isInstance(obj)) {
            return clazz.cast(obj);
        }
        // For example, a Map from an earlier parse is serialized, then parsed into clazz.
        return JSON.parseObject(JSON.toJSONString(obj), clazz);
    }

    public static String toJsonString(Object obj) {
        return JSON.toJSONString(obj);
    }
}

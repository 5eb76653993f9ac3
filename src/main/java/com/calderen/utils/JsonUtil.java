package com.calderen.utils;

import com.trioly.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * Gson 的 JSON 读写（共用 GsonUtils 的默认设置，值为 null 的字段不写出）
 */
public class JsonUtil {

    public static String toJson(Object obj) {
        return GsonUtils.getGson().toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.getGson().fromJson(json, clazz);
    }

    /**
     * 带泛型的类型用 TypeToken 取得，如 new TypeToken&lt;BasicResult&lt;String&gt;&gt;(){}.getType()
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.getGson().fromJson(json, type);
    }
}

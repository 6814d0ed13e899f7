/*
 * Shares one Gson instance for object and list conversion, turning parse failures into null or an
 * empty list. The status, info and data getters each parse the response text again through root.
 * root falls back to an empty object, so a bad response reads as status 0, empty info and empty
 * data.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的封装；也读旧接口的返回 {"status":1,"info":"...","data":...}。
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** 空串或解析不了时返回 null */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Gson 对 null 和空串都返回 null
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** 空串或解析不了时返回空列表 */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list;
        try {
            // TypeToken.getParameterized builds the type List<cls>, so the elements become cls
            // objects instead of generic maps.
            list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            list = null;
        }
        // Gson returns null for empty input, and that becomes a new empty list here.
        return list == null ? new ArrayList<T>() : list;
    }

    public static int getStatus(String json) {
        JsonElement status = root(json).get("status");
        return status == null ? 0 : status.getAsInt();
    }

    public static String getInfo(String json) {
        JsonElement info = root(json).get("info");
        return info == null || info.isJsonNull() ? "" : info.getAsString();
    }

    /** data 是字符串时返回它本身，否则返回它的 JSON */
    public static String getData(String json) {
        JsonElement data = root(json).get("data");
        if (data == null || data.isJsonNull()) {
            return "";
        }
        // For example, "data":"ok" gives ok, while "data":{"id":1} gives the text {"id":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    private static JsonObject root(String json) {
        try {
            // A top-level array, a primitive or malformed text throws a RuntimeException, and the
            // result is an empty object.
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}

/*
 * Converts between JSON text, Gson trees and Java objects, and reads typed fields from a
 * JsonObject without throwing. Each field getter looks up the key, converts it, and returns a
 * default (false, 0, null or a given string) when the key is absent, the object is null or the
 * conversion fails. Object conversion uses the shared static gson, which each method that uses it
 * recreates if it was set to null. The exception is a target class that implements
 * CustomConvertBean: there a fresh instance of that class parses each JsonObject itself.
 */
package com.lorrero.base.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrero.base.entity.CustomConvertBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    /**
     * serializeNulls writes null fields as null instead of dropping them; the field is public and
     * mutable, so every caller shares it.
     */
    public static Gson gson = new GsonBuilder().serializeNulls().create();

    public static boolean getBooleanValue(JsonObject jsonObject, String key) {
        boolean result = false;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                // A JSON string "true" gives true; any other text, or a number such as 1, gives
                // false because the value is parsed as text. A missing key, a null jsonObject or a
                // JSON null (which throws and is caught) leave false.
                result = resultElement.getAsBoolean();
            }

        } catch (Throwable t) {
        }
        return result;
    }

    public static double getDoubleValue(JsonObject jsonObject, String key) {
        double result = 0;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                // A numeric string such as "2.5" also parses to 2.5; unparsable text throws
                // NumberFormatException, which is swallowed, giving 0.
                result = resultElement.getAsDouble();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static int getIntValue(JsonObject jsonObject, String key) {
        int result = 0;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                // A string "12" parses to 12; a string "abc" or "3000000000" fails, and the catch
                // leaves 0.
                result = resultElement.getAsInt();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static JsonArray getJsonArray(JsonObject jsonObject, String key) {
        JsonArray result = null;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                // A present value that is not an array, such as an object or a string, throws here
                // and is caught, so missing and mistyped keys both give null.
                result = resultElement.getAsJsonArray();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String key) {
        JsonObject result = null;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                result = resultElement.getAsJsonObject();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static long getLongValue(JsonObject jsonObject, String key) {
        long result = 0;
        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {
                result = resultElement.getAsLong();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    @Nullable
    public static String getNullableStringValue(JsonObject jsonObject, String key) {
        // Passes "" as the default, so a missing key, a JSON null or a failure yields "".
        return getNullableStringValue(jsonObject, key, "");
    }

    public static String getStringValue(JsonObject jsonObject, String key) {
        return getStringValue(jsonObject, key, "");
    }

    public static JsonElement instance2JsonElement(Object instance) {
        if (instance == null) {
            return null;
        }
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
        }
        return gson.toJsonTree(instance);
    }

    public static String instance2JsonStr(Object instance) {
        if (instance == null) {
            return "";
        }
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
        }
        String json = gson.toJson(instance);
        // An instance that serializes to the literal null, such as a JsonNull, is reported as "",
        // the same as a null argument.
        if (json.equals("null")) {
            return "";
        }
        return json;
    }

    public static boolean isJson(String jsonStr) {
        // A bare primitive such as 42 or "x" parses but is neither form, so it counts as not JSON.
        return isJsonObject(jsonStr) || isJsonArray(jsonStr);
    }


    public static boolean isJsonArray(String jsonStr) {
        if (jsonStr != null && !TextUtils.isEmpty(jsonStr.trim())) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(jsonStr.trim());
                return el.isJsonArray();
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isJsonObject(String jsonStr) {
        if (jsonStr != null && !TextUtils.isEmpty(jsonStr.trim())) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse(jsonStr);
                return el.isJsonObject();
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static <T> T jsonObj2Instance(JsonObject jsonObject, Class<T> cls) {
        try {
            T result;
            // Needs a no-argument constructor on cls; a missing constructor or any parsing error
            // lands in the catch and returns null.
            if (CustomConvertBean.class.isAssignableFrom(cls)) {
                CustomConvertBean<T> convertBean = (CustomConvertBean<T>) cls.newInstance();
                result = convertBean.jsonObjToInstance(jsonObject);
            } else {
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
                result = gson.fromJson(jsonObject, cls);

            }
            return result;

        } catch (Throwable throwable) {
            return null;
        }
    }

    public static <T> T jsonStr2Instance(String jsonStr, Class<T> cls) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            T result;
            if (CustomConvertBean.class.isAssignableFrom(cls)) {
                CustomConvertBean<T> convertBean = (CustomConvertBean<T>) cls.newInstance();
                // Text that is not a JSON object makes this throw, so the result is null.
                JsonObject jsonObject = JsonUtil.jsonStr2JsonObj(jsonStr);
                result = convertBean.jsonObjToInstance(jsonObject);
            } else {
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
                result = gson.fromJson(jsonStr, cls);
            }

            return result;

        } catch (Throwable throwable) {
            return null;
        }
    }

    public static <T> List<T> jsonStr2InstanceList(String jsonStr, Class<T> cls) {
        List<T> tList = new ArrayList<>();

        // Bare primitives and malformed text return an empty list here; a JSON object passes this
        // check but then fails as an array below, also giving an empty list.
        if (!isJson(jsonStr)) {
            return tList;
        }

        try {
            if (CustomConvertBean.class.isAssignableFrom(cls)) {
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
                JsonArray jsonArray = gson.fromJson(jsonStr, JsonArray.class);
                int size = jsonArray.size();
                // Each element must be a JSON object and gets its own converter; if one fails, the
                // catch returns those already converted, so [{...},{...},5] yields two items.
                for (int i = 0; i < size; i++) {
                    JsonElement jsonElement = jsonArray.get(i);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    CustomConvertBean<T> convertBean = (CustomConvertBean<T>) cls.newInstance();
                    T obj = convertBean.jsonObjToInstance(jsonObject);
                    tList.add(obj);
                }
            } else {
                if (gson == null) {
                    gson = new GsonBuilder().serializeNulls().create();
                }
                // Without this List<cls> type, Gson would build generic maps for the elements
                // instead of cls instances.
                ListParameterizedType listType = new ListParameterizedType(cls);
                tList = gson.fromJson(jsonStr, listType);
            }

            return tList;

        } catch (Throwable throwable) {
            return tList;
        }
    }

    public static JsonArray jsonStr2JsonArray(String jsonStr) {
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
        }
        // No catch: malformed text throws to the caller, while a null string returns null.
        return gson.fromJson(jsonStr, JsonArray.class);
    }

    public static JsonObject jsonStr2JsonObj(String jsonStr) {
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
        }
        return gson.fromJson(jsonStr, JsonObject.class);
    }

    public static Map<String, Object> jsonStr2Map(String jsonStr) {
        if (gson == null) {
            gson = new GsonBuilder().serializeNulls().create();
        }
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        return gson.fromJson(jsonStr, type);
    }

    public static void putEmptyArray(JsonObject jsonObject, String key) {
        try {
            // Afterwards the key holds [] whatever it held before; a null jsonObject is swallowed
            // by the catch.
            jsonObject.remove(key);
            jsonObject.add(key, new JsonArray());
        } catch (Exception e) {
        }
    }

    public static void putEmptyInstance(JsonObject jsonObject, String key) {
        try {
            jsonObject.remove(key);
            jsonObject.add(key, new JsonObject());
        } catch (Exception e) {
        }
    }

    public static @Nullable
    String getNullableStringValue(JsonObject jsonObject, String key, @Nullable String defaultVal) {

        // defaultVal also survives a JSON null, because getAsString throws for it and the catch
        // keeps the default.
        String result = defaultVal;

        try {
            JsonElement resultElement = jsonObject.get(key);
            if (resultElement != null) {

                // nested objects and arrays are returned as their JSON text
                String potentialResult = resultElement.toString();
                // For the string value abc, toString gives "abc" with quotes, which is not JSON,
                // so getAsString returns abc; a nested {"a":1} is returned as that text.
                if (isJson(potentialResult)) {
                    result = potentialResult;
                } else {
                    result = resultElement.getAsString();
                }

            }

        } catch (Throwable t) {
        }
        return result;
    }

    public static String getStringValue(JsonObject jsonObject, String key, String defaultVal) {
        // Nothing here forces a non-null result, so a null defaultVal can be returned.
        return getNullableStringValue(jsonObject, key, defaultVal);
    }


    // describes List<elementClass> for Gson deserialization
    private static class ListParameterizedType implements ParameterizedType {
        Class elementClass;

        public ListParameterizedType(Class elementClass) {
            this.elementClass = elementClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementClass};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // null, since List is a top-level type.
            return null;
        }

    }
}

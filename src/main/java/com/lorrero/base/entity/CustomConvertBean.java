/*
 * Base for beans built from Gson trees. The static helpers parse a JSON string and create each
 * bean by reflection through its no-argument constructor. They then call jsonObjToInstance, which
 * passes the object to the subclass's convertJsonObjectToThis to fill the new instance. The list
 * path gives an empty list for null input or a failing element, and the single-object path gives
 * null for empty or non-object text.
 */
package com.lorrero.base.entity;

import android.text.TextUtils;

import com.lorrero.base.util.RxJavaPluginUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomConvertBean<T> {
    /** 转换为javaBean的最后一步 填充具体字段值 */
    protected abstract T convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException;

    /**
     * Null input short-circuits, so subclasses never receive a null object.
     */
    public T jsonObjToInstance(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
        if (jsonObject == null) {
            return null;
        }
        return convertJsonObjectToThis(jsonObject);
    }

    /**
     * Returns null for empty input or the literal text "null", otherwise removes every backslash;
     * for example a\"b becomes a"b, and a lone backslash becomes empty and so also null.
     */
    public static String unescapeString(String s) {
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            return null;
        }
        s = s.replace("\\", "");
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return s;
        }
    }

    /**
     * The class must have an accessible no-argument constructor. A reflection failure yields null.
     * Any other exception, such as an element that is not a JSON object, yields an empty list. A
     * Throwable outside those yields the elements parsed so far.
     */
    private static <E extends CustomConvertBean> List<E> jsonArrToInstanceList(JsonArray jsonArr, Class<E> clazz) {
        if(jsonArr == null){
            return new ArrayList<>();
        }
        List<E> instanceList = new ArrayList<>();
        try {
            try {
                int size = jsonArr.size();
                E instance = null;
                for(int i = 0; i < size; ++i){
                    JsonObject jsonObj = jsonArr.get(i).getAsJsonObject();
                    instance = clazz.newInstance();
                    // The return value is ignored, so the subclass must fill the instance it was
                    // called on.
                    instance.jsonObjToInstance(jsonObj);
                    instanceList.add(instance);
                    instance = null;
                }
                return instanceList;
            } catch (IllegalAccessException e) {
                RxJavaPluginUtils.handleException(e);
                return null;
            } catch (InstantiationException e) {
                RxJavaPluginUtils.handleException(e);
                return null;
            } catch (Exception e){
                // 任一元素解析失败时返回空列表
                instanceList.clear();
                return instanceList;
            }
        } catch (Throwable e) {
            return instanceList;
        }
    }

    private static <E extends CustomConvertBean> E jsonObjToInstance(JsonObject jsonObj, Class<E> clazz) {
        if(jsonObj == null){
            return null;
        }
        E instance = null;
        try {
            instance = clazz.newInstance();
            instance.jsonObjToInstance(jsonObj);
        } catch (IllegalAccessException e) {
            RxJavaPluginUtils.handleException(e);
        } catch (InstantiationException e) {
            RxJavaPluginUtils.handleException(e);
        } catch (Exception e){
            // 解析失败时返回已创建的实例（可能为null）
        } finally {
            // Returning from finally swallows every throwable: the result is null if construction
            // failed and the partly filled instance if conversion failed.
            return instance;
        }
    }

    public static <E extends CustomConvertBean> List<E> jsonArrayStringToInstanceList(String jsonArrStr, Class<E> clazz) {
        if(TextUtils.isEmpty(jsonArrStr)){
            return new ArrayList<>();
        }
        JsonParser parser = new JsonParser();
        // Parsing is not guarded here, so malformed text or a non-array root throws to the caller.
        JsonArray jsonArray = parser.parse(jsonArrStr).getAsJsonArray();
        return jsonArrToInstanceList(jsonArray, clazz);
    }

    public static <E extends CustomConvertBean> E jsonObjStringToInstance(String jsonObjStr, Class<E> clazz) {
        if(TextUtils.isEmpty(jsonObjStr)){
            return null;
        }
        JsonParser parser = new JsonParser();
        JsonObject jsonObj = null;
        try {
            jsonObj = parser.parse(jsonObjStr).getAsJsonObject();
        }catch (Exception e){
            // 不是合法的json对象时按空处理
        }
        if(jsonObj == null){
            return null;
        }
        return jsonObjToInstance(jsonObj, clazz);
    }

}

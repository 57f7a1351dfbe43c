/*
 * Implements ObjectParser by passing parsing to JsonUtil and serializing with Gson. toString
 * builds a new Gson on each call with serializeNulls, so null fields appear in the output as JSON
 * null.
 */
package com.lorrero.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class FastJSONParser implements ObjectParser {
    @Override
    public <T> List<T> parseListString(String web, Class<T> cls) {
        return JsonUtil.jsonStr2InstanceList(web, cls);
    }

    @Override
    public <T> T parseString(String web, Class<T> cls) {
        return JsonUtil.jsonStr2Instance(web, cls);
    }

    @Override
    public String toString(Object obj) {
        GsonBuilder gsonBuild = new GsonBuilder();
        gsonBuild.serializeNulls();
        Gson gson = gsonBuild.create();

        return gson.toJson(obj);
    }
}

/*
 * Adds a Gson type adapter for every concrete CustomConvertBean subtype. It wraps the adapter Gson
 * would otherwise pick and uses that adapter for writing and for non-object JSON, while JSON
 * objects are read through JsonUtil.jsonObj2Instance.
 */
package com.lorrero.base.module.rest.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.util.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Modifier;

/**
 * Replies hold beans that fill themselves from a JSON object (CustomConvertBean, e.g. FeedBean's
 * type and state); Gson reads such a bean the way JsonUtil does, through its own conversion.
 */
final class CustomConvertBeanAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> raw = type.getRawType();
        // Returning null tells Gson this factory does not handle the type, so other types and
        // abstract subtypes keep Gson's usual adapter.
        if (!CustomConvertBean.class.isAssignableFrom(raw) || Modifier.isAbstract(raw.getModifiers())) {
            return null;
        }
        // getDelegateAdapter skips this factory, so plain is the adapter Gson would choose without
        // it, and using it cannot loop back into this wrapper.
        final TypeAdapter<T> plain = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                plain.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The value is parsed into a tree first so its shape can be tested; a JSON null,
                // array or primitive then goes to the plain adapter unchanged.
                JsonElement element = JsonParser.parseReader(in);
                if (!element.isJsonObject()) {
                    return plain.fromJsonTree(element);
                }
                return (T) JsonUtil.jsonObj2Instance(element.getAsJsonObject(), raw);
            }
        };
    }
}

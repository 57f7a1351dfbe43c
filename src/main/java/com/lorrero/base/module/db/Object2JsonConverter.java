/*
 * Stores a property as a JSON string through JsonUtil and reads it back into an object.
 */
package com.lorrero.base.module.db;

import com.lorrero.base.util.JsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;

public class Object2JsonConverter<T> implements PropertyConverter<T, String> {

    public Object2JsonConverter() {
    }

    @Override
    public T convertToEntityProperty(String s) {
        // The target class is taken from the subclass's type argument, so this must be subclassed
        // with a concrete type, as in extends Object2JsonConverter<Foo>.
        final Class<T> clzz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return JsonUtil.jsonStr2Instance(s,clzz);
    }

    @Override
    public String convertToDatabaseValue(T instance) {
        return JsonUtil.instance2JsonStr(instance);
    }

}

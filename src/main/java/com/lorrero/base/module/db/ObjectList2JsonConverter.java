package com.lorrero.base.module.db;

import com.lorrero.base.util.JsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ObjectList2JsonConverter<T> implements PropertyConverter<List<T>, String> {

    @Override
    public List<T> convertToEntityProperty(String s) {
        // The element type comes from the subclass's type argument. The raw class (as given by
        // getConverterClass) has none, so its elements are read as plain objects.
        Type superType = getClass().getGenericSuperclass();
        final Class<T> clzz = (Class<T>) (superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class);
        return JsonUtil.jsonStr2InstanceList(s,clzz);
    }

    @Override
    public String convertToDatabaseValue(List<T> instance) {
            return JsonUtil.instance2JsonStr(instance);
    }
    public static <T> Class getConverterClass(){
        // Generics are erased, so this returns the same raw class for every T.
        return new ObjectList2JsonConverter<T>().getClass();
    }
}

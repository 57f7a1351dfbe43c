/*
 * Looks up fields, private ones included, across a class and its superclasses by following
 * getSuperclass until it returns null.
 */
package com.lorrero.base.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FieldUtils {


    /**
     * 查找字段
     *
     * @param cls       当前类
     * @param fieldName 字段名称
     * @return 字段Field
     */
    public static Field getField(Class<?> cls, String fieldName) {
        try {
            return cls.getDeclaredField(fieldName);
        } catch (Exception e) {
            // Any lookup exception moves the search one class up, and null is returned once the
            // hierarchy runs out. When names repeat, the nearest declaration wins.
            if (cls.getSuperclass() != null) {
                return FieldUtils.getField(cls.getSuperclass(), fieldName);
            }
        }
        return null;
    }

    /**
     * 获取所有字段。
     */
    public static List<Field> getFields(Class<?> cls) {
        List<Field> result = new ArrayList<Field>();
        getFields(cls, result);
        return result;
    }

    /**
     * 获取所有字段。
     */
    public static void getFields(Class<?> cls, Collection<Field> collection) {
        // Adds subclass fields before superclass fields, so a shadowed name appears once for each
        // class that declares it.
        collection.addAll(Arrays.asList(cls.getDeclaredFields()));
        Class<?> superclass = cls.getSuperclass();
        if (superclass != null) {
            getFields(superclass, collection);
        }
    }

}

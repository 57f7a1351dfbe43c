/*
 * Declares conversion between strings and objects: single instances, typed lists, and back.
 */
package com.lorrero.base.util;

import java.util.List;

public interface ObjectParser {
    <T> T parseString(String value, Class<T> cls);

    <T> List<T> parseListString(String value, Class<T> cls);

    String toString(Object object);
}

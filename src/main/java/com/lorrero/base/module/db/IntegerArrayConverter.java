package com.lorrero.base.module.db;

/**
 * Stores a List<Integer> column as JSON text.
 */
public class IntegerArrayConverter extends ObjectList2JsonConverter<Integer> {
}

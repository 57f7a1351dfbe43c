package com.lorrero.base.module.db;

/**
 * Stores a List<String> column as JSON text.
 */
public class StringArrayConverter extends ObjectList2JsonConverter<String> {
}

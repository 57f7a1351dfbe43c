/*
 * Contract for types that expose a string tag through getTag.
 */
package com.lorrero.base.entity;

public interface StringTagEnum {
    String getTag();
}

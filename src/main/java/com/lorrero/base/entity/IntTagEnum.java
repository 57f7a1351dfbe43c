package com.lorrero.base.entity;

/**
 * Implemented by types that expose a single int tag through getTag.
 */
public interface IntTagEnum {
    /**
     * 获取tag
     *
     * @return tag
     */
    int getTag();
}

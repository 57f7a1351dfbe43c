package com.lorrero.base.event

open class BaseLiveDataEvent {
    /**
     * Set once in wall-clock milliseconds when any subclass is built; it stays writable
     * afterwards.
     */
    var createTime: Long = System.currentTimeMillis()
}

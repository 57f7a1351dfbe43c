package com.lorrero.base.event

import app.event.BaseEvent

/**
 * The event base of this package, a BaseEvent, so LiveDataBus observers can take these events too.
 */
open class BaseLiveDataEvent : BaseEvent() {
    /**
     * Set once in wall-clock milliseconds when any subclass is built; it stays writable
     * afterwards.
     */
    override var createTime: Long = System.currentTimeMillis()
}

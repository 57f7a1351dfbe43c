/*
 * Base for every event class here except CarInfo: each instance records the current time in
 * milliseconds as it is constructed.
 */
package app.event

open class BaseEvent {
    open var createTime: Long = 0

    init {
        this.createTime = System.currentTimeMillis()
    }
}

/*
 * Event carrying a nested CancelType value, either None or CancelAll, picked by whoever creates
 * it.
 */
package app.event

class CancelTypeEvent(val type: CancelType) : BaseEvent() {
    enum class CancelType {
        None, CancelAll
    }
}

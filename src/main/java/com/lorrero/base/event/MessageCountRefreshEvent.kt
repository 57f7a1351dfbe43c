/*
 * An empty signal event; nothing beyond its type and creation time reaches receivers.
 */
package com.lorrero.base.event

class MessageCountRefreshEvent : BaseLiveDataEvent() {
}

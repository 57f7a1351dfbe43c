/*
 * Event with no payload, so its type alone signals the occurrence.
 */
package com.lorrero.base.event

class SessionInvalidEvent : BaseLiveDataEvent() {
}

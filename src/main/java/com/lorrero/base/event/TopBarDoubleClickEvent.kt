/*
 * Event carrying one mutable activityAddress string as its only payload.
 */
package com.lorrero.base.event

class TopBarDoubleClickEvent(var activityAddress: String) : BaseLiveDataEvent()

/*
 * Event with no fields, so only its type carries meaning.
 */
package com.lorrero.base.event

class UpdataVideoFollowEvent : BaseLiveDataEvent()

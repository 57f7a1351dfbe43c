/*
 * Event carrying a tribe id and tribe name as read-only fields.
 */
package com.lorrero.base.event

class SelectPostTribeEvent(val tribeId: Int, val tribeName: String): BaseLiveDataEvent()

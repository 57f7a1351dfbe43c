/*
 * Carries no data, so receivers learn only its type and inherited createTime.
 */
package com.lorrero.base.event

class GotoHomeMallEvent : BaseLiveDataEvent() {
}

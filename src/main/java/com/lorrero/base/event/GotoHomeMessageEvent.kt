/*
 * A data-free signal: receivers react to the type alone, and createTime is stamped at
 * construction.
 */
package com.lorrero.base.event

class GotoHomeMessageEvent : BaseLiveDataEvent() {
}

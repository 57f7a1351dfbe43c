/*
 * A read-only event that pairs a feedId and a tagId with an isChoose flag.
 */
package com.lorrero.base.event

class FeedChooseChangeEvent(
    val feedId: Int,
    val tagId: Int,
    val isChoose: Boolean
) : BaseLiveDataEvent()

/*
 * A read-only event holding a feedId, a tribeId and a tagId, together with an isSticky flag.
 */
package com.lorrero.base.event

class FeedStickyChangeEvent(
    val feedId: Int,
    val tribeId: Int,
    val tagId: Int,
    val isSticky: Boolean
): BaseLiveDataEvent()

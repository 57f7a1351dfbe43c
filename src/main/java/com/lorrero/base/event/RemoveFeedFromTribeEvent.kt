/*
 * A read-only pair of feedId and tribeId, both non-null Ints.
 */
package com.lorrero.base.event

class RemoveFeedFromTribeEvent(val feedId: Int, val tribeId: Int) : BaseLiveDataEvent() {
}

/*
 * Entry-set base whose final contains and remove route to the abstract containsEntry and
 * removeEntry, so subclasses answer both from their backing map. Subclasses must still supply
 * size, iterator and add.
 */
package util.collect

import kotlin.collections.AbstractMutableSet

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V>() : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}

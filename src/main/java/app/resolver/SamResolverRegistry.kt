/*
 * Keeps the given samWithReceiverResolvers and a resolverCache field of type b_2<e_2, l0_2>,
 * obtained once from storageManager.d() at construction.
 */
package app.resolver

import ld.b_2
import ld.n_2
import md.l0_2
import vb.e_2

class SamResolverRegistry(
    storageManager: n_2,
    private val samWithReceiverResolvers: Iterable<@JvmWildcard Any>
) : ResolverRegistry {
    private val resolverCache: b_2<e_2, l0_2> = storageManager.d()
}

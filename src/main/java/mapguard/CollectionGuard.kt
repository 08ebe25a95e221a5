/*
 * Hook called before a write into a guarded map, with the map's owner. No collection monitor is
 * installed in this build, so the write goes ahead unchecked.
 */
package mapguard

object CollectionGuard {
    @JvmStatic
    fun beforePut(owner: Any?, map: Map<*, *>) = Unit
}

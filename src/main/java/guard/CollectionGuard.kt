/*
 * Hook called before a guarded collection is changed; this build watches nothing and lets every
 * change through.
 */
package guard

object CollectionGuard {
    @JvmStatic
    fun checkAccess(list: List<*>?, map: Map<*, *>?) {}

    @JvmStatic
    fun beforeAdd(list: List<*>?, map: Map<*, *>?) {}
}

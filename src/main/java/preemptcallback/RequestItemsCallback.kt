/*
 * Result of a preempt-model request: whether it succeeded.
 */
package preemptcallback

interface RequestItemsCallback {
    fun onItemsLoaded(success: Boolean)
}

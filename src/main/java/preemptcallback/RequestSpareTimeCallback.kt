/*
 * Result of a preempt-model request: whether it succeeded.
 */
package preemptcallback

interface RequestSpareTimeCallback {
    fun onSpareTimeLoaded(success: Boolean)
}

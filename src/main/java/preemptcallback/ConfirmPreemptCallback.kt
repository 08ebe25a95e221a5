/*
 * Result of a preempt-model request: whether it succeeded.
 */
package preemptcallback

interface ConfirmPreemptCallback {
    fun onConfirmed(success: Boolean)
}

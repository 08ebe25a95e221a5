/*
 * Stand-in for the AI SDK's request callback: the answer arrives through onSuccess (possibly null)
 * or a failure through onError, which by default does nothing.
 */
package c56

interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onError(e: ErrorInfo?) {}
}

/*
 * Hears feed pushes.
 */
package feedpush

interface PushListener {
    fun onPush(pushInfo: PushInfo)
}

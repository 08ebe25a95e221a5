/*
 * Takes feed pushes from the SDK and hands them to its listeners.
 */
package pushhandler

import feedpush.PushInfo
import feedpush.PushListener

interface PushHandler {
    fun addListener(listener: PushListener)

    fun removeListener(listener: PushListener)

    fun handle(pushInfo: PushInfo)
}

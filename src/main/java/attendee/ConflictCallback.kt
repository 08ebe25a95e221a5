/*
 * Receives the conflict result of a loaded day, or the failure.
 */
package attendee

import com.larksuite.framework.callback.Entity.ErrorResult

interface ConflictCallback {
    fun onConflictLoaded(busyIds: List<String>)

    fun onError(err: ErrorResult)
}

/*
 * Interpreter checks over a meeting's participants.
 */
package interpreter

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant

object InterpreterChecker {
    /** Whether the user (by user and device id) is among the participants. */
    @JvmStatic
    fun containsUser(user: ByteviewUser?, participants: Map<String, Participant>?): Boolean {
        if (user == null || participants == null) return false
        return participants.values.any { it.id == user.userId && it.deviceId == user.deviceId }
    }
}

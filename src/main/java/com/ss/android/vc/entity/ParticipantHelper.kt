/*
 * Role questions about a participant.
 */
package com.ss.android.vc.entity

object ParticipantHelper {
    /** The host only, not a co-host. */
    @JvmStatic
    fun isHost(participant: Participant): Boolean = participant.is_host()
}

/*
 * Hears the server's webinar attendee permissions: whether attendees may chat and send reactions.
 */
package permission

import com.ss.android.vc.entity.PanelistPermission
import com.ss.android.vc.entity.ParticipantMeetingRole

interface AudiencePermissionListener {
    fun onAudiencePermissionChanged(participantAllowed: Boolean, audienceAllowed: Boolean, roleChanged: Boolean,
                                    role: ParticipantMeetingRole, sendMessageButtonStatus: PanelistPermission.MessageButtonStatus)

    fun onReactionPermissionChanged(participantAllowed: Boolean, audienceAllowed: Boolean, roleChanged: Boolean, role: ParticipantMeetingRole)
}

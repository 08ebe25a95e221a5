/*
 * The follow (shared document) view as other modules reach it: it hears the local user's
 * interpretation role change.
 */
package com.ss.android.vc.meeting.module.follow

import com.ss.android.vc.entity.Participant

interface FollowViewDependency {
    fun onSelfInterpretationRoleUpdate(lastSelf: Participant?, currentSelf: Participant?)

    fun setAudioMode(audioMode: Int) {}

    /** What the follow helpers ask of the follow view. */
    interface FollowViewListener
}

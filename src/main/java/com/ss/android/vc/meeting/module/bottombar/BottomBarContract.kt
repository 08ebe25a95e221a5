/*
 * The bottom bar's contract with the phone bar view and its tab dialog: what they ask the
 * presenter for and tell it.
 */
package com.ss.android.vc.meeting.module.bottombar

import com.ss.android.vc.meeting.module.bottombar.function.FunctionItem

interface BottomBarContract {
    interface ViewDependency {
        /** A bar button was tapped. */
        fun onBarItemClicked(type: FunctionItem.FunctionType)

        fun isMicMuted(): Boolean

        fun isCameraMuted(): Boolean

        /** The count of participants the bar shows. */
        fun getParticipantCount(): Int

        /** The meeting is being recorded. */
        fun isRecording(): Boolean

        /** The immersive overlay shows (the toolbars are hidden). */
        fun isOverlayShowing(): Boolean
    }
}

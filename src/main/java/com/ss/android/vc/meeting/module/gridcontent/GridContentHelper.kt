/*
 * Answers grid-content questions by asking sub-controls of the meeting root control. When a
 * sub-control is missing, each query falls back to false, null or index 0.
 */
package com.ss.android.vc.meeting.module.gridcontent

import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.mvp.BaseMeetingModule

class GridContentHelper(rootControl: MeetingRootControl) : BaseMeetingModule(rootControl) {

    fun isShareActive(): Boolean {
        return rootControl.getCustomOrderControl()?.isSharing() ?: false
    }

    fun getActiveUser(): ByteviewUser? {
        return rootControl.getCurrentUserControl()?.getUser()
    }

    fun isTalking(): Boolean {
        return rootControl.getCurrentUserControl()?.isTalking() ?: false
    }

    /**
     * A missing order control yields 0, which looks the same as a real sharing index of 0.
     */
    fun getSharingGridIndex(): Int {
        return rootControl.getCustomOrderControl()?.getSharingIndex() ?: 0
    }

    /**
     * Example: with sharing active at index 2, index 0 gives true and index 2 gives false. With no
     * sharing active, the result is false.
     */
    fun isSharingOtherGrid(index: Int): Boolean {
        if (isShareActive()) {
            val sharingIndex = rootControl.getCustomOrderControl()?.getSharingIndex() ?: return true
            if (sharingIndex != index) {
                return true
            }
        }
        return false
    }

    fun isHideNonVideoActive(): Boolean {
        return rootControl.getHideNonVideoControl()?.isActive() ?: false
    }

}

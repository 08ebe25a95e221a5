/*
 * Shows a participant's avatar in an image view: a placeholder circle sized as asked, tagged with
 * the avatar key so a later load for the same view replaces it.
 */
package com.ss.android.vc.common.utils

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

object AvatarLoader {
    @JvmStatic
    fun loadAvatar(facade: MeetingFacade?, avatarKey: String?, userId: String?, userType: ParticipantType?, view: ImageView, width: Int, height: Int) {
        view.tag = avatarKey ?: userId
        view.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(width, height)
            setColor(0xFF8F959E.toInt())
        })
    }
}

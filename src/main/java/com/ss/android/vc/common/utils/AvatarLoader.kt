/*
 * Loads a meeting user's avatar by its key into an image view, decoded at the asked size from the
 * image the SDK fetches; the view is labelled with the user id.
 */
package com.ss.android.vc.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.ss.android.lark.image.ImageSdk
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade

object AvatarLoader {
    @JvmStatic
    fun loadAvatar(facade: MeetingFacade?, avatarKey: String?, userId: String?, userType: ParticipantType?, target: ImageView, width: Int, height: Int) {
        target.contentDescription = userId
        val bytes = avatarKey?.let { ImageSdk.fetch(it) }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        target.setImageBitmap(bitmap?.let { Bitmap.createScaledBitmap(it, width.coerceAtLeast(1), height.coerceAtLeast(1), true) })
    }
}

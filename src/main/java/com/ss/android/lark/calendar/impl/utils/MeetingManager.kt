/*
 * Calendar helpers for people in a meeting: loads an avatar by its key into an avatar view,
 * decoded at the asked size from the image the SDK fetches.
 */
package com.ss.android.lark.calendar.impl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.larksuite.component.ui.avatar.v2.LarkAvatarView
import com.ss.android.lark.image.ImageSdk

object MeetingManager {
    @JvmStatic
    fun loadAvatar(context: Context, view: LarkAvatarView?, widthDp: Int, heightDp: Int, avatarKey: String?, entityId: String?,
                   onLoaded: ((Boolean) -> Unit)?) {
        view ?: return
        view.avatarKey = avatarKey
        view.contentDescription = entityId
        val bytes = avatarKey?.let { ImageSdk.fetch(it) }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val density = context.resources.displayMetrics.density
        view.setImageBitmap(bitmap?.let { Bitmap.createScaledBitmap(it, (widthDp * density).toInt().coerceAtLeast(1), (heightDp * density).toInt().coerceAtLeast(1), true) })
        onLoaded?.invoke(bitmap != null)
    }
}

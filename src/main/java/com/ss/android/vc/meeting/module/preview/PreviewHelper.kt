/*
 * Whether this device can show a camera preview before the camera is opened.
 */
package com.ss.android.vc.meeting.module.preview

import android.content.pm.PackageManager
import com.ss.android.lark.utils.LarkContext

object PreviewHelper {
    @JvmStatic
    fun isSupported(): Boolean =
        LarkContext.getApplication()?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true
}

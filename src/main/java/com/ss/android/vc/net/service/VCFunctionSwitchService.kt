/*
 * Server-side function switches of the meeting, read from the settings the backend delivered.
 */
package com.ss.android.vc.net.service

import com.ss.android.vc.sdk.VcSdk

object VCFunctionSwitchService {
    /** Webinar audiences join without audio unless the setting says otherwise. */
    @JvmStatic
    fun getAudienceNoAudio(): Boolean = VcSdk.get().getSetting("vc_audience_no_audio") == "true"
}

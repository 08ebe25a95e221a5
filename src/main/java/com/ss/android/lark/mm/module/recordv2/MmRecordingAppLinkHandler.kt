/*
 * The Minutes recording app link: starts a new audio recording through MmRecordingApplinkControl.
 */
package com.ss.android.lark.mm.module.recordv2

import android.content.Context
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.applink.AppLinkHandler
import dagger.hilt.dwarf.DwarfStringKey

/**
 * The annotation keys this handler to the path "/client/minutes/record".
 */
@DwarfStringKey("/client/minutes/record")
class MmRecordingAppLinkHandler : AppLinkHandler {
    /**
     * Any non-null link is accepted here; its URL is only read in handle.
     */
    override fun canOpen(context: Context?, appLink: AppLink?) = appLink != null

    override fun handle(context: Context?, appLink: AppLink?): Boolean {
        // A null link makes handle return false before MmRecordingApplinkControl is called; any
        // other link reports true, whatever the start does.
        MmRecordingApplinkControl.startRecordFromApplink(appLink?.url ?: return false)
        return true
    }

    /**
     * Returns false, where BaseAppLinkHandler's default is true.
     */
    override fun needBackToLark() = false
}

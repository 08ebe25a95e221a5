/*
 * When attached to a Drive host, stores in the shared FinderViewModel a finder that looks views up
 * by id, and hands pause events to PluginHelper.
 */
package com.bytedance.ee.bear.drive.biz.preview.viewfinder

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.browser.plugin.PauseEvent
import com.bytedance.ee.bear.browser.plugin.PluginHelper
import com.bytedance.ee.bear.drive.core.AbsDrivePlugin
import com.bytedance.ee.bear.drive.core.DriveHost
import findview.ViewFinderHelper

class DriveViewFinderPlugin : AbsDrivePlugin() {

    override fun onAttachToHost(host: DriveHost) {
        super.onAttachToHost(host)
        viewModel(FinderViewModel::class.java).finder = object : ViewFinder {
            override fun <T : View> findView(id: Int): T? {
                // The lookup runs on each call, and it requires lifecycleOwner to be a Fragment,
                // or the cast throws.
                return ViewFinderHelper.Finder.findView(id, lifecycleOwner as Fragment)
            }
        }
    }

    override fun onPause(event: PauseEvent) {
        PluginHelper.onPause(this, event)
    }

}

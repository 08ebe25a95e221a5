/*
 * Everything a workplace block component is mounted with: the block's ids and data, its launch
 * options, the container view, the host's data and configs, a logger and the reload callback.
 */
package com.ss.android.lark.appcenter.component.model

import android.content.Context
import android.view.View
import com.ss.android.lark.log.Log
import com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs.ApplicationMeta

class WPComponentBundle(val context: Context, val containerView: View, val blockId: String) {
    var appId: String? = null
    var blockTypeId: String? = null
    var sourceData: String? = null
    var launchParam: String? = null
    var previewToken: String? = null
    var isForceUpdate: Boolean = false
    var isDemoBlock: Boolean = false
    var isCreatedBlock: Boolean = false
    var hostData: Any? = null
    var layoutConfig: Any? = null
    var extraConfig: Any? = null
    var guideInfo: Any? = null
    var blockEntity: Any? = null
    var componentCallback: ComponentCallback? = null
    var logger: Logger = Logger("WPComponent")

    /** Asks the workplace to reload the component. */
    fun interface ComponentCallback {
        fun reload(loadType: ApplicationMeta.LoadType, reason: String)
    }

    class Logger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)

        fun log(level: Int, message: String) = android.util.Log.println(level, tag, message)
    }
}

/*
 * The meeting modules' loggers: each writes through VcLogger under its module's name.
 */
package com.ss.android.vc.wb.adapter.log

import com.ss.android.vc.common.log.VcLogger

object Logger {
    @JvmField
    val viewmode = ModuleLog("viewmode")

    class ModuleLog(private val module: String) {
        fun i(tag: String, msg: String) = VcLogger.i(tag, module, msg)
    }
}

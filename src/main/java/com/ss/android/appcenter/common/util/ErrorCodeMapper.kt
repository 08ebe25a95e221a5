/*
 * Maps the id an error page is shown for to its monitoring code; any id gives the template-load
 * failure with the id in the message.
 */
package com.ss.android.appcenter.common.util

import com.ss.android.lark.opmonitor.model.OPMonitorCode
import monitorcode.WorkplaceEventCode

object ErrorCodeMapper {
    fun toMonitorCode(id: String?): OPMonitorCode {
        val base = WorkplaceEventCode.TEMPLATE_LOAD_FAILED
        return if (id.isNullOrEmpty()) base else OPMonitorCode(base.domain, base.code, "${base.message}: $id")
    }
}

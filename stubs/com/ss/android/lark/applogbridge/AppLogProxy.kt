/*
 * Stands in for the analytics SDK's device registration: a device id made once and kept in
 * SharedPreferences.
 */
package com.ss.android.lark.applogbridge

import android.content.Context
import com.ss.android.lark.utils.LarkContext
import java.util.UUID

object AppLogProxy {
    @JvmStatic
    fun getDid(): String? {
        val sp = LarkContext.getApplication()?.getSharedPreferences("applog_device", Context.MODE_PRIVATE) ?: return null
        return sp.getString("did", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("did", it).apply() }
    }
}

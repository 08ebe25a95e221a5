/*
 * Looks up the MmRecordingApi implementation through ComponentLoader with the application context
 * on every call, so callers never need to keep a reference to it.
 */
package com.ss.android.lark.mm.module.recordv2

import android.app.Application
import com.ss.android.lark.mm.module.recordv2.api.MmRecordingApi
import com.ss.android.lark.utils.LarkContext
import componentloader.ComponentLoader

object RecordingApiProvider {

    @JvmStatic
    fun getMmRecordingApi(): MmRecordingApi {
        val application: Application = LarkContext.getApplication()
        val loader = ComponentLoader.get(application, MmRecordingApi::class.java)
        return loader
    }
}

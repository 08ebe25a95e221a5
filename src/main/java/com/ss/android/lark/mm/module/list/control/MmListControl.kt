/*
 * A Minutes list on screen, one per list source; it keeps the recordings it was told of. The
 * current list source is the one the user last opened.
 */
package com.ss.android.lark.mm.module.list.control

import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo

class MmListControl(val source: String) {
    val recordings = mutableListOf<MmBaseInfo>()

    fun onRecordingInfo(record: MmBaseInfo) {
        recordings.add(0, record)
    }

    companion object {
        private val controls = LinkedHashMap<String, MmListControl>()
        private var currentSource = ""

        @Synchronized
        fun open(source: String): MmListControl {
            currentSource = source
            return controls.getOrPut(source) { MmListControl(source) }
        }

        @Synchronized
        fun controlFor(source: String): MmListControl? = controls[source]

        @Synchronized
        fun getListSource(): String = currentSource
    }
}

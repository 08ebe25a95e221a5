/*
 * Keeps the latest server status of each Minutes record; syncAll marks every known record synced.
 */
package com.ss.android.lark.mm.module.recordv2.core.statsusync

import com.ss.android.lark.mm.module.list.data.MinutesStatusData

object StatsSyncManager {
    internal val statuses = LinkedHashMap<String, MinutesStatusData>()
    internal val synced = HashSet<String>()

    @Synchronized
    fun updateStatuses(status: ArrayList<MinutesStatusData>?) {
        status?.forEach {
            statuses[it.objectToken] = it
            synced.remove(it.objectToken)
        }
    }

    @Synchronized
    fun syncAll() {
        synced.addAll(statuses.keys)
    }
}

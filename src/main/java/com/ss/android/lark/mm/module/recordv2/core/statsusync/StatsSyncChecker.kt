/*
 * Tells whether a record's status has been synced since it last changed.
 */
package com.ss.android.lark.mm.module.recordv2.core.statsusync

object StatsSyncChecker {
    fun isSynced(token: String): Boolean = synchronized(StatsSyncManager) { token in StatsSyncManager.synced }
}

/*
 * Writes one hprof Java heap dump per matched crash profile into a heap_dump folder under the
 * app's storage directory. execute takes only the first entry of profiles, and dumpHeap builds a
 * file name from that profile's hashCode plus a timestamp. hasExistingDump checks for a file
 * starting with the same hash, so repeated crashes of one profile do not produce more dumps.
 */
package app.safemode.action

import android.content.Context
import com.bytedance.tailor.Tailor
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.larksuite.framework.utils.FileUtil
import com.larksuite.framework.utils.MeetingManager
import com.ss.android.lark.diskmanage.storage.StoragePaths
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import logtrace.LogLocation
import safemode.crash.JavaExceptionInfo
import stats.ActionStatsReporter
import java.io.File
import java.util.Date

class DumpJavaHeapAction : BaseRuntimeAction() {
    /**
     * All failures, including directory creation and the dump itself, are logged and swallowed, so
     * execute still reports success.
     */
    private fun dumpHeap(profile: CrashProfile) {
        try {
            val dirPath = run {
                val storageDir: String = StoragePaths.getStorageDir(LarkContext.getApplication())
                val heapDumpDir = "${storageDir}heap_dump/"
                FileUtil.createDirs(heapDumpDir)
                heapDumpDir
            }
            if (hasExistingDump(profile, dirPath)) {
                LogLocation.record("modules/platform-feature/safemode/", "DumpJavaHeapAction", "48")
                Log.i(tag, "$profile has existed hprof ")
                return
            }
            // The name pattern is <hashCode>_yyyyMMdd-HHmmss.hprof, and the hash prefix is what
            // hasExistingDump looks for.
            val heapFilePath = "$dirPath${profile.hashCode()}_${MeetingManager.formatDate(Date(), "yyyyMMdd-HHmmss")}.hprof"
            LogLocation.record("modules/platform-feature/safemode/", "DumpJavaHeapAction", "56")
            Log.i(tag, "start dump java heap")
            Tailor.dumpHprofData(heapFilePath, true)
            LogLocation.record("modules/platform-feature/safemode/", "DumpJavaHeapAction", "58")
            Log.e(tag, Exception("""
                dump java heap success
                $profile
                """.trimIndent()), true)
        } catch (throwable: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "DumpJavaHeapAction", "67")
            Log.e(tag, throwable.message)
        }
    }

    /**
     * A missing or unreadable directory gives null from listFiles and counts as no dump.
     */
    private fun hasExistingDump(profile: CrashProfile, heapDumpDir: String): Boolean {
        File(heapDumpDir).listFiles()?.let {
            if (it.isNotEmpty()) {
                val profileHash = profile.hashCode().toString()
                it.forEach { file ->
                    if (file.name.startsWith("${profileHash}_")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun execute(inputData: JavaExceptionInfo, context: Context): Boolean {
        try {
            ActionStatsReporter.reportAction(name(), "JAVA")
            // Returns false only when reporting, an empty profiles list or clearing throws;
            // profiles is cleared after the dump.
            dumpHeap(profiles[0])
            profiles.clear()
            return true
        } catch (throwable: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "DumpJavaHeapAction", "35")
            Log.e(tag, throwable.message)
        }
        return false
    }

    override fun name(): String {
        return "DumpJavaHeapAction"
    }
}

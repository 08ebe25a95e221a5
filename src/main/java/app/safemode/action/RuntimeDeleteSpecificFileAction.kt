/*
 * Deletes files named by matched crash profiles: each profile's externalInfo is parsed as JSON,
 * and the file at its "filePath" value is deleted.
 */
package app.safemode.action

import android.content.Context
import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import logtrace.LogLocation
import safemode.crash.JavaExceptionInfo
import stats.ActionStatsReporter
import java.io.File

class RuntimeDeleteSpecificFileAction : BaseRuntimeAction() {
    override fun execute(inputData: JavaExceptionInfo, context: Context): Boolean {
        try {
            LogLocation.record("modules/platform-feature/safemode/", "RuntimeDeleteSpecificFileAction", "22")
            Log.i(tag, "runtime delete specific file action")
            ActionStatsReporter.reportAction(name(), "JAVA")
            // Profiles with null externalInfo are skipped. The delete result is ignored, so an
            // already missing file still counts as success. Malformed JSON or a missing filePath
            // throws, stops the remaining profiles and returns false.
            profiles.forEach { profile->
                profile.externalInfo?.let {
                    val jsonObject = JSON.parseObject(it)
                    val filePath = jsonObject.getString("filePath")
                    val file = File(filePath)
                    file.delete()
                }
            }
            return true
        } catch (throwable: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "RuntimeDeleteSpecificFileAction", "36")
            Log.e(tag, throwable)
            return false
        }
    }

    override fun name(): String {
        return "RuntimeDeleteSpecificFileAction"
    }
}

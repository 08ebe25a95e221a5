/*
 * Rewrites shared-preference entries described by matched crash profiles. Each profile's
 * externalInfo JSON gives spKey, spType to choose the store, spValueType to choose the typed put,
 * and spValue. Any exception stops the remaining profiles and makes execute return false.
 */
package app.safemode.action

import android.content.Context
import com.alibaba.fastjson.JSON
import com.ss.android.lark.log.Log
import com.ss.android.lark.util.share_preference.UserSP
import logtrace.LogLocation
import safemode.crash.JavaExceptionInfo
import spstore.GlobalSpProvider
import stats.ActionStatsReporter

class RuntimeModifySpAction : BaseRuntimeAction() {

    override fun execute(inputData: JavaExceptionInfo, context: Context): Boolean {
        try {
            LogLocation.record("modules/platform-feature/safemode/", "RuntimeModifySpAction", "23")
            Log.i(tag, "runtime modify sp action")
            ActionStatsReporter.reportAction(name(), "JAVA")
            // Profiles without externalInfo are skipped.
            profiles.forEach {profile->
                profile.externalInfo?.let {
                    val jsonObject = JSON.parseObject(it)
                    val spKey = jsonObject.getString("spKey")
                    val spType = jsonObject.getString("spType")
                    val spValueType = jsonObject.getString("spValueType")
                    // Only the exact string "userSp" selects UserSP; any other value, or none,
                    // writes to GlobalSpProvider.
                    val sp = if (spType == "userSp") UserSP.getInstance() else GlobalSpProvider.getInstance()
                    // A null or unrecognized spValueType falls to the else branch, which stores
                    // the raw spValue through putJSONObject. For int, float and long, fastjson's
                    // *Value getters give 0 when spValue is absent, so
                    // {"spKey":"k","spValueType":"int"} writes 0 under k.
                    when (spValueType) {
                        "string" -> {
                            sp.putString(spKey, jsonObject.getString("spValue"))
                        }
                        "boolean" -> {
                            sp.putBoolean(spKey, jsonObject.getBoolean("spValue"))
                        }
                        "int" -> {
                            sp.putInt(spKey, jsonObject.getIntValue("spValue"))
                        }
                        "float" -> {
                            sp.putFloat(spKey, jsonObject.getFloatValue("spValue"))
                        }
                        "long" -> {
                            sp.putLong(spKey, jsonObject.getLongValue("spValue"))
                        }
                        else -> {
                            sp.putJSONObject(spKey, jsonObject.get("spValue"))
                        }
                    }
                }
            }
            return true
        } catch (throwable: Throwable) {
            LogLocation.record("modules/platform-feature/safemode/", "RuntimeModifySpAction", "54")
            Log.e(tag, throwable)
            return false
        }
    }

    override fun name(): String {
        return "RuntimeModifySpAction"
    }
}

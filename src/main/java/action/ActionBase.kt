/*
 * Base of the safe-mode recovery actions: matches an input against the crash profiles configured
 * for the action, keeping the hits in profiles, and runs execute when asked to handle it.
 */
package action

import android.content.Context
import com.larksuite.component.safemode.v1.config.CrashProfile
import java.util.concurrent.ConcurrentHashMap

abstract class ActionBase<T> {
    companion object {
        /** The crash profiles in force by action name, as the crash-profile setting handler delivers them. */
        @JvmStatic
        val configProfiles: MutableMap<String, MutableList<CrashProfile>> = ConcurrentHashMap()
    }

    /** Profiles matched for the current input; matches empties it, then matchProfiles fills it. */
    val profiles: ArrayList<CrashProfile> = ArrayList()

    val tag: String
        get() = "safe_mode_" + name()

    abstract fun name(): String

    abstract fun matchProfiles(inputData: T, configInfo: MutableList<CrashProfile>?): Boolean

    abstract fun execute(inputData: T, context: Context): Boolean

    fun matches(inputData: T): Boolean {
        profiles.clear()
        return matchProfiles(inputData, configProfiles[name()])
    }

    fun handle(inputData: T, context: Context): Boolean = execute(inputData, context)
}

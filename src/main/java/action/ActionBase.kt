/*
 * Base of the safe-mode recovery actions: matches an input against the configured crash profiles,
 * keeping the hits in profiles, and runs execute when asked to handle it.
 */
package action

import android.content.Context
import com.larksuite.component.safemode.v1.config.CrashProfile
import java.util.concurrent.CopyOnWriteArrayList

abstract class ActionBase<T> {
    companion object {
        /** The crash profiles in force, as the crash-profile setting handler delivers them. */
        @JvmStatic
        val configProfiles: MutableList<CrashProfile> = CopyOnWriteArrayList()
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
        return matchProfiles(inputData, configProfiles)
    }

    fun handle(inputData: T, context: Context): Boolean = execute(inputData, context)
}

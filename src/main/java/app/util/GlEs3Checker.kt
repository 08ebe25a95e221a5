/*
 * Reports whether the device declares OpenGL ES 3.0 or later. The answer is read once from
 * ActivityManager's device configuration and cached for later calls.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo

import java.util.concurrent.atomic.AtomicBoolean

object GlEs3Checker {
    // 0x30000, OpenGL ES 3.0
    private const val GL_ES_VERSION = 196608

    private var glEs3Supported = null as AtomicBoolean?

    fun isGlEs3Supported(context: Context): Boolean {
        return try {
            val supported: Boolean? = glEs3Supported?.get()
            if (supported != null) {
                return supported
            }
            val info: ConfigurationInfo = (context.getSystemService("activity") as ActivityManager).deviceConfigurationInfo
            // reqGlEsVersion holds the major version in the high 16 bits. For example, 0x30002
            // (3.2) passes and 0x20000 (2.0) fails.
            val ret: Boolean = info.reqGlEsVersion >= GL_ES_VERSION
            glEs3Supported = AtomicBoolean(ret)
            ret
        } catch (
            t: Throwable,
        ) {
            // Any failure counts as supported and is not cached, so the next call tries again.
            true
        }
    }
}

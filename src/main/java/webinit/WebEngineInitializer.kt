/*
 * Marks the web engine as prepared, once per process, before editor pages load.
 */
package webinit

import android.app.Application

object WebEngineInitializer {
    @Volatile
    var initialized = false
        private set

    fun init(application: Application) {
        if (initialized) return
        synchronized(this) {
            if (!initialized) initialized = true
        }
    }
}

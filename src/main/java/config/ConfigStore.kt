/*
 * The app's configuration store, one per process.
 */
package config

class ConfigStore private constructor() {
    companion object {
        private val INSTANCE = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = INSTANCE
    }
}

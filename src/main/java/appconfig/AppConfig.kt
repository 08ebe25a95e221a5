/*
 * The app's build-time identity: its app id.
 */
package appconfig

class AppConfig private constructor() {
    val appId: String = "1161"

    companion object {
        private val INSTANCE = AppConfig()

        @JvmStatic
        fun instance(): AppConfig = INSTANCE
    }
}

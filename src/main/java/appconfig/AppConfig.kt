/*
 * The app's build-time identity: its app id, as the app's config (the manifest's APP_ID) gives it.
 */
package appconfig

class AppConfig private constructor() {
    val appId: String
        get() = AppConfigManager.getInstance().appIdExcludeDebug.toString()

    companion object {
        private val INSTANCE = AppConfig()

        @JvmStatic
        fun instance(): AppConfig = INSTANCE
    }
}

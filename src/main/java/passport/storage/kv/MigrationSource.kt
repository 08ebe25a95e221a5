package passport.storage.kv

import android.content.SharedPreferences

/**
 * Indicates sources of migration.
 *
 * Note: It should be extended *internally* for new source.
 */
sealed interface MigrationSource {

    /**
     * Source of the default native sharedPreferences.
     */
    object DefaultSource : MigrationSource

    /**
     * Source of the secondary sharedPreferences.
     */
    object SecondarySource : MigrationSource

    /**
     * Source of the isolated, global sharedPreferences.
     */
    object IsolatedGlobalSource : MigrationSource

    /**
     * Source of the native sharedPreferences.
     */
    data class NativeSp(
        val sharedPreferences: SharedPreferences
    ) : MigrationSource
}

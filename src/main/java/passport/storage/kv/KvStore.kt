/*
 * Declares the passport key-value contract: for each primitive type there is a save and a get
 * keyed by a string. Each comes in a global form that takes a MigrationSource and a per-user form
 * that takes a user id and a UserMigrationSource. The source argument selects which native
 * SharedPreferences-backed repo KvStoreImpl pairs with the encrypted store for that call. Values
 * are nullable on both sides. The generic methods store whole objects and are deprecated.
 * removeKey and clearUser delete a single global key or all of a user's records.
 */
package passport.storage.kv

import com.ss.android.lark.passport.base.core.storage.UserMigrationSource
import tracker.PassportEventTracker

/**
 * Provides get/set operations for all primitive types, and their analogues for `USER` scope.
 */
interface KvStore {

    /**********************************************************
     ***************************String*************************
     **********************************************************/

    fun saveString(key: String, value: String?, migrationSource: MigrationSource?)

    /**
     * Per-user counterpart of saveString; in KvStoreImpl the userId names a separate per-user
     * storage, and USER_SP adds that user's SharedPreferences as the native repo.
     */
    fun saveStringForUser(
        userId: String?,
        key: String,
        value: String?,
        migrationSource: UserMigrationSource?
    )

    /**
     * Reads with the same source rules as saveString; in KvStoreImpl a null source means no native
     * repo is paired with the encrypted store.
     */
    fun getString(key: String, migrationSource: MigrationSource?): String?

    fun getStringForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): String?

    /**********************************************************
     ***********************Boolean****************************
     **********************************************************/

    fun saveBoolean(key: String, value: Boolean?, migrationSource: MigrationSource?)

    /**
     * Uses the same per-user repo as strings; KvStoreImpl leaves the encoding of the value to
     * writeBoolean.
     */
    fun saveBooleanForUser(
        userId: String?,
        key: String,
        value: Boolean?,
        migrationSource: UserMigrationSource?
    )

    /**
     * Nullable result; KvStoreImpl returns whatever readBoolean yields for the repo built from
     * this source.
     */
    fun getBoolean(key: String, migrationSource: MigrationSource?): Boolean?

    fun getBooleanForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Boolean?

    /**********************************************************
     ************************Int*******************************
     **********************************************************/

    fun saveInt(key: String, value: Int?, migrationSource: MigrationSource?)

    /**
     * Per-user Int write, built on the same repo rules as saveStringForUser.
     */
    fun saveIntForUser(userId: String?, key: String, value: Int?, migrationSource: UserMigrationSource?)

    /**
     * Global Int read; KvStoreImpl passes the result of readInt through unchanged.
     */
    fun getInt(key: String, migrationSource: MigrationSource?): Int?

    fun getIntForUser(userId: String?, key: String, migrationSource: UserMigrationSource?): Int?

    /**********************************************************
     ************************Long******************************
     **********************************************************/

    fun saveLong(key: String, value: Long?, migrationSource: MigrationSource?)

    /**
     * Per-user Long write; saveDoubleForUser also stores through this Long path.
     */
    fun saveLongForUser(
        userId: String?,
        key: String,
        value: Long?,
        migrationSource: UserMigrationSource?
    )

    /**
     * Global Long read; a key written by saveDouble is the same entry this method reads.
     */
    fun getLong(key: String, migrationSource: MigrationSource?): Long?

    fun getLongForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Long?

    /**********************************************************
     ************************Float*****************************
     **********************************************************/

    fun saveFloat(key: String, value: Float?, migrationSource: MigrationSource?)

    /**
     * Per-user Float write, built on the same repo rules as the other ForUser methods.
     */
    fun saveFloatForUser(
        userId: String?,
        key: String,
        value: Float?,
        migrationSource: UserMigrationSource?
    )

    /**
     * Global Float read; KvStoreImpl delegates it to readFloat.
     */
    fun getFloat(key: String, migrationSource: MigrationSource?): Float?

    fun getFloatForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Float?

    /**********************************************************
     **********************Double******************************
     **********************************************************/

    fun saveDouble(key: String, value: Double?, migrationSource: MigrationSource?)

    /**
     * Double has no repo method of its own in KvStoreImpl: the value is converted with
     * toStoredLong and written through the Long path.
     */
    fun saveDoubleForUser(
        userId: String?,
        key: String,
        value: Double?,
        migrationSource: UserMigrationSource?
    )

    /**
     * Shares storage with the Long accessors, so saveLong and saveDouble on one key overwrite each
     * other.
     */
    fun getDouble(key: String, migrationSource: MigrationSource?): Double?

    fun getDoubleForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Double?

    /**********************************************************
     ********************Generic*******************************
     **********************************************************/

    @Deprecated("Should use the set generics interface.")
    fun <T> saveGeneric(key: String, type: Class<T>, value: T, migrationSource: MigrationSource)

    /**
     * In KvStoreImpl only ISOLATE_USER stores anything: JSON goes to the per-user store and the
     * raw value is mirrored into the legacy user storage. Any other source is ignored.
     */
    @Deprecated("Should use the set generics interface.")
    fun <T> saveGenericForUser(
        userId: String?,
        key: String,
        type: Class<T>,
        value: T,
        migrationSource: UserMigrationSource
    )

    /**
     * @throws NullPointerException if the first argument is `null`
     */
    @Deprecated("Should use the get generics interface.")
    fun <T> getGeneric(key: String, type: Class<T>, migrationSource: MigrationSource): T?

    @Deprecated("Should use the get generics interface.")
    fun <T> getGenericForUser(
        userId: String?,
        key: String,
        type: Class<T>,
        migrationSource: UserMigrationSource
    ): T?

    /**********************************************************
     ********************Event Tracker*************************
     **********************************************************/

    fun getEventTracker(): PassportEventTracker

    /**********************************************************
     ******************Other operations************************
     **********************************************************/

    /**
     * Removes a value from the store.
     *
     * @param key
     * @param migrationSource Which deprecatedSource that the key-value is stored in.
     *
     * @throws NullPointerException if the first argument is `null`
     */
    @Deprecated("Should use the set null generics interface.")
    fun removeKey(key: String, migrationSource: MigrationSource)

    /**
     * Clear all records of a user.
     *
     * @param userId
     * @param migrationSource Which deprecatedSource that the user's records are stored in.
     */
    fun clearUser(userId: String?, migrationSource: UserMigrationSource?)
}

/*
 * Implements KvStore by building, on every call, a KvRepo that pairs an encrypted store with an
 * optional native SharedPreferences repo chosen by the migration source, then delegating the typed
 * get or put to it. Global calls go through getKvRepo2 over the injected KvStorage, and per-user
 * calls go through getUserKvRepo over a storage named from the user id. Typed values pass through
 * the write and read helpers, with doubles carried as longs. The generic methods keep the isolated
 * sources in step with LegacyPassportStorage: saves write to both, and reads fall back to the
 * legacy value, copy it into the new store and record the migration.
 */
package passport.storage.kv

import android.content.Context
import com.ss.android.lark.passport.base.core.legacy.storage.LegacyPassportStorage
import com.ss.android.lark.passport.base.core.legacy.storage.util.globalStorage
import com.ss.android.lark.passport.base.core.legacy.storage.util.userStorage
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.base.core.storage.UserMigrationSource
import com.ss.android.lark.storage.LarkKVStorage
import com.ss.android.lark.storage.kv.repo.KvRepo
import com.ss.android.lark.storage.kv.storage.KvStorage
import com.ss.android.lark.util.share_preference.UserSP
import dagger.hilt.android.qualifiers.ApplicationContext
import kvrepo.NativeSpKvRepo
import kvrepo.SpKvRepo
import secondarysp.SecondarySpKvRepo
import spstore.GlobalSpProvider
import spstore.SecondarySpProvider
import storagekey.LegacyKeyFactory
import tracker.PassportEventTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt singleton, so every injection shares this instance; all its fields are read-only and each
 * call rebuilds its repo.
 */
@Singleton
class KvStoreImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val kvStorage: KvStorage,
  private val passportEventTracker: PassportEventTracker
) : KvStore {

    /**
     * Builds a fresh per-user repo on each call; nothing here is cached between calls.
     */
    private fun getUserKvRepo(
        userId: String?,
        migrationSource: UserMigrationSource?
    ): KvRepo {
        // The name depends only on the class simple name and userId, so one user always maps to
        // the same storage; a null userId is passed to userKey as is.
        val storageName = userKey(KvStoreImpl::class.simpleName ?: "", userId)
        val portal = LarkKVStorage.createStorage(context, storageName)
        val nativeStore: SpKvRepo? = when (migrationSource) {
            UserMigrationSource.USER_SP -> {
                // The userId is used to look up the user's SharedPreferences, so USER_SP
                // pairs the repo with that user's existing preferences when UserSP has them.
                when (val preferences = UserSP.getUserSPById(userId)) {
                    null -> {
                        PassportLog.i(
                            KvStoreImpl::class.simpleName ?: "",
                            "getKvRepo(userId = $userId, migrationSource = $migrationSource) " +
                                    "enter UserSP.getInstance() branch."
                        )
                        // Falls back to the shared UserSP instance when no per-user preferences
                        // exist for this user, and logs that the fallback was taken.
                        SpKvRepo(UserSP.getInstance())
                    }
                    else -> {
                        SpKvRepo(preferences)
                    }
                }
            }
            // ISOLATE_USER and a null source give the same repo with no native store, which is why
            // the generic write-back can pass null.
            UserMigrationSource.ISOLATE_USER, null -> null
        }

        // The per-user portal takes the place of the injected kvStorage here; the store name and
        // the "encrypted" argument match the global repos.
        return LarkKVStorage
            .Companion
            .createKvRepo(
                portal,
                defaultStoreName(),
                "encrypted",
                nativeStore
            )
    }

    /**
     * Global counterpart of getUserKvRepo: it selects a native repo by source and pairs it with
     * the injected kvStorage, and it also builds a new repo on every call.
     */
    private fun getKvRepo2(migrationSource: MigrationSource?): KvRepo {
        val nativeSpRepo: KvRepo? =
            when (migrationSource) {
                // DefaultSource and SecondarySource wrap their process-wide providers, each in its
                // own repo type.
                MigrationSource.DefaultSource -> SpKvRepo(
                    GlobalSpProvider.getInstance()
                )
                MigrationSource.SecondarySource -> SecondarySpKvRepo(
                    SecondarySpProvider.getInstance()
                )
                // IsolatedGlobalSource has no native repo, so it behaves exactly like a null
                // source; the generic methods rely on this.
                MigrationSource.IsolatedGlobalSource -> {
                    null
                }
                is MigrationSource.NativeSp -> {
                    // NativeSp carries its own SharedPreferences, so a caller can pair any
                    // preferences instance with the encrypted store.
                    val preferences =
                        migrationSource.sharedPreferences
                    NativeSpKvRepo(preferences)
                }
                null -> null
            }
        return LarkKVStorage
            .Companion
            .createKvRepo(
                kvStorage,
                defaultStoreName(),
                "encrypted",
                nativeSpRepo
            )
    }

    /**********************************************************
     ***************************String*************************
     **********************************************************/

    override fun saveString(
        key: String,
        value: String?,
        migrationSource: MigrationSource?
    ) {
        // Strings go straight to the repo; the other types go through the write and read helpers.
        getKvRepo2(migrationSource).putString(key, value)
    }

    override fun saveStringForUser(
        userId: String?,
        key: String,
        value: String?,
        migrationSource: UserMigrationSource?
    ) {
        getUserKvRepo(userId, migrationSource).putString(key, value)
    }

    override fun getString(key: String, migrationSource: MigrationSource?): String? {
        return getKvRepo2(migrationSource).getString(key)
    }

    override fun getStringForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): String? {
        return getUserKvRepo(userId, migrationSource).getString(key)
    }

    /**********************************************************
     ***********************Boolean****************************
     **********************************************************/

    override fun saveBoolean(key: String, value: Boolean?, migrationSource: MigrationSource?) {
        // Booleans, ints, longs and floats use a helper over the same repo that the string methods
        // would build for that source.
        writeBoolean(getKvRepo2(migrationSource), key, value)
    }

    override fun saveBooleanForUser(
        userId: String?,
        key: String,
        value: Boolean?,
        migrationSource: UserMigrationSource?
    ) {
        writeBoolean(getUserKvRepo(userId, migrationSource), key, value)
    }

    override fun getBoolean(key: String, migrationSource: MigrationSource?): Boolean? {
        return readBoolean(getKvRepo2(migrationSource), key)
    }

    override fun getBooleanForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Boolean? {
        return readBoolean(getUserKvRepo(userId, migrationSource), key)
    }

    /**********************************************************
     ************************Int*******************************
     **********************************************************/

    override fun saveInt(key: String, value: Int?, migrationSource: MigrationSource?) {
        writeInt(getKvRepo2(migrationSource), key, value)
    }

    override fun saveIntForUser(
        userId: String?,
        key: String,
        value: Int?,
        migrationSource: UserMigrationSource?
    ) {
        writeInt(getUserKvRepo(userId, migrationSource), key, value)
    }

    override fun getInt(key: String, migrationSource: MigrationSource?): Int? {
        return readInt(getKvRepo2(migrationSource), key)
    }

    override fun getIntForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Int? {
        return readInt(getUserKvRepo(userId, migrationSource), key)
    }

    /**********************************************************
     ************************Long******************************
     **********************************************************/

    override fun saveLong(key: String, value: Long?, migrationSource: MigrationSource?) {
        writeLong(getKvRepo2(migrationSource), key, value)
    }

    override fun saveLongForUser(
        userId: String?,
        key: String,
        value: Long?,
        migrationSource: UserMigrationSource?
    ) {
        writeLong(getUserKvRepo(userId, migrationSource), key, value)
    }

    override fun getLong(key: String, migrationSource: MigrationSource?): Long? {
        return readLong(getKvRepo2(migrationSource), key)
    }

    override fun getLongForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Long? {
        return readLong(getUserKvRepo(userId, migrationSource), key)
    }

    /**********************************************************
     ************************Float*****************************
     **********************************************************/

    override fun saveFloat(key: String, value: Float?, migrationSource: MigrationSource?) {
        writeFloat(getKvRepo2(migrationSource), key, value)
    }

    override fun saveFloatForUser(
        userId: String?,
        key: String,
        value: Float?,
        migrationSource: UserMigrationSource?
    ) {
        writeFloat(getUserKvRepo(userId, migrationSource), key, value)
    }

    override fun getFloat(key: String, migrationSource: MigrationSource?): Float? {
        return readFloat(getKvRepo2(migrationSource), key)
    }

    override fun getFloatForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Float? {
        return readFloat(getUserKvRepo(userId, migrationSource), key)
    }

    /**********************************************************
     **************************Double**************************
     **********************************************************/

    override fun saveDouble(key: String, value: Double?, migrationSource: MigrationSource?) {
        // The double is converted with toStoredLong and stored as a Long under the same key, so
        // saveLong on that key replaces it.
        writeLong(getKvRepo2(migrationSource), key, value.toStoredLong())
    }

    override fun saveDoubleForUser(
        userId: String?,
        key: String,
        value: Double?,
        migrationSource: UserMigrationSource?
    ) {
        writeLong(getUserKvRepo(userId, migrationSource), key, value.toStoredLong())
    }

    override fun getDouble(key: String, migrationSource: MigrationSource?): Double? {
        // Reverses saveDouble by reading the Long and converting it with toStoredDouble; a value
        // written by saveLong goes through the same conversion.
        return readLong(getKvRepo2(migrationSource), key).toStoredDouble()
    }

    override fun getDoubleForUser(
        userId: String?,
        key: String,
        migrationSource: UserMigrationSource?
    ): Double? {
        return readLong(getUserKvRepo(userId, migrationSource), key).toStoredDouble()
    }

    /**********************************************************
     ********************Generic*******************************
     **********************************************************/

    override fun <T> saveGeneric(
        key: String,
        type: Class<T>,
        value: T,
        migrationSource: MigrationSource
    ) {
        // Only `IsolatedGlobalSource` is supported.
        if (migrationSource == MigrationSource.IsolatedGlobalSource) {
            // toJson serializes with the given Class, and saveString with IsolatedGlobalSource
            // builds a repo with no native store.
            saveString(key, toJson(KvStoreImpl::class.simpleName ?: "", value, type), migrationSource)
            // Also write to the legacy storage.
            LegacyPassportStorage.globalStorage().put(LegacyKeyFactory.create(key, type), value)
        }
    }

    override fun <T> saveGenericForUser(
        userId: String?,
        key: String,
        type: Class<T>,
        value: T,
        migrationSource: UserMigrationSource
    ) {
        // Only `ISOLATE_USER` is supported.
        if (migrationSource == UserMigrationSource.ISOLATE_USER) {
            // The same pattern per user: JSON goes to the user's repo, and the raw value goes to
            // legacy user storage under the same userKey name that names the repo.
            saveStringForUser(userId, key, toJson(KvStoreImpl::class.simpleName ?: "", value, type), migrationSource)
            // Also write to the legacy storage.
            LegacyPassportStorage.userStorage(userKey(KvStoreImpl::class.simpleName ?: "", userId))
                .put(LegacyKeyFactory.create(key, type), value)
        }
    }

    /**
     * The cast is unchecked because the legacy store's get result, found under
     * LegacyKeyFactory.create(key, type), is cast to T?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getGeneric(key: String, type: Class<T>, migrationSource: MigrationSource): T? {
        return if (migrationSource == MigrationSource.IsolatedGlobalSource) {
            // Reads the JSON first and consults the legacy global storage only when fromJson
            // yields null. Example: the new store is empty and legacy holds v for key k. v is
            // returned, saved as JSON, tracked and logged, so later calls find it in the new
            // store.
            fromJson(KvStoreImpl::class.simpleName ?: "", getString(key, migrationSource), type)
                ?: (LegacyPassportStorage.globalStorage().get(LegacyKeyFactory.create(key, type)) as T?)
                    ?.also {
                        // Write back the migrated value.
                        saveString(key, toJson(KvStoreImpl::class.simpleName ?: "", it, type), null)
                        // Records each migrated key with the tracker under a global tag, once per
                        // fallback read.
                        getEventTracker().track("IsolateStorage.global", key)
                        PassportLog.f(
                            KvStoreImpl::class.simpleName ?: "",
                            "IsolateStorage.global: Migrate $key value."
                        )
                    }
        } else {
            // Any source other than IsolatedGlobalSource yields null without reading anything.
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getGenericForUser(
        userId: String?,
        key: String,
        type: Class<T>,
        migrationSource: UserMigrationSource
    ): T? {
        // Only ISOLATE_USER reads; any other source returns null.
        return if (migrationSource == UserMigrationSource.ISOLATE_USER) {
            // The same fallback as getGeneric, but per user; the legacy lookup uses the userKey
            // name, which matches where saveGenericForUser mirrored the value.
            fromJson(KvStoreImpl::class.simpleName ?: "", getStringForUser(userId, key, migrationSource), type)
                ?: (LegacyPassportStorage.userStorage(userKey(KvStoreImpl::class.simpleName ?: "", userId))
                    .get(LegacyKeyFactory.create(key, type)) as T?)
                    ?.also {
                        // Write back the migrated value.
                        saveStringForUser(userId, key, toJson(KvStoreImpl::class.simpleName ?: "", it, type), null)
                        // The write-back above passes a null source, which builds the same repo as
                        // ISOLATE_USER, since neither adds a native store.
                        getEventTracker().track("IsolateStorage.user", key)
                        PassportLog.f(KvStoreImpl::class.simpleName ?: "", "IsolateStorage.user: Migrate $key value.")
                    }
        } else {
            null
        }
    }

    /**********************************************************
     ********************Event Tracker*************************
     **********************************************************/

    override fun getEventTracker(): PassportEventTracker = passportEventTracker

    /**
     * Does nothing for IsolatedGlobalSource: that key stays in the new store, and its legacy
     * global copy is not touched either.
     */
    override fun removeKey(key: String, migrationSource: MigrationSource) {
        if (migrationSource != MigrationSource.IsolatedGlobalSource) {
            getKvRepo2(migrationSource).remove(key)
        }
    }

    /**********************************************************
     ******************Other operations************************
     **********************************************************/

    override fun clearUser(userId: String?, migrationSource: UserMigrationSource?) {
        // Clears the repo built for this source; whether the paired native store is also emptied
        // depends on KvRepo.clear.
        val kvRepo = getUserKvRepo(userId, migrationSource)
        kvRepo.clear()
        // Only ISOLATE_USER also wipes the legacy user storage that saveGenericForUser writes to;
        // otherwise a later getGenericForUser could migrate old values back.
        if (migrationSource == UserMigrationSource.ISOLATE_USER) {
            LegacyPassportStorage.userStorage(userKey(KvStoreImpl::class.simpleName ?: "", userId)).clear()
        }
    }
}

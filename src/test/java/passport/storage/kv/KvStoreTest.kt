package passport.storage.kv

import com.ss.android.lark.passport.base.core.legacy.storage.LegacyPassportStorage
import com.ss.android.lark.passport.base.core.legacy.storage.util.globalStorage
import com.ss.android.lark.passport.base.core.storage.UserMigrationSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import loader.ComponentLoader
import spstore.GlobalSpProvider
import storagekey.LegacyKeyFactory
import tracker.PassportEventTracker

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val kv: KvStore = ComponentLoader.getAppComponent(app, KvStore::class.java)
    private val tracker = ComponentLoader.getAppComponent(app, PassportEventTracker::class.java)

    @Test
    fun savesAndReadsEachTypePerUser() {
        kv.saveDouble("d", 1.5, null)
        kv.saveBoolean("b", true, null)
        kv.saveFloat("f", 2.5f, null)
        kv.saveLong("l", 9L, null)
        assertEquals(1.5, kv.getDouble("d", null)!!, 0.0)
        assertEquals(true, kv.getBoolean("b", null))
        assertEquals(2.5f, kv.getFloat("f", null))
        assertEquals(9L, kv.getLong("l", null))
        kv.saveIntForUser("u1", "n", 1, null)
        kv.saveIntForUser("u2", "n", 2, UserMigrationSource.ISOLATE_USER)
        kv.clearUser("u1", null)
        assertNull(kv.getIntForUser("u1", "n", null))
        assertEquals(2, kv.getIntForUser("u2", "n", null))
    }

    @Test
    fun readsMigrateValuesFromTheirSource() {
        val old = app.getSharedPreferences("old", 0)
        old.edit().putString("k", "v").commit()
        assertEquals("v", kv.getString("k", MigrationSource.NativeSp(old)))
        assertFalse(old.contains("k"))
        assertEquals("v", kv.getString("k", null))

        GlobalSpProvider.getInstance().putInt("g", 3)
        assertEquals(3, kv.getInt("g", MigrationSource.DefaultSource))

        LegacyPassportStorage.globalStorage().put(LegacyKeyFactory.create("gen", String::class.java), "x")
        assertEquals("x", kv.getGeneric("gen", String::class.java, MigrationSource.IsolatedGlobalSource))
        assertEquals("IsolateStorage.global" to "gen", tracker.events.last())
        assertEquals("\"x\"", kv.getString("gen", null))
    }
}

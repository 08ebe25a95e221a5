/*
 * These tests cover player setup. The cache directory is placed under the current user. Per-engine
 * tags and typed options come from player settings. DNS hosts and mdl base items are applied when
 * settings arrive. The video engine's static values, SettingManager and the account API are shared
 * state that persists between calls.
 */
package meet

import account.AccountApi
import account.AccountApiImpl
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.playerconfig.LarkPlayerSettings
import com.ss.android.lark.playerconfig.LarkPlayerSettings.Item
import com.ss.android.lark.utils.ApiUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.log.IVideoEventLogger.VideoEventCustomInfo.VIDEOEVENT_CUSTOM_INFO_COMPANY_ID
import domainconfig.DnsDomainProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playerconfig.PlayerCacheDirectory
import playerconfig.PlayerEngineConfigurator
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerConfigTest {
    @Test
    fun appStartPointsThePlayerCacheAtTheUserSpace() {
        // Keys 0 and 2030 hold the same path, and the directory already exists after app start.
        val path = TTVideoEngine.getValue(0) as String
        assertTrue(path.endsWith("user/${com.ss.android.lark.passportc.api.Passport.getInstance().deviceUserId}/player_cache"))
        assertEquals(path, TTVideoEngine.getValue(2030))
        assertTrue(File(path).isDirectory)

        // Same user: nothing is reapplied, so a queued preload survives; a new user cancels it.
        TTVideoEngine.addPreloadTask("v1")
        // A refresh for the same user leaves the queued preload. After logging in as u9, a refresh
        // clears the preloads and moves the path to u9.
        PlayerCacheDirectory.refreshCacheDir()
        assertEquals(listOf("v1"), TTVideoEngine.getPreloadTasks())
        (ApiUtils.getApi(AccountApi::class.java) as AccountApiImpl).login("u9")
        PlayerCacheDirectory.refreshCacheDir()
        assertTrue(TTVideoEngine.getPreloadTasks().isEmpty())
        assertTrue((TTVideoEngine.getValue(0) as String).endsWith("user/u9/player_cache"))
    }

    @Test
    fun engineSetUpTagsTheEngineAndAppliesTypedOptions() {
        (ApiUtils.getApi(AccountApi::class.java) as AccountApiImpl).currentTenantId = "t1"
        // The "vc/replay" entry matches the tag and subtag given to applyConfig. "int" 1500.0
        // becomes 1500, "float" 0.5 becomes 0.5f and "string" is kept. An empty type and "bool"
        // set nothing.
        SettingManager.getInstance().put(LarkPlayerSettings.PlayerSettings::class.java, LarkPlayerSettings.PlayerSettings(
            engine = mapOf("vc/replay" to mapOf(
                "a" to Item(5, "int", 1500.0), "b" to Item(6, "string", "x"), "c" to Item(7, "float", 0.5),
                "d" to Item(Int.MAX_VALUE, "int", 1.0), "e" to Item(8, "", 1.0), "f" to Item(9, "bool", 1.0)))))
        val engine = TTVideoEngine().also { PlayerEngineConfigurator.applyConfig(it, "vc", "replay") }
        assertEquals("vc", engine.tag)
        assertEquals("replay", engine.subTag)
        // The company id custom info is the current tenant id.
        assertEquals("t1", engine.getCustomInfo(VIDEOEVENT_CUSTOM_INFO_COMPANY_ID))
        assertEquals(1500, engine.getOption(5))
        assertEquals("x", engine.getOption(6))
        assertEquals(0.5f, engine.getOption(7))
        assertNull(engine.getOption(8))
        assertNull(engine.getOption(9))
    }

    @Test
    fun arrivingSettingsSetDnsHostsAndMdlBaseItems() {
        // The domains are set before the settings arrive and are picked up when they do. Key 107
        // gets the host and key 108 stays null. "int_sync" 2.9 truncates to 2, "long" 7.0 becomes
        // 7L and "string_sync" is kept.
        DnsDomainProvider.instance().setDomains("tt_dns_server_host", listOf("dns.example"))
        SettingManager.getInstance().put(LarkPlayerSettings.PlayerSettings::class.java, LarkPlayerSettings.PlayerSettings(
            mdl = LarkPlayerSettings.MdlSettings(listOf(Item(11, "int_sync", 2.9), Item(12, "long", 7.0), Item(13, "string_sync", "s")))))
        assertEquals("dns.example", TTVideoEngine.getValue(107))
        assertEquals("dns.example", TTVideoEngine.getTTDNSServerHost())
        assertNull(TTVideoEngine.getValue(108))
        assertEquals(2, TTVideoEngine.getValue(11))
        assertEquals(7L, TTVideoEngine.getValue(12))
        assertEquals("s", TTVideoEngine.getValue(13))
    }
}

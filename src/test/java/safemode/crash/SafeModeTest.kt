/*
 * Drives safe-mode crash actions that are set up through CrashProfileSetting. Each action name
 * maps to profiles that match a class and an optional method in Crashes, with JSON parameters in
 * externalInfo. Crashes go to the default uncaught-exception handler. The test then reads the
 * safe_mode_action statistics events in order and checks each action's effect: a heap dump file, a
 * written SP int, a deleted file, and a worker looper that keeps running. A crash thrown from
 * outside Crashes must trigger nothing. tearDown empties the setting so that later tests see no
 * profiles.
 */
package safemode.crash

import android.os.Handler
import android.os.HandlerThread
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.framework.assembly.godzilla.CrashProfileSettingHandler.CrashProfileSetting
import com.ss.android.lark.statistics.Statistics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spstore.GlobalSpProvider
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SafeModeTest {
    /**
     * Each method throws from its own frame, so a profile can match by class and method name.
     */
    class Crashes {
        fun dump(): Nothing = throw IllegalStateException("dump")
        fun modifySp(): Nothing = throw IllegalStateException("sp")
        fun deleteFile(): Nothing = throw IllegalStateException("file")
        fun keepThread(): Nothing = throw IllegalStateException("thread")
    }

    private fun profile(method: String?, externalInfo: String? = null) = CrashProfile(clazzName = Crashes::class.java.name, methodName = method, externalInfo = externalInfo)

    /**
     * The AssertionError fails the test if the task does not throw; the caught exception is handed
     * to the default handler as a real crash on this thread would be.
     */
    private fun crash(task: () -> Unit) = try { task(); throw AssertionError() } catch (e: IllegalStateException) {
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)
    }

    private fun actionsReported() = Statistics.getSentEvents().filter { it.name == "safe_mode_action" }.map { it.params!!.getString("action") }

    @After
    fun tearDown() = SettingManager.getInstance().put(CrashProfileSetting::class.java, CrashProfileSetting(emptyMap()))

    @Test
    fun eachActionRunsOnTheCrashItsOwnDeliveredProfilesMatchAndNoneOnAnother() {
        val files = RuntimeEnvironment.getApplication().filesDir
        val doomed = File(files, "bad.cache").apply { writeText("x") }
        SettingManager.getInstance().put(CrashProfileSetting::class.java, CrashProfileSetting(mapOf(
            "DumpJavaHeapAction" to listOf(profile("dump")),
            "RuntimeModifySpAction" to listOf(profile("modifySp", """{"spKey":"k","spValueType":"int","spValue":5}"""), profile(null, """{"spKey":"classOnly"}""")),
            "RuntimeDeleteSpecificFileAction" to listOf(profile("deleteFile", """{"filePath":"${doomed.path}"}""")),
            "CatchExceptionAction" to listOf(profile("keepThread", """{"loop":true}""")))))

        val worker = HandlerThread("worker").apply { start() }
        val kept = CountDownLatch(1)
        // The second post runs only if the worker's looper survives the keepThread crash, which
        // the loop parameter of CatchExceptionAction is expected to give.
        Handler(worker.looper).apply { post { Crashes().keepThread() }; post { kept.countDown() } }
        assertTrue(kept.await(5, TimeUnit.SECONDS))
        worker.quit()
        crash { Crashes().dump() }
        crash { Crashes().modifySp() }
        crash { Crashes().deleteFile() }
        // The worker's crash comes first, and the other three follow in call order.
        assertEquals(listOf("CatchExceptionAction", "DumpJavaHeapAction", "RuntimeModifySpAction", "RuntimeDeleteSpecificFileAction"), actionsReported().takeLast(4))
        assertTrue(File(files, "heap_dump").list()!!.single().endsWith(".hprof"))
        assertEquals(5, GlobalSpProvider.getInstance().getInt("k", 0))
        // The profile with no method, whose JSON has only spKey, writes no key.
        assertFalse(GlobalSpProvider.getInstance().contains("classOnly"))
        assertFalse(doomed.exists())

        val reported = actionsReported().size
        // The lambda belongs to this test class, not Crashes, so no profile matches and no action
        // is reported.
        crash { throw IllegalStateException("other") }
        assertEquals(reported, actionsReported().size)
    }
}

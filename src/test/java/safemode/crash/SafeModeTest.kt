package safemode.crash

import action.ActionBase
import app.safemode.action.CatchExceptionAction
import app.safemode.action.RuntimeModifySpAction
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.framework.assembly.godzilla.CrashProfileSettingHandler.CrashProfileSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.ActionStatsReporter
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SafeModeTest {
    class CrashingTask : Runnable {
        override fun run() = throw IllegalStateException("boom")
    }

    private val profile = CrashProfile(clazzName = CrashingTask::class.java.name, methodName = "run", externalInfo = """{"spKey":"k","spValue":5}""")

    private fun crashOf(task: Runnable): Throwable = try { task.run(); throw AssertionError() } catch (e: IllegalStateException) { e }

    @After
    fun tearDown() = SettingManager.getInstance().put(CrashProfileSetting::class.java, CrashProfileSetting(emptyList()))

    @Test
    fun aDeliveredProfileMakesSafeModeHandleTheCrashItMatchesAndNoOther() {
        SettingManager.getInstance().put(CrashProfileSetting::class.java, CrashProfileSetting(listOf(profile)))
        assertEquals(listOf(profile), ActionBase.configProfiles)
        val monitor = Thread.getDefaultUncaughtExceptionHandler()!!

        monitor.uncaughtException(Thread.currentThread(), crashOf(CrashingTask()))
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "heap_dump").list()!!.single().endsWith(".hprof"))
        assertEquals("DumpJavaHeapAction:JAVA", ActionStatsReporter.reported.last())

        val reported = ActionStatsReporter.reported.size
        monitor.uncaughtException(Thread.currentThread(), crashOf(Runnable { throw IllegalStateException("other") }))
        assertEquals(reported, ActionStatsReporter.reported.size)
    }

    @Test
    fun aProfileMatchesOnlyWithClassAndMethodAndOnlyTheCrashInHand() {
        val info = { e: Throwable -> JavaExceptionInfo(e, Thread.currentThread(), 0L, null, 0, 0, null) }
        ActionBase.configProfiles.add(CrashProfile(clazzName = CrashingTask::class.java.name))
        assertFalse(CatchExceptionAction().matches(info(crashOf(CrashingTask()))))

        ActionBase.configProfiles.add(profile)
        val action = RuntimeModifySpAction()
        assertTrue(action.matches(info(crashOf(CrashingTask()))))
        assertFalse(action.matches(info(crashOf(Runnable { throw IllegalStateException("other") }))))
        assertTrue(action.profiles.isEmpty())
    }
}

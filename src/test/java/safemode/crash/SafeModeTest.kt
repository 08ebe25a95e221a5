package safemode.crash

import action.ActionBase
import android.os.Handler
import android.os.Looper
import app.safemode.action.CatchExceptionAction
import com.larksuite.component.safemode.v1.config.CrashProfile
import com.ss.android.lark.util.share_preference.UserSP
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.statistics.Statistics
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SafeModeTest {
    class CrashingTask : Runnable {
        override fun run() = throw IllegalStateException("boom")
    }

    @After
    fun tearDown() = ActionBase.configProfiles.clear()

    @Test
    fun matchedCrashRunsEveryActionAndKeepsTheLooperAlive() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "bad.db").apply { writeText("x") }
        ActionBase.configProfiles.add(CrashProfile(
            clazzName = CrashingTask::class.java.name, methodName = "run",
            externalInfo = """{"spKey":"k","spType":"userSp","spValueType":"int","spValue":5,"filePath":"${file.path}","loop":true}"""
        ))
        val alive = CountDownLatch(1)
        Thread({
            Looper.prepare()
            Handler(Looper.myLooper()!!).apply {
                post(CrashingTask())
                post { alive.countDown(); Looper.myLooper()!!.quitSafely() }
            }
            Looper.loop()
        }, "worker").start()
        assertTrue(alive.await(20, TimeUnit.SECONDS))
        assertEquals(5, UserSP.getInstance().getInt("k", 0))
        assertFalse(file.exists())
        val dumps = File(RuntimeEnvironment.getApplication().filesDir, "heap_dump").list()!!
        assertTrue(dumps.single().endsWith(".hprof"))
        assertEquals(
            listOf("DumpJavaHeapAction:JAVA", "RuntimeModifySpAction:JAVA", "RuntimeDeleteSpecificFileAction:JAVA", "CatchExceptionAction:JAVA"),
            Statistics.getSentEvents().filter { it.name == "safe_mode_action" }.takeLast(4)
                .map { it.params!!.getString("action") + ":" + it.params!!.getString("crash_type") }
        )
    }

    @Test
    fun profileNamingOnlyAClassNeverMatches() {
        ActionBase.configProfiles.add(CrashProfile(clazzName = CrashingTask::class.java.name))
        val crash = try { CrashingTask().run(); null } catch (e: IllegalStateException) { e }
        val info = JavaExceptionInfo(crash, Thread.currentThread(), 0L, null, 0, 0, null)
        assertFalse(CatchExceptionAction().matches(info))
    }
}

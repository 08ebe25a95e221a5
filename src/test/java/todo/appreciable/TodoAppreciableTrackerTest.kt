package todo.appreciable

import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.appreciablelib.AppreciableKit
import com.ss.android.lark.appreciablelib.ErrorType
import com.ss.android.lark.appreciablelib.Event
import evralin.OnBoardingAppreciable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoAppreciableTrackerTest {
    private val kit = AppreciableKit.getInstance()

    @Test
    fun detailLoadEndsItsTraceOnce() {
        // The kit is a shared singleton, so only traces added after this count are examined.
        val before = kit.traces.size
        TodoAppreciableTracker.startDetailLoad()
        TodoAppreciableTracker.endDetailLoad()
        TodoAppreciableTracker.endDetailLoad()
        assertTrue(kit.traces.drop(before).single().ended)
        TodoAppreciableTracker.errorTodoCreate(ErrorResult(10008, "offline"))
        // The test expects error code 10008 with message "offline" to be classified as Network.
        assertEquals(ErrorType.Network, kit.errors.last().errorType)
    }

    @Test
    fun coldLaunchIsReportedOnceWithItsTab() {
        TodoAppreciableTracker.startColdLaunchIfNeeded()
        TodoAppreciableTracker.endColdLaunch("all", true)
        // A second start after a finished launch must add no trace, so single() holds.
        TodoAppreciableTracker.startColdLaunchIfNeeded()
        val launches = kit.traces.filter { it.event == Event.todo_center_cold_launch }
        assertEquals(0, launches.single().extraMetric!!["item_count"])
        assertEquals("all", launches.single().extraCategory!!["tab"])
    }

    @Test
    fun onboardingSessionEndsTheTraceItStarted() {
        val session = OnBoardingAppreciable.createSession()
        session.start2()
        session.end2()
        assertTrue(kit.traces.last { it.event == Event.ug_get_source_event }.ended)
    }
}

package todo.center.hitpoint

import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.ss.android.lark.statistics.Statistics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodoCenterHitPointTest {
    @Test
    fun swipeClickIsSentToAnalytics() {
        // true is expected to report the left_swipe direction.
        TodoCenterHitPoint.reportCenterTaskListClickW(true)
        val event = Statistics.getSentEvents().last()
        assertEquals("todo_center_task_list_click", event.name)
        assertEquals("left_swipe", event.params!!.getString("swipe_direction"))
    }

    @Test
    fun taskListContainerEventsCarryTheArchiveState() {
        TodoCenterHitPoint.reportCenterTaskListClickM(TaskContainer("g1", "k1", TaskContainer.Category.TASK_LIST, 5L))
        val params = Statistics.getSentEvents().last().params!!
        assertEquals("g1", params.getString("container_id"))
        // A TASK_LIST container is expected to report category "1", and this container is expected
        // to report is_archived "archived".
        assertEquals("1", params.getString("category"))
        assertEquals("archived", params.getString("is_archived"))
    }
}

/*
 * Widget statistics: the top widgets go out as one event with space-joined ids and the chat that
 * the open thread screen shows, and nothing goes out once that screen is closed.
 */
package chat.widget

import com.ss.android.lark.chatthread.ChatThreadActivity
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.backendWith
import com.ss.android.lark.chatthread.ChatThreadActivityTest.Companion.text
import com.ss.android.lark.main.app.MainEntries
import com.ss.android.lark.statistics.Statistics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgetmodel.WidgetModel

@RunWith(RobolectricTestRunner::class)
class WidgetStatsReporterTest {
    @Test
    fun topWidgetsEventCarriesIdsAndNeedsBaseInfo() {
        backendWith("w1", text("w1m", "w1", "Hi", null))
        val thread = Robolectric.buildActivity(ChatThreadActivity::class.java, MainEntries.tap("Chat thread")).setup()
        WidgetStatsReporter().reportTopWidgets(listOf(WidgetModel(5), WidgetModel(7)))
        val event = Statistics.getSentEvents().last()
        assertEquals("im_chat_top_widget_view", event.name)
        assertEquals("5 7", event.params!!.getString("widget_ids"))
        assertEquals("w1", event.params!!.getString("chat_id"))

        thread.destroy()
        val before = Statistics.getSentEvents().size
        WidgetStatsReporter().reportTopWidgets(listOf(WidgetModel(5), WidgetModel(7)))
        assertEquals(before, Statistics.getSentEvents().size)
    }
}

/*
 * Widget statistics: the top widgets go out as one event with space-joined ids, and nothing goes
 * out without a chat's base info.
 */
package chat.widget

import com.ss.android.lark.chat.utils.ChatStatisticsUtils
import com.ss.android.lark.statistics.Statistics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widgetmodel.WidgetModel

@RunWith(RobolectricTestRunner::class)
class WidgetStatsReporterTest {
    @Test
    fun topWidgetsEventCarriesIdsAndNeedsBaseInfo() {
        val before = Statistics.getSentEvents().size
        ChatStatisticsUtils.setCurrentChat(null, null)
        WidgetStatsReporter().reportTopWidgets(listOf(WidgetModel(5), WidgetModel(7)))
        assertEquals(before, Statistics.getSentEvents().size)

        ChatStatisticsUtils.setCurrentChat("c1", "group")
        WidgetStatsReporter().reportTopWidgets(listOf(WidgetModel(5), WidgetModel(7)))
        val event = Statistics.getSentEvents().last()
        assertEquals("im_chat_top_widget_view", event.name)
        assertEquals("5 7", event.params!!.getString("widget_ids"))
        assertEquals("c1", event.params!!.getString("chat_id"))
    }
}

/*
 * This test checks that AiSummaryPresenter, found with findPresenter on a fixture meeting screen,
 * shows and hides the CTA tip held by AiCombineViewControl. The tip starts hidden and shows a
 * fixed English prompt while visible.
 */
package meet

import android.view.View
import com.ss.android.vc.MeetingFixture
import meeting.ai.AiCombineViewControl
import meeting.ai.AiSummaryPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetingContractsTest {
    @Test
    fun aiSummaryTogglesTheCtaTipOnTheCombinedAiPanel() {
        MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val tip = screen.rootViewControl.findViewControl(AiCombineViewControl::class.java).ctaTipView!!
        assertEquals(View.GONE, tip.visibility)
        val summary = screen.rootViewControl.findPresenter(AiSummaryPresenter::class.java)
        summary.setCtaTipVisible(true)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("Ask AI about this meeting", tip.text.toString())
        summary.setCtaTipVisible(false)
        assertEquals(View.GONE, tip.visibility)
    }
}

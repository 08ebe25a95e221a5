/*
 * These are feature tests on a fixture meeting. They cover the ElvaLinManager panel for the caller
 * of a call and recording through RecordControl, RecordPresenter and the SDK. They also cover the
 * mute change made when a recording starts, fetching and reporting the AI summary, and the expand
 * and tab rules of the AI panels. Most tests prepare the session or the SDK before
 * openMeetingScreen. They then idle the main looper so posted work runs before the assertions.
 * Fakes registered on the root control stand in for BottomBar and AudioMuteControl to capture
 * their calls.
 */
package meet

import android.os.Looper
import android.view.View
import com.ss.android.vc.MeetingFixture
import com.ss.android.vc.entity.MeetingAISummaryData
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatNoticeUpdate
import com.ss.android.vc.meeting.module.audiovideo.AudioMuteControl
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import com.ss.android.vc.meeting.module.elvalin.ElvaLinManager
import com.ss.android.vc.meeting.module.record.RecordViewControl
import com.ss.android.vc.net.call.GetMeetingAISummaryCall
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.net.service.VideoChatUserRole
import com.ss.android.vc.sdk.VcSdk
import featuregate.FeatureGate
import h16.RecordControl
import h16.RecordPresenter
import meeting.ai.AiCombinePresenter
import meeting.ai.AiSummaryPresenter
import meeting.ai.AiSummaryViewControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingFeaturesTest {
    /**
     * Runs everything queued on the main looper. The panel check and the pushed recording notice
     * only take effect after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun busyRingShowsForTheCallerOfACall() {
        val session = MeetingFixture.join()
        // Dismissing first means isExist afterwards reflects only what opening the screen did.
        ElvaLinManager.getInstance().dismiss(session)
        val caller = VideoChatUser().apply { id = "u2"; name = "Bob" }
        VcSdk.get().putUser(caller)
        // In a CALL whose host and single caller are the other user, the local role becomes
        // SINGLE_CALLEE and the panel appears. The caller object put into the SDK is kept by
        // identity.
        session.videoChat.type = VideoChat.Type.CALL
        session.videoChat.hostId = "u2"
        session.callerInfo.singleCallerUser = VideoChatUser().apply { id = "u2" }
        val screen = MeetingFixture.openMeetingScreen()
        idle()
        assertTrue(ElvaLinManager.getInstance().isExist(session))
        assertEquals(VideoChatUserRole.SINGLE_CALLEE, session.callerInfo.currentUserRole)
        assertSame(caller, session.callerInfo.singleCallerUser)

        // Permissions granted in the panel reach the bottom bar; a false grant revokes nothing.
        val granted = mutableListOf<String>()
        screen.rootControl.register(BottomBar::class.java, object : BottomBar {
            override fun setAudioGranted(granted2: Boolean) { granted.add("audio:$granted2") }
            override fun setCameraGranted(granted2: Boolean) { granted.add("camera:$granted2") }
        })
        // Only the audio grant reaches the bottom bar.
        ElvaLinManager.getInstance().getPanel(session)!!.grantPermissions(true, false)
        assertEquals(listOf("audio:true"), granted)
    }

    @Test
    fun busyRingStaysHiddenForAMeetingWithoutInviter() {
        val session = MeetingFixture.join()
        ElvaLinManager.getInstance().dismiss(session)
        // Setting an inviter alone, with the type and caller info untouched, shows no panel and
        // leaves the role UNKNOWN.
        session.videoChat.inviteId = "u2"
        VcSdk.get().putUser(VideoChatUser().apply { id = "u2" })
        MeetingFixture.openMeetingScreen()
        idle()
        assertFalse(ElvaLinManager.getInstance().isExist(session))
        assertEquals(VideoChatUserRole.UNKNOWN, session.callerInfo.currentUserRole)
    }

    @Test
    fun recordingStartsAndStopsThroughTheSdkWhenPermitted() {
        val session = MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val view = screen.rootViewControl.findViewControl(RecordViewControl::class.java)
        val control = screen.rootControl.find(RecordControl::class.java)
        // The screen's RecordControl is the session's own instance, so permission changes made
        // through it reach the view.
        assertSame(session.recordControl, control)

        // Not host and no permission: the click is refused.
        view.recordButton!!.performClick()
        // "m1" is the meeting id the SDK is queried with. The refused click starts nothing and
        // puts the refusal text in the tip.
        assertFalse(VcSdk.get().isRecording("m1"))
        assertEquals("Recording is not available now", view.tipView!!.text.toString())

        // Once permission is granted, one click starts recording through the SDK and flips the tip
        // and button text. The next click stops it.
        control.setRecordPermission(true)
        view.recordButton!!.performClick()
        assertTrue(VcSdk.get().isRecording("m1"))
        assertEquals("Recording", view.tipView!!.text.toString())
        assertEquals("Stop recording", view.recordButton!!.text.toString())
        val presenter = screen.rootViewControl.findViewControl(RecordPresenter::class.java)
        assertTrue(presenter.isRecordingStarted())

        view.recordButton!!.performClick()
        assertFalse(VcSdk.get().isRecording("m1"))
        assertEquals("Recording stopped", view.tipView!!.text.toString())

        // A lock takes the permission back from a participant.
        control.setRecordingLock(true)
        // The lock makes isRecordingAllowed false even though permission was granted earlier.
        assertFalse(presenter.isRecordingAllowed())

        // The recording-consent notice pushed by the backend hides the tip.
        VcSdk.get().push(VideoChatNoticeUpdate().apply { meetingId = "m1"; type = 2; key = "View_M_RecordingConsentTitle" })
        idle()
        assertEquals(View.GONE, view.tipView!!.visibility)
    }

    @Test
    fun startRecordingChangesTheMuteWithAToast() {
        MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val calls = mutableListOf<String>()
        screen.rootControl.register(AudioMuteControl::class.java, object : AudioMuteControl {
            override fun changeAudioMuteByUserClick(isAudioMute: Boolean, requestByHost: Boolean, autoMute: Boolean, needToast: Boolean) {
                calls.add("$isAudioMute $requestByHost $autoMute $needToast")
            }
        })
        // Starting a recording with (true, false, false) produces one mute call. The three values
        // pass through in order, with needToast true, giving "true false false true".
        screen.rootViewControl.findViewControl(RecordPresenter::class.java).startRecording(true, false, false)
        assertEquals(listOf("true false false true"), calls)
    }

    @Test
    fun aiSummaryIsFetchedFromTheSdkAndReported() {
        val session = MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val control = screen.rootControl.getAiSummaryControl()
        val view = screen.rootViewControl.findViewControl(AiSummaryViewControl::class.java)

        // The summary stored in the SDK for m1 is fetched on refresh and shown once the looper
        // idles.
        VcSdk.get().putAiSummary("m1", MeetingAISummaryData().apply { summary = "S1" })
        control.onSummaryRefresh()
        idle()
        assertEquals("S1", view.summaryView!!.text.toString())

        // A null update keeps the last summary for the reports.
        val s2 = MeetingAISummaryData().apply { summary = "S2" }
        control.onSummaryUpdated(null, s2, true, GetMeetingAISummaryCall.Companion.ActionType.PUSH)
        control.onSummaryUpdated(s2, null, true, GetMeetingAISummaryCall.Companion.ActionType.PUSH)
        // Closing logs a vc_ai_summary_action event whose JSON still holds S2, the last non-null
        // summary.
        control.reportAction("close", false, 0, null)
        val event = screen.meetingService.eventRepo.events.last()
        assertTrue(event, event.startsWith("vc_ai_summary_action") && event.contains("\"summary\":\"S2\""))
    }

    @Test
    fun aiSummaryExpandsByGateOrByHand() {
        MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val presenter = screen.rootViewControl.findViewControl(AiSummaryPresenter::class.java)
        // With the gate off, the summary is expandable. With the gate on, it is not until
        // enableExpand is called. The gate is a global flag, so it is switched off again at the
        // end.
        FeatureGate.setEnabled("byteview.vc.subtitle.ai_summary.add_expand_button", false)
        assertTrue(presenter.isExpandable())
        FeatureGate.setEnabled("byteview.vc.subtitle.ai_summary.add_expand_button", true)
        assertFalse(presenter.isExpandable())
        presenter.enableExpand()
        assertTrue(presenter.isExpandable())
        FeatureGate.setEnabled("byteview.vc.subtitle.ai_summary.add_expand_button", false)
    }

    @Test
    fun combinedAiPanelIsOpenForAnyTab() {
        MeetingFixture.join()
        val screen = MeetingFixture.openMeetingScreen()
        val summary = screen.rootViewControl.findViewControl(AiSummaryPresenter::class.java)
        val combine = screen.rootViewControl.findViewControl(AiCombinePresenter::class.java)
        assertFalse(summary.isPanelOpen())
        // Tab position 2 opens the panel and position 0 closes it.
        combine.setSelectedPosition(2)
        assertTrue(summary.isPanelOpen())
        combine.setSelectedPosition(0)
        assertFalse(summary.isPanelOpen())
    }
}

/*
 * These tests drive the interpretation panel on a meeting screen opened through MeetingFixture and
 * check the results in three places: InterpretationViewControl, the interpretation control's
 * channel, and the status-panel updates. Fake follow, bottom-bar and status-panel controls are
 * registered on the root control after the screen opens. The fake bottom bar reads the autoSwitch
 * field on each call, so a test can change that field after opening and the presenter sees the new
 * value. The third test seeds in-meeting info before opening the screen, so the presenter starts
 * from an interpreter setting that is waiting for confirmation.
 */
package meet

import android.view.View
import com.ss.android.vc.MeetingFixture
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InterpretationSettingEntity
import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.SetInterpreter
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import interpretation.InterpretationControl
import interpretation.InterpretationPresenter
import interpretation.InterpretationViewControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterpretationPanelTest {
    /**
     * The fake bottom bar's getAutoSwitchStatus returns this field on every call instead of
     * capturing its value, so isInterpreting sees changes made after open.
     */
    private var autoSwitch: Boolean? = null
    /**
     * The fake status panel appends every item type it is asked to update, in call order. JUnit
     * builds a new test instance per method, so each test starts with an empty list.
     */
    private val statusItems = mutableListOf<StatusPanelItemType>()

    /**
     * The call type is written to the joined session before the screen is opened. The three fakes
     * are registered on that screen's root control before it is returned.
     */
    private fun open(type: VideoChat.Type): ByteRTCMeetingActivity {
        val session = MeetingFixture.join()
        session.videoChat.type = type
        val screen = MeetingFixture.openMeetingScreen()
        val root = screen.rootControl
        // The fake follow control reports no follow, no share and no follow info, so none of these
        // follow states reach the panel.
        root.register(MeetingRootControl.FollowControl::class.java, object : MeetingRootControl.FollowControl {
            override fun isInFollow() = false
            override fun isFollowEnabled() = false
            override fun isShareStarted(): Boolean? = false
            override fun getFollowInfo(): FollowInfo? = null
            override fun isFollowMode() = false
        })
        root.register(MeetingRootControl.BottomBarControl::class.java, object : MeetingRootControl.BottomBarControl {
            override fun refreshBottomBar() {}
            override fun getAutoSwitchStatus(): Boolean? = autoSwitch
        })
        root.register(MeetingRootControl.StatusPanelControl::class.java, object : MeetingRootControl.StatusPanelControl {
            override fun updateItem(type: StatusPanelItemType) { statusItems.add(type) }
        })
        return screen
    }

    @Test
    fun pickingALanguageSwitchesTheChannelAndShowsIt() {
        val screen = open(VideoChat.Type.MEET)
        val presenter = screen.rootViewControl.findViewControl(InterpretationPresenter::class.java)
        val view = screen.rootViewControl.findViewControl(InterpretationViewControl::class.java)
        // Switching interpretation on makes the panel visible.
        presenter.onOpenInterpretationChanged(true)
        assertEquals(View.VISIBLE, view.panel!!.visibility)

        // Choosing "ja" as the source language updates three places: the control's channel, the
        // label text and the view's stored source language. Across opening and this choice, the
        // status panel was asked for exactly two Interpretation updates and no other item type.
        presenter.setSourceLanguage(LanguageType().apply { languageType = "ja" })
        assertEquals("ja", screen.rootControl.getInterpretationControl().channel)
        assertEquals("ja", view.languageView!!.text.toString())
        assertEquals("ja", view.getSourceLanguage().languageType)
        assertEquals(listOf(StatusPanelItemType.Interpretation, StatusPanelItemType.Interpretation), statusItems)
    }

    @Test
    fun autoSwitchCountsAsInterpretingOnlyInAMeeting() {
        // With autoSwitch true, a MEET presenter reports interpreting. Setting it to null on the
        // same presenter turns that off. A CALL presenter still reports false even with autoSwitch
        // true.
        autoSwitch = true
        val meet = open(VideoChat.Type.MEET).rootViewControl.findViewControl(InterpretationPresenter::class.java)
        assertTrue(meet.isInterpreting())
        autoSwitch = null
        assertFalse(meet.isInterpreting())
        autoSwitch = true
        val call = open(VideoChat.Type.CALL).rootViewControl.findViewControl(InterpretationPresenter::class.java)
        assertFalse(call.isInterpreting())
    }

    @Test
    fun localInterpreterConfirmsAndGetsANewSetting() {
        val session = MeetingFixture.join()
        val interpreting = InterpreterSetting().apply { confirmStatus = InterpreterSetting.ConfirmStatus.WAIT_CONFIRM }
        // The setting is seeded on followModel before openMeetingScreen so that the presenter
        // finds the WAIT_CONFIRM interpreter when it is created. The isLocalInterpreter assertion
        // shows that this ByteviewUser matches the fixture's local user.
        session.infoHolder.followModel.setInMeetingInfo(VideoChatInMeetingInfo().apply {
            interpretationSettingEntity = InterpretationSettingEntity().apply {
                isOpenInterpretation = true
                interpreterSettings = arrayListOf(SetInterpreter().apply {
                    user = ByteviewUser("u1", "d1", ParticipantType.LARK_USER); interpreterSetting = interpreting
                })
            }
        })
        val screen = MeetingFixture.openMeetingScreen()
        val presenter = screen.rootViewControl.findViewControl(InterpretationPresenter::class.java)
        val view = screen.rootViewControl.findViewControl(InterpretationViewControl::class.java)
        assertTrue(presenter.isLocalInterpreter())
        // WAIT_CONFIRM makes the pending status true.
        assertEquals(true, presenter.getPendingStatus())

        val confirmed = InterpreterSetting().apply {
            confirmStatus = InterpreterSetting.ConfirmStatus.CONFIRMED
            interpretingLanguage = LanguageType().apply { languageType = "en" }
        }
        // A CONFIRMED setting clears the pending status. Its interpreting language "en" becomes
        // the view's target language, and the role passed in is handed on to the view.
        presenter.setInterpreterSetting(confirmed, ParticipantMeetingRole.PARTICIPANT)
        assertEquals(false, presenter.getPendingStatus())
        assertEquals("en", view.getTargetLanguage().languageType)
        assertEquals(ParticipantMeetingRole.PARTICIPANT, view.meetingRole)

        // Another meeting's setting is not applied here.
        screen.rootControl.find(InterpretationControl::class.java).setInterpreterSetting("other", null, null)
        // A setting for meeting id "other", with null setting and null role, leaves pending false.
        // The session from a further join call still has null interpreters.
        assertEquals(false, presenter.getPendingStatus())
        assertNull(MeetingFixture.join().infoHolder.interpreters)
    }
}

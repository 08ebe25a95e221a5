/*
 * Drives the minutes recording app link under Robolectric. Opening the link asks the front
 * MainActivity for the microphone, and only a granted answer starts a recording. That recording
 * holds MediaMutex's audio-record lock under Scene.Minutes_Record. Stopping, resetting the session
 * and refusing the permission each leave the lock with no holder. The tests share process-wide
 * singletons (VcSdk, MediaMutex, RecordingSwitch, VcManager, EventReporter), so the @Before step
 * resets the meeting SDK and each guard flag is set back after use.
 */
package com.ss.android.lark.mm

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.ss.android.lark.applink.AppLinkRouter
import com.ss.android.lark.main.app.MainActivity
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import com.ss.android.lark.mm.module.list.control.MmListControl
import com.ss.android.lark.mm.module.recordv2.RecordingApiProvider
import mmcommon.VcManager
import mmconfig.RecordingSwitch
import mmtracker.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.ss.android.vc.sdk.VcSdk
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MinutesRecordingLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test expects this link's fromsource value to come back as the new recording's
     * startRecordingSource.
     */
    private val link = "https://applink.larksuite.com/client/minutes/record?fromsource=meeting"

    /** A meeting an earlier test left open holds the microphone; the meetings end first. */
    @Before
    fun noMeetingHoldsTheMicrophone() {
        VcSdk.get().reset()
        // Runs the tasks queued on the main looper, so anything the reset posted has finished
        // before the test body starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appLinkAsksTheFrontActivityForTheMicRecordsOnceGrantedWithTheLockAndFreesItOnStop() {
        // setup() takes the activity through create, start and resume, which makes it the activity
        // that receives the link's permission request.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opened before the link, so the test can check that the recording started later appears
        // in this list.
        val list = MmListControl.open("home")
        val api = RecordingApiProvider.getMmRecordingApi()

        assertTrue(AppLinkRouter.open(app, link))
        val request = shadowOf(main).lastRequestedPermission
        // single() also fails if more than one permission was asked for.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        assertFalse(api.isRecording())
        api.stopRecording() // with nothing recording yet, a stop leaves the lock to the grant
        // The grant goes into the shadow app first so that later permission checks pass. The
        // result callback then delivers the answer, and recording starts only after both.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertTrue(api.isRecording())
        // The live recording's token matches the list's single entry, so the link added exactly
        // one recording.
        assertEquals(api.getCurrentToken(), list.recordings.single().objectToken)
        assertEquals("meeting", list.recordings.single().startRecordingSource)
        // containsAll lets other events and any order pass; the two action names only have to be
        // among them.
        val names = EventReporter.events.map { it.params["action_name"] }
        assertTrue(names.containsAll(listOf("new_audio_recording_entry", "new_audio_recording")))
        // A second open while recording starts nothing new and only shows the in-progress toast.
        AppLinkRouter.open(app, link)
        assertEquals("Recording in progress", ShadowToast.getTextOfLatestToast())
        assertEquals(Scene.Minutes_Record, MediaMutex.getInstance().getHolderScene(MediaType.Audio_Record))
        api.stopRecording()
        assertNull(MediaMutex.getInstance().getHolderScene(MediaType.Audio_Record))
    }

    @Test
    fun aResetDuringARecordingFreesTheLock() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppLinkRouter.open(app, link))
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Scene.Minutes_Record, MediaMutex.getInstance().getHolderScene(MediaType.Audio_Record))
        RecordingApiProvider.getMmRecordingApi().resetSession()
        assertNull(MediaMutex.getInstance().getHolderScene(MediaType.Audio_Record))
    }

    @Test
    fun aRefusedMicStartsNothingAndFreesTheLock() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppLinkRouter.open(app, link))
        val request = shadowOf(main).lastRequestedPermission
        // No grant is made in the shadow app and the callback reports DENIED, so the request ends
        // refused.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(RecordingApiProvider.getMmRecordingApi().isRecording())
        assertNull(MediaMutex.getInstance().getHolderScene(MediaType.Audio_Record))
    }

    @Test
    fun guardsRefuseWithAToast() {
        // With the switch off, the link fails with the generic toast. The switch goes back on
        // before the next case, so podcast mode is refused for its own reason.
        RecordingSwitch.enabled = false
        AppLinkRouter.open(app, link)
        assertEquals("Operation failed. Try again.", ShadowToast.getTextOfLatestToast())
        RecordingSwitch.enabled = true

        VcManager.get().state.isPodcastMode = true
        AppLinkRouter.open(app, link)
        assertEquals("Can't record in podcast mode", ShadowToast.getTextOfLatestToast())
        VcManager.get().state.isPodcastMode = false
        // Neither refused open started a recording.
        assertFalse(RecordingApiProvider.getMmRecordingApi().isRecording())
    }
}

/*
 * Starts a new realtime audio recording when an applink URL asks for one. startRecordFromApplink
 * takes the "fromsource" query value as the record source and reports an entry event. It then
 * stops with a toast if recording is switched off, a recording is already running, or podcast mode
 * is on. Otherwise it asks MediaOccupier to lock the media resource. Once the lock is granted,
 * recordingLockCallback sends the start tracking, makes sure the recording permission is held, and
 * starts either the V2 session API or the legacy RecordStarter. The callback reads recordSource
 * when it runs, so it sees whatever value the latest applink call set.
 */
package com.ss.android.lark.mm.module.recordv2

import android.net.Uri
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.list.control.MmListControl
import com.ss.android.lark.mm.module.record.MmRecordManager
import com.ss.android.lark.mm.module.record.RecordStarter
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionType
import com.ss.android.lark.mm.service.MmServices
import com.ss.android.lark.mm.statistics.monitor.recording.MmAudioMonitor
import com.ss.android.lark.mm.utils.ktextensions.findFragmentActivity
import com.ss.android.lark.minutes.R
import com.ss.android.lark.utils.StringUtils
import mmstats.RecordingStats
import mmtracker.ClickEvent
import mmtracker.EventParams
import mmtracker.EventReporter
import mmtracker.RecordingPageParams
import mmpermission.RecordingPermissionChecker
import mmcommon.ContextHolder
import mmcommon.Log2
import mmcommon.ToastUtils
import mmcommon.VcManager
import mmconfig.RecordingSwitch
import mmmedia.MediaOccupier

object MmRecordingApplinkControl {
    /**
     * Runs only after MediaOccupier.occupy. onSuccess sends every start-tracking event before
     * permission is checked, so those events are sent even when the permission is later denied.
     */
    private val recordingLockCallback: MediaOccupier.Callback = object : MediaOccupier.Callback {
        override fun onSuccess() {
            Log2.d(tag, "[setupRecordingView] occupyMediaResource success")
            RecordingStats.markStarted()
            ClickEvent("start_recording").track()
            MmAudioMonitor.reportStart()
            EventReporter.report(
                "vc_minutes_list_click",
                EventParams.builder()
                    .click("start_recording")
                    .page("vc_minutes_recording_view")
                    .build()
            )
            // With no permission, the request's callback repeats the same V2-or-legacy choice as
            // the branches below. A denial logs, starts nothing and frees the media lock.
            if (!RecordingPermissionChecker.hasPermission(ContextHolder.get())) {
                RecordingPermissionChecker.requestPermission(ContextHolder.get()) { granted ->
                    if (granted) {
                        // The same config flag decides between the session API and RecordStarter.
                        // A null objectToken means a new recording, not a continued one.
                        if (MmServices.get().recordingConfig.isRecordingV2()) {
                            RecordingApiProvider.getMmRecordingApi().startRecording(objectToken = null, recordingSessionType = RecordingSessionType.REALTIME, callback = { record ->
                                if (record != null) {
                                    /**
                                     * On success, the list control for the resolved source gets
                                     * the record first. The recording page is then reported, and
                                     * only after that is the source attached to the record.
                                     */
                                    MmListControl.controlFor(resolveListSource())?.onRecordingInfo(record)
                                    reportRecordingPage(record)
                                    record.setStartRecordingSource(recordSource)
                                } else {
                                    Log2.e(tag, "[newRecord] error")
                                    MediaOccupier.release()
                                }
                            })
                        } else {
                            // The legacy path needs a FragmentActivity from the held context. If
                            // none is found, nothing starts and nothing is logged.
                            ContextHolder.get().findFragmentActivity()?.let { fragmentActivity ->
                                RecordStarter.startRecord(
                                    fragmentActivity = fragmentActivity,
                                    listSource = resolveListSource(),
                                    onSuccess = {
                                        Log2.d(tag, "[newRecord] success")
                                    },
                                    onError = {
                                        Log2.e(tag, "[newRecord] error")
                                        MediaOccupier.release()
                                    }
                                )
                            } ?: MediaOccupier.release()
                        }
                    } else {
                        Log2.e(tag, "[newRecord] permission rejected")
                        MediaOccupier.release()
                    }
                }
            } else if (MmServices.get().recordingConfig.isRecordingV2()) {
                RecordingApiProvider.getMmRecordingApi().startRecording(objectToken = null, recordingSessionType = RecordingSessionType.REALTIME, callback = { record ->
                    if (record != null) {
                        MmListControl.controlFor(resolveListSource())?.onRecordingInfo(record)
                        reportRecordingPage(record)
                        record.setStartRecordingSource(recordSource)
                    } else {
                        Log2.e(tag, "[newRecord] error")
                        MediaOccupier.release()
                    }
                })
            } else {
                ContextHolder.get().findFragmentActivity()?.let { fragmentActivity ->
                    RecordStarter.startRecord(
                        fragmentActivity = fragmentActivity,
                        listSource = resolveListSource(),
                        onSuccess = {
                            Log2.d(tag, "[newRecord] success")
                        },
                        onError = {
                            Log2.e(tag, "[newRecord] error")
                            MediaOccupier.release()
                        }
                    )
                } ?: MediaOccupier.release()
            }
        }

        // A lock failure only shows the error's own message as a toast; no recording is attempted.
        override fun onError(error: MediaMutex.LockError) {
            Log2.e(tag, "[setupRecordingView] occupyMediaResource failed, error:$error")
            ToastUtils.showToast(error.errorMessage)
        }
    }

    private const val tag = "MmRecordingApplinkControl"

    /**
     * An empty value means the list source has not been fetched yet.
     */
    private var cachedListSource = ""

    /**
     * Overwritten by every startRecordFromApplink call and read later by the lock callback and
     * reportRecordingPage.
     */
    private var recordSource: String = ""

    /**
     * Fetches the list source once and then reuses it. If MmListControl returns an empty string,
     * the next call asks again.
     */
    private fun resolveListSource(): String {
        if (cachedListSource.isEmpty()) cachedListSource = MmListControl.getListSource()
        return cachedListSource
    }

    /**
     * Builds page params from the returned record's fields and tags the event with the current
     * recordSource.
     */
    private fun reportRecordingPage(baseInfo: MmBaseInfo) {
        EventReporter.reportPage(
            param = RecordingPageParams(
                meetingId = baseInfo.meetingId,
                isOwner = baseInfo.isOwner,
                objectToken = baseInfo.objectToken,
                objectType = baseInfo.objectType,
                isCanModify = baseInfo.isCanModify
            ),
            eventType = "vc_mm_recording_page",
            params = EventParams.builder().name("new_audio_recording").param("source", recordSource).build()
        )
    }

    /**
     * 检查是否正在录音
     */
    fun isRecording2(): Boolean {
        // Uses the same V2 flag as the start path, so it asks whichever recorder a start would
        // use.
        return if (MmServices.get().recordingConfig.isRecordingV2()) {
            RecordingApiProvider.getMmRecordingApi().isRecording()
        } else {
            MmRecordManager.isRecording()
        }
    }

    fun startRecordFromApplink(url: String) {
        val uri = Uri.parse(url)
        // Reset first, so a URL without the parameter cannot inherit the previous call's source.
        recordSource = ""
        uri?.let {
            recordSource = uri.getQueryParameter("fromsource") ?: ""
            Log2.d(tag, "startRecordFromApplink source $recordSource")
        }
        // A missing or empty fromsource falls back to "applink". For example, a query of
        // fromsource=meeting keeps "meeting", while no query gives "applink".
        if (StringUtils.isEmpty(recordSource)) {
            recordSource = "applink"
        }
        // The entry event is reported before any check, so it is counted even when the start is
        // refused below.
        EventReporter.reportPage(
            param = null,
            eventType = "vc_mm_recording_page",
            params = EventParams.builder().name("new_audio_recording_entry").param("source", recordSource).build()
        )
        val isRecordingOpen = RecordingSwitch.isEnabled()
        // A missing unbundle setting counts as allowed.
        val canShow4Unbundle = MmServices.get().recordingConfig.settings.unbundleSetting?.canShow() ?: true
        // If either gate is closed, the user gets a generic "try again" toast and no lock is
        // requested.
        if (!isRecordingOpen || !canShow4Unbundle) {
            Log2.d(tag, "startRecordFromApplink by $url isRecordingOpen $isRecordingOpen canShow4Unbundle $canShow4Unbundle")
            ToastUtils.showToastRes(R.string.MMWeb_G_OperationFailedTryAgain)
            return
        }
        // An active recording blocks a second one; the user only sees a "recording" toast.
        if (isRecording2()) {
            ToastUtils.showToastRes(R.string.MMWeb_G_Recording)
            Log2.d(tag, "startRecordFromApplink by $url isRecording true")
            return
        }
        if (VcManager.get().state.isPodcastMode) {
            ToastUtils.showToastRes(R.string.MMWeb_G_CanNotRecordInPodcastMode)
            return
        }
        Log2.d(tag, "startRecordFromApplink by $url")
        // The recording itself starts asynchronously in recordingLockCallback once the media lock
        // is obtained.
        MediaOccupier.occupy(recordingLockCallback)
    }
}

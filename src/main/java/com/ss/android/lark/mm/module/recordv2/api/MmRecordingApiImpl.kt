/*
 * Implements MmRecordingApi by delegating to an injected, user-scoped RecordingSessionManager and
 * to the status-sync singletons. Methods that take a token go through resolveSession, where a null
 * or empty token means the current session and any other token means that token's session. When no
 * session matches, subscriptions return an empty flow that completes at once, and commands do
 * nothing. sessionManager is filled by injection after construction and must be set before any
 * session method is called.
 */
package com.ss.android.lark.mm.module.recordv2.api

import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.list.data.MinutesStatusData
import com.ss.android.lark.mm.module.recordv2.core.RecordingDisplayMode
import com.ss.android.lark.mm.module.recordv2.core.RecordingSession
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionManager
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionType
import com.ss.android.lark.mm.module.recordv2.core.state.MmRecordingSessionState
import com.ss.android.lark.mm.module.recordv2.core.statsusync.StatsSyncChecker
import com.ss.android.lark.mm.module.recordv2.core.statsusync.StatsSyncManager
import com.ss.android.lark.mm.module.recordv2.core.uploader.UploadState
import com.ss.android.lark.passportc.dwarf.UserScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import mmmedia.MediaOccupier

@UserScope
class MmRecordingApiImpl @Inject constructor(): MmRecordingApi {
    companion object

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: RecordingSessionManager

    /**
     * The three status methods never touch sessionManager; they go straight to StatsSyncManager
     * and StatsSyncChecker.
     */
    override fun syncStatuses() {
        // 触发同步会议 状态信息
        StatsSyncManager.syncAll()
    }

    override fun updateMinutesStatus(status: ArrayList<MinutesStatusData>?) {
        // 更新会议 状态信息
        StatsSyncManager.updateStatuses(status)
    }

    override fun isStatsSynced(token: String): Boolean {
        // 获取会议 状态信息
        return StatsSyncChecker.isSynced(token)
    }

    /**
     * Pause and stop act only on the current session and do nothing when there is none.
     * A stop of a recording also frees the media lock it took (with nothing recording, the lock stays).
     */
    override fun pauseRecording() {
        sessionManager.getCurrentSession()?.pauseRecording()
    }

    override fun stopRecording() {
        val recording = sessionManager.isRecording()
        sessionManager.getCurrentSession()?.stopRecording()
        if (recording) MediaOccupier.release()
    }

    override fun subscribeSessionState(token: String?): Flow<MmRecordingSessionState> {
        // sessionState emits pairs, and only the second element, the state, is passed on. With no
        // session, flowOf() emits nothing and completes.
        return resolveSession(token)?.sessionState?.map { it.second } ?: flowOf()
    }

    override fun isRecording(): Boolean {
        return sessionManager.isRecording()
    }

    override fun isRecordingOrUploading(): Boolean {
        return sessionManager.isRecordingOrUploading()
    }

    override fun getRecordingSession(token: String): RecordingSession? {
        return sessionManager.getSession(token)
    }

    override fun switchRecordingDisplayMode(
        token: String?,
        displayMode: RecordingDisplayMode,
        requestFloatPermission: Boolean,
        force: Boolean
    ) {
        // An unresolved token silently ignores the display-mode switch.
        resolveSession(token)?.switchDisplayMode(displayMode, requestFloatPermission, force)
    }

    override fun getCurrentToken(): String? {
        return sessionManager.getCurrentSession()?.getToken()
    }

    /**
     * For example, null and "" both give the current session, while "abc" looks up that exact
     * token, which may be null.
     */
    private fun resolveSession(token: String?): RecordingSession? {
        return if (token.isNullOrEmpty()) sessionManager.getCurrentSession() else sessionManager.getSession(token)
    }

    override fun subscribeSubtitles(objectToken: String?): Flow<String> {
        return resolveSession(objectToken)?.subtitles() ?: flowOf()
    }

    override fun startRecording(
        objectToken: String?,
        recordingSessionType: RecordingSessionType,
        callback: (record: MmBaseInfo?) -> Unit
    ) {
        // The callback is handed on unchanged; the manager decides when it runs and whether it
        // gets a record or null.
        return sessionManager.startRecording(objectToken, recordingSessionType, callback)
    }

    override fun subscribeRealTimeDuration(objectToken: String?): Flow<Long> {
        return resolveSession(objectToken)?.realTimeDuration() ?: flowOf()
    }

    /**
     * Upload states come from the manager as a whole, not from one session, so no token is taken.
     */
    override fun subscribeUploadState(): Flow<UploadState> {
        return sessionManager.uploadStates()
    }

    override fun dismissRecording() {
        sessionManager.dismissRecording()
    }

    override fun resetSession() {
        val recording = sessionManager.isRecording()
        sessionManager.resetSession()
        if (recording) MediaOccupier.release()
    }
}

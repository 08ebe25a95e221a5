package com.ss.android.lark.mm.module.recordv2.api

import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.list.data.MinutesStatusData
import com.ss.android.lark.mm.module.recordv2.core.RecordingDisplayMode
import com.ss.android.lark.mm.module.recordv2.core.RecordingSession
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionType
import com.ss.android.lark.mm.module.recordv2.core.state.MmRecordingSessionState
import com.ss.android.lark.mm.module.recordv2.core.uploader.UploadState
import kotlinx.coroutines.flow.Flow

// 对外提供录制的能力
interface MmRecordingApi {

    /**
     * 开始录制
     * @param objectToken 新建录制为null, 接续录制为原录制的token
     */
    fun startRecording(objectToken: String?, recordingSessionType: RecordingSessionType, callback: ((record: MmBaseInfo?) -> Unit))

    /**
     * 停止录制
     */
    fun stopRecording()

    /**
     *  暂停录制
     */
    fun pauseRecording()

    /**
     * 订阅录制的 session state
     */
    fun subscribeSessionState(token: String?): Flow<MmRecordingSessionState>

    /**
     * 重置录制状态
     */
    fun resetSession()

    /**
     * @return 当前录制通道的key
     */
    fun getCurrentToken(): String?

    /**
     * @return 获取指定会议的录制session
     */
    fun getRecordingSession(token: String): RecordingSession?

    /**
     * 是否正在录制
     */
    fun isRecording(): Boolean

    /**
     * 正在录制 或者 切到后台了但还在上传
     */
    fun isRecordingOrUploading(): Boolean

    /**
     * 关闭录制相关页面
     */
    fun dismissRecording()


    /**
     * 切换录制显示模式
     */
    fun switchRecordingDisplayMode(
        objectToken: String? = null,
        displayMode: RecordingDisplayMode,
        requestFloatPermission: Boolean = false,
        force: Boolean = false
    )

    /**
     * 更新会议 状态信息
     * @param statusUpdate 状态信息
     */
    fun updateMinutesStatus(statusUpdate: ArrayList<MinutesStatusData>?)

    /**
     * 获取同步后 会议的 状态信息
     * @param token 会议的 objectToken
     */
    fun isStatsSynced(token: String): Boolean

    /**
     * 触发同步会议 状态信息
     */
    fun syncStatuses()

    /**
     * 订阅录制 字幕数据
     */
    fun subscribeSubtitles(objectToken: String?): Flow<String>

    /**
     * 订阅录制 时长
     */
    fun subscribeRealTimeDuration(objectToken: String? = null): Flow<Long>


    /**
     * 订阅录制 上传状态
     */
    fun subscribeUploadState(): Flow<UploadState>

}

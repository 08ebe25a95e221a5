/*
 * Keeps the in-meeting VC_MEETING hold on the media mutex. occupy and release post lock and unlock
 * calls through ThreadUtils2, and the mutex answers through the IMediaResourceLock callbacks on
 * this same object. The occupied flag turns true only in onSuccess and is cleared by onError and
 * release, so it reflects a confirmed lock rather than a pending request. updateCameraPriority
 * acts only while occupied: it asks for High priority when the camera is on and passes null when
 * it is off.
 */
package media.control

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Priority
import com.ss.android.lark.media.Scene
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ThreadUtils2
import medialock.IMediaResourceLock

/**
 *
 * Desc: 会中媒体资源管理器
 *
 */
object MeetingMediaController: IMediaResourceLock {
    /**
     * Log TAG
     */
    private val tag = "VCMeetingMediaController"
    /**
     * 是否已占用媒体资源
     */
    private var occupied = false
    /**
     * 是否已请求媒体资源（含尚未确认的请求）
     */
    private var requested = false

    /**
     *
     * Desc: 摄像头优先级控制任务
     *
     */
    private class CameraPriorityTask(private val isCameraOn: Boolean, private val controller: MeetingMediaController): Runnable {

        override fun run() {
            MediaMutex.Companion.getInstance().updatePriority(Scene.VC_MEETING, MediaType.Camera,
                    if (isCameraOn) Priority.High else null , controller)
        }
    }

    /**
     *
     * Desc: 占用会中媒体资源
     *
     */
    fun occupy(isForced: Boolean) {
        // Returns early only after a lock has been confirmed. Each call made while a lock is still
        // pending posts its own lock request.
        if (occupied) {
            return
        }

        requested = true
        ThreadUtils2.post {
            MediaMutex.Companion.getInstance().lock(Scene.VC_MEETING, true, this, isForced)
        }
    }

    /**
     *
     * 更新摄像机优先级
     *
     */
    fun updateCameraPriority(isCameraOn: Boolean) {
        // A priority change needs a confirmed lock. Calls made before onSuccess or after release
        // are logged and dropped, not queued.
        if (!occupied) {
            VcLogger.info(tag, "updateCameraPriority", "not occupy, return, isCameraOn = $isCameraOn")
            return
        }
        VcLogger.info(tag, "updateCameraPriority", "real update, isCameraOn = $isCameraOn")
        ThreadUtils2.post(CameraPriorityTask(isCameraOn, this))
    }

    override fun onSuccess() {
        occupied = requested
        VcLogger.info(tag, "occupyMediaResource", "[onSuccess]")
    }

    /**
     * A refused lock leaves occupied false, so a later release does nothing and occupy can try
     * again.
     */
    override fun onError(error: MediaMutex.LockError) {
        occupied = false
        requested = false
        val scene = error.occupiedScene
        VcLogger.warn(tag, "occupyMediaResource", "[onError] media is occupied by $scene")
    }

    override fun onReleased(fromScene: Scene, type: MediaType) {
        VcLogger.info(tag, "mediaResourceWasInterrupted", "release by $fromScene" + "type is" + type)
    }

    /**
     * Interruptions and releases are only logged. occupied stays true until release or onError
     * clears it.
     */
    override fun onInterrupted(byScene: Scene, type: MediaType, interruptMsg: String?) {
        VcLogger.info(tag, "mediaResourceWasInterrupted", "occupied by $byScene" + "type is" + type)
    }

    /**
     *
     * Desc: 释放会中媒体资源
     *
     */
    fun release() {
        if (!occupied && !requested) {
            return
        }
        VcLogger.info(tag, "releaseMediaResource", "")
        requested = false
        // The flag is cleared before the posted unlock runs, so an occupy that follows is not
        // stopped by its early return.
        occupied = false
        ThreadUtils2.post { MediaMutex.Companion.getInstance().unlock(Scene.VC_MEETING, this@MeetingMediaController) }
    }
}

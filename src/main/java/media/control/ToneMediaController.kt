/*
 * Forwards VC_RING_TONE lock and unlock requests to the media mutex on the ThreadUtils2 queue,
 * using the caller's IMediaResourceLock as the callback. The object holds no state: each occupy or
 * release posts a new task, and callers keep track of ownership themselves.
 */
package media.control

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.Scene
import com.ss.android.vc.common.utils.ThreadUtils2
import medialock.IMediaResourceLock

/**
 *
 * Desc: 铃声媒体资源控制器
 *
 */
object ToneMediaController {

    /**
     * Log TAG
     */
    private val tag = "VCToneMediaController"

    /**
     * 占用资源任务
     */
    private class ToneOccupyTask(private val listener: IMediaResourceLock) : Runnable {
        override fun run() {
            MediaMutex.Companion.getInstance().lock(Scene.VC_RING_TONE, false, listener)
        }
    }

    /**
     * 释放资源任务
     */
    private class ToneReleaseTask(private val listener: IMediaResourceLock) : Runnable {
        override fun run() {
            MediaMutex.Companion.getInstance().unlock(Scene.VC_RING_TONE, listener)
        }
    }

    fun occupy(listener: IMediaResourceLock) {
        ThreadUtils2.post(ToneOccupyTask(listener))
    }

    fun release(listener: IMediaResourceLock) {
        ThreadUtils2.post(ToneReleaseTask(listener))
    }
}

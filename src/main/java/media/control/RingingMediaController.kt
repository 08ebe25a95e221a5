/*
 * Tracks the VC_RINGING hold on the media mutex with two volatile state fields. These let occupy
 * and release arrive in any order while the lock and unlock calls run later on the ThreadUtils2
 * queue. occupy posts occupyTask, which marks OCCUPYING and requests the lock, and onSuccess marks
 * OCCUPIED. A release that arrives in between is remembered as SHOULD_RELEASE and replayed in
 * onSuccess. release cancels an occupy that is still queued, waits while OCCUPYING, and posts
 * releaseTask once OCCUPIED. The public setters let other code set either state directly.
 */
package media.control

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import com.ss.android.vc.common.media.OccupyState
import com.ss.android.vc.common.media.ReleaseState
import com.ss.android.vc.common.log.VcLogger
import com.ss.android.vc.common.utils.ThreadUtils2
import medialock.IMediaResourceLock

/**
 *
 * Desc: 来电媒体资源控制器
 *
 */
object RingingMediaController: IMediaResourceLock {

    /**
     * Log TAG
     */
    private val tag = "VCRingingMediaController"
    /**
     * 占用状态
     */
    @Volatile
    private var occupyState = OccupyState.IDLE
    /**
     * 释放状态
     */
    @Volatile
    private var releaseState = ReleaseState.IDLE

    /**
     * 资源占用任务
     */
    private val occupyTask = Runnable {
        occupyState = OccupyState.OCCUPYING
        MediaMutex.Companion.getInstance().lock(Scene.VC_RINGING, false, this@RingingMediaController)
    }

    /**
     * 资源释放任务
     */
    private val releaseTask = Runnable {
        releaseState = ReleaseState.RELEASING
        MediaMutex.Companion.getInstance().unlock(Scene.VC_RINGING, this@RingingMediaController)
        // Only an OCCUPIED state is reset to IDLE. If an occupy has already moved the state to
        // OCCUPY_START or OCCUPYING during the release, that newer attempt is kept.
        if (occupyState == OccupyState.OCCUPIED) {
            occupyState = OccupyState.IDLE
        }
        releaseState = ReleaseState.IDLE
    }

    /**
     *
     * Desc: 占用
     *
     */
    @Synchronized
    fun occupy() {
        // Example: from IDLE the state moves to OCCUPY_START and occupyTask is queued. In any
        // other occupy state nothing happens unless a release is pending or running.
        if (occupyState == OccupyState.IDLE) {
            occupyState = OccupyState.OCCUPY_START
            ThreadUtils2.post(occupyTask)
        } else {
            // Cancels a release that was waiting on an in-flight lock, removes any queued
            // releaseTask and requests the lock again.
            if (releaseState == ReleaseState.SHOULD_RELEASE) {
                releaseState = ReleaseState.IDLE
                ThreadUtils2.removeCallbacks(releaseTask)
                occupyState = OccupyState.OCCUPY_START
                ThreadUtils2.post(occupyTask)
            } else if (releaseState == ReleaseState.RELEASING) {
                occupyState = OccupyState.OCCUPY_START
                ThreadUtils2.post(occupyTask)
            }
        }
    }

    /**
     *
     * Desc: 释放
     *
     */
    @Synchronized
    fun release() {
        when (occupyState) {
            OccupyState.IDLE -> {
            }
            // The lock was never requested, so removing the queued task is enough and no unlock is
            // needed.
            OccupyState.OCCUPY_START -> {
                ThreadUtils2.removeCallbacks(occupyTask)
                occupyState = OccupyState.IDLE
            }
            // The lock result is not known yet. onSuccess sees SHOULD_RELEASE and calls release
            // again.
            OccupyState.OCCUPYING -> {
                releaseState = ReleaseState.SHOULD_RELEASE
            }
            OccupyState.OCCUPIED -> {
                releaseState = ReleaseState.RELEASING
                ThreadUtils2.post(releaseTask)
            }
            else -> {
            }
        }
    }

    /**
     * Synchronized with occupy and release so the move to OCCUPIED and the deferred-release check
     * happen together. The nested release call re-enters the same monitor.
     */
    @Synchronized
    override fun onSuccess() {
        VcLogger.info(tag, "occupyMediaResource", "onSuccess")
        occupyState = OccupyState.OCCUPIED
        if (releaseState == ReleaseState.SHOULD_RELEASE) {
            VcLogger.info(tag, "occupyMediaResource2", "release after success")
            release()
        }
    }

    @Synchronized
    override fun onError(error: MediaMutex.LockError) {
        occupyState = OccupyState.IDLE
        if (releaseState == ReleaseState.SHOULD_RELEASE) {
            releaseState = ReleaseState.IDLE
        }
        val scene = error.occupiedScene
        VcLogger.warn(tag, "mediaResourceWasInterrupted", "media is occupied by $scene")
    }

    override fun onReleased(fromScene: Scene, type: MediaType) {
        VcLogger.info(tag, "mediaResourceWasInterrupted", "release by $fromScene, type is$type")
    }

    override fun onInterrupted(byScene: Scene, type: MediaType, interruptMsg: String?) {
        VcLogger.info(tag, "mediaResourceWasInterrupted", "occupied by $byScene, type is$type")
        // Drops to IDLE without an unlock, so a later release does nothing and occupy requests the
        // lock afresh.
        occupyState = OccupyState.IDLE
    }

    fun getOccupyState(): OccupyState {
        return occupyState
    }

    /**
     * These setters write the volatile fields directly, outside the synchronized methods, and do
     * not touch queued tasks.
     */
    fun setOccupyState(state: OccupyState) {
        occupyState = state
    }

    fun setReleaseState(state: ReleaseState) {
        releaseState = state
    }
}

/*
 * Takes the microphone for a Minutes recording through the shared media lock, so a meeting or
 * another recorder holding it refuses the start.
 */
package mmmedia

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import medialock.IMediaResourceLock

object MediaOccupier {
    interface Callback {
        fun onSuccess()
        fun onError(error: MediaMutex.LockError)
    }

    private var lock: IMediaResourceLock? = null

    fun occupy(callback: Callback) {
        val lock = object : IMediaResourceLock {
            override fun onSuccess() = callback.onSuccess()
            override fun onError(error: MediaMutex.LockError) = callback.onError(error)
            override fun onReleased(fromScene: Scene, type: MediaType) {}
            override fun onInterrupted(byScene: Scene, type: MediaType, interruptMsg: String?) {}
        }
        this.lock = lock
        MediaMutex.getInstance().lock(Scene.Minutes_Record, false, lock)
    }

    fun release() {
        lock?.let { MediaMutex.getInstance().unlock(Scene.Minutes_Record, it) }
        lock = null
    }
}

/*
 * An in-process lock over the camera, microphone and speaker. A scene locks its media types;
 * a scene already holding one refuses a new lock (with the busy tip), unless the new lock is
 * forced, which interrupts the holder. Per-scene configs come from the tip provider's settings.
 */
package com.ss.android.lark.media

import medialock.IMediaResourceLock
import medialock.IMediaTipProvider

/**
 * One shared instance. Holders, configs and tipProvider are touched only under its monitor, and
 * the lock callbacks run after the monitor is released.
 */
class MediaMutex private constructor() {

    open class SceneMediaConfig(val scene: Scene?, val mediaTypes: List<MediaType>, val priority: Priority? = null)

    class LockError(val occupiedScene: Scene, val tip: String?)

    private class Holder(val scene: Scene, val lock: IMediaResourceLock, var priority: Priority?)

    private val holders = LinkedHashMap<MediaType, Holder>()
    private var configs: Map<Scene, SceneMediaConfig> = emptyMap()
    private var tipProvider: IMediaTipProvider? = null

    @Synchronized
    fun setTipProvider(provider: IMediaTipProvider?) {
        tipProvider = provider
        provider?.fetchSettings(object : IMediaTipProvider.OnFetchSettingsListener {
            override fun onSettingsFetched(configs: Map<Scene, SceneMediaConfig>) {
                // Inside the listener object, this refers to the listener, hence this@MediaMutex;
                // the map is replaced whole, never merged.
                synchronized(this@MediaMutex) { this@MediaMutex.configs = configs }
            }
        })
    }

    /**
     * No config, or an empty type list, means every type: such a scene locks Camera, Audio_Record
     * and Audio_Play.
     */
    private fun typesOf(scene: Scene): List<MediaType> =
        configs[scene]?.mediaTypes?.takeIf { it.isNotEmpty() } ?: MediaType.values().toList()

    fun lock(scene: Scene, allowInterrupt: Boolean, lock: IMediaResourceLock) = lock(scene, allowInterrupt, lock, false)

    fun lock(scene: Scene, allowInterrupt: Boolean, lock: IMediaResourceLock, isForced: Boolean) {
        val interrupted = ArrayList<Pair<Holder, MediaType>>()
        var error: LockError? = null
        synchronized(this) {
            val types = typesOf(scene)
            // These are the types held by a different scene; a type the same scene already holds
            // is not busy and is taken over. For example, if IM_Camera holds Camera and VC_MEETING
            // asks for all three, busy holds one pair: IM_Camera's holder with Camera.
            val busy = types.mapNotNull { t -> holders[t]?.takeIf { it.scene != scene }?.let { it to t } }
            if (busy.isNotEmpty() && !isForced) {
                val (holder, type) = busy.first()
                // All or nothing: on refusal no type changes hands. The error names the first busy
                // type's scene, and its tip comes only from an enabled provider, else it is null.
                error = LockError(holder.scene, tipProvider?.takeIf { it.isEnabled() }?.getOccupiedTip(type, holder.scene, null))
            } else {
                interrupted.addAll(busy)
                types.forEach { holders[it] = Holder(scene, lock, configs[scene]?.priority) }
            }
        }
        error?.let { lock.onError(it); return }
        // A holder that loses two types is told twice, once per type, before the new lock gets
        // onSuccess.
        interrupted.forEach { (h, t) -> h.lock.onInterrupted(scene, t, null) }
        lock.onSuccess()
    }

    fun unlock(scene: Scene, lock: IMediaResourceLock) {
        val released = ArrayList<MediaType>()
        synchronized(this) {
            val it = holders.entries.iterator()
            while (it.hasNext()) {
                val e = it.next()
                // Only entries with both this scene and this exact lock object are removed; the
                // same scene's entries under another lock stay.
                if (e.value.scene == scene && e.value.lock === lock) { released.add(e.key); it.remove() }
            }
        }
        released.forEach { lock.onReleased(scene, it) }
    }

    @Synchronized
    fun updatePriority(scene: Scene, type: MediaType, priority: Priority?, lock: IMediaResourceLock) {
        // Does nothing unless the type is held by this scene with this same lock.
        holders[type]?.takeIf { it.scene == scene && it.lock === lock }?.priority = priority
    }

    @Synchronized
    fun getHolderScene(type: MediaType): Scene? = holders[type]?.scene

    companion object {
        private val INSTANCE = MediaMutex()

        fun getInstance(): MediaMutex = INSTANCE
    }
}

/*
 * Records, counts and prunes user action tracks in a key-value database through KvOps, under the
 * storage name "UserTrack". Each public method gets a DbHandle from StorageBase and, when one
 * exists, wraps the work in a Supplier task passed to execute with a label and a flag. With no
 * handle, the call does nothing or returns null. Time windows are computed as the current time
 * minus a day count in milliseconds.
 */
package scene.track

import androidx.core.util.Supplier
import com.bytedance.lark.meego_rust_android.DbHandle
import com.bytedance.lark.meego_rust_android.DbScope
import com.bytedance.lark.meego_rust_android.KvOps
import com.ss.android.lark.meego.rustwrapper.usertrack.Action
import storage.StorageBase

internal class UserTrackStore(scope: DbScope) : StorageBase("UserTrack", scope) {
    companion object {
        private class DeleteTrackTask(
            private val dbHandle: DbHandle,
            private val beforeDayNum: Int
        ) : Supplier<Unit> {
            override fun get() {
                return run()
            }

            private fun run() {
                // The cutoff is now minus beforeDayNum days; for example, 7 gives now minus
                // 604,800,000 ms. The 24L literal keeps the product in Long, so large day counts
                // do not overflow Int.
                return KvOps.deleteUserTrack(
                    dbHandle,
                    System.currentTimeMillis() - beforeDayNum * 24L * 60 * 60 * 1000
                )
            }
        }

        private class AddTrackTask(
            private val dbHandle: DbHandle,
            private val larkScene: LarkScene,
            private val meegoScene: String,
            private val action: Action
        ) : Supplier<Unit> {
            override fun get() {
                return run()
            }

            private fun run() {
                // Stores the scene's numeric index and the action's ordinal rather than their
                // names, so reordering Action entries changes what the stored values mean.
                return KvOps.addUserTrack(
                    dbHandle,
                    larkScene.index,
                    meegoScene,
                    action.ordinal,
                    System.currentTimeMillis()
                )
            }
        }

        private class CountTrackTask(
            private val dbHandle: DbHandle,
            private val larkScene: LarkScene?,
            private val meegoScene: String?,
            private val action: Action,
            private val recentDayNum: Int
        ) : Supplier<Long?> {
            override fun get(): Long? {
                // A null larkScene or meegoScene is passed to countUserTrack as null, and the
                // window starts recentDayNum days before now, computed the same way as in
                // DeleteTrackTask.
                return KvOps.countUserTrack(
                    dbHandle,
                    larkScene?.index?.toLong(),
                    meegoScene,
                    action.ordinal,
                    System.currentTimeMillis() - recentDayNum * 24L * 60 * 60 * 1000
                )
            }
        }
    }

    fun addTrack(
        larkScene: LarkScene,
        meegoScene: String,
        action: Action
    ) {
        getHandle()?.let {
            execute("add", false, AddTrackTask(it, larkScene, meegoScene, action))
        }
    }

    fun countTrack(
        larkScene: LarkScene?,
        meegoScene: String?,
        action: Action,
        recentDayNum: Int
    ): Long? {
        // Returns null when no DbHandle is available; otherwise it returns whatever execute yields
        // for the count task.
        return getHandle()?.let {
            execute("count", false, CountTrackTask(it, larkScene, meegoScene, action, recentDayNum))
        }
    }

    fun deleteBefore(beforeDayNum: Int) {
        getHandle()?.let {
            // Of the three operations, only deletion passes true as execute's flag.
            execute("delete", true, DeleteTrackTask(it, beforeDayNum))
        }
    }
}

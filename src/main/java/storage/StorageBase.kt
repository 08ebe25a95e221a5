/*
 * Base of the stores kept in the native database: opens the database handle for the store's name
 * and scope, and runs labelled tasks on it, at once or on a background thread.
 */
package storage

import androidx.core.util.Consumer
import androidx.core.util.Supplier
import com.bytedance.lark.meego_rust_android.DbHandle
import com.bytedance.lark.meego_rust_android.DbScope
import com.bytedance.lark.meego_rust_android.KvOps
import com.larksuite.framework.thread.CoreThreadPool
import com.ss.android.lark.log.Log

abstract class StorageBase(private val storageName: String, private val scope: DbScope?) {

    /** Null without a scope or when the database cannot be opened. */
    fun getHandle(): DbHandle? = scope?.let {
        try {
            KvOps.open(storageName, it)
        } catch (e: Exception) {
            Log.e(storageName, "open db failed", e)
            null
        }
    }

    /**
     * Runs the task now and returns its result, or, when isAsync, on a background thread and
     * returns null. A non-null result is also passed to cb. A failing task is logged and gives null.
     */
    fun <T : Any> execute(label: String, isAsync: Boolean, task: Supplier<out T?>, cb: Consumer<T>? = null): T? {
        val run = {
            try {
                task.get()?.also { cb?.accept(it) }
            } catch (e: Exception) {
                Log.e(storageName, "$label failed", e)
                null
            }
        }
        if (isAsync) {
            CoreThreadPool.getDefault().cachedThreadPool.execute { run() }
            return null
        }
        return run()
    }
}

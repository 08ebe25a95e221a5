/*
 * Keeps the video engine's cache directory pointed at the current user's player cache folder.
 * refreshCacheDir resolves that path and creates it if needed. Only when the path differs from
 * lastPath does it cancel pending preloads and pass the new path to TTVideoEngine. Repeated calls
 * for the same user therefore cost only the lookup.
 */
package playerconfig

import com.larksuite.framework.utils.DirUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.vfs.VfsManager
import com.ss.ttvideoengine.TTVideoEngine
import com.suite.lark.platform.component.storage.file.dirs.PlayerCacheDir
import com.suite.lark.platform.component.storage.file.dirs.StorageDirs

/**
 * desc   : TTPlayer缓存目录管理
 */
object PlayerCacheDirectory {

    private const val TAG = "LarkPlayerCache"

    // 上次刷新的缓存路径表达符串
    private var lastPath = ""

    /**
     * 刷新视频播放器设置的DynamicCacheDir
     */
    @JvmStatic
    fun refreshCacheDir() {
        // 取新的路径信息
        val newPath = resolveCacheDir()
        Log.i(TAG, "lastPath:$lastPath, newPath:$newPath")

        // 上次路径为空，或与新路径不相同，刷新目录
        if (lastPath.isEmpty() || lastPath != newPath) {
            lastPath = newPath   // 目录路径
            applyCacheDir(newPath)   // 设置目录
        }
    }

    /**
     * 取最新的缓存目录
     */
    @JvmStatic
    fun resolveCacheDir(): String {
        // The path depends on the current user id, so switching users yields a new path and
        // triggers a reapply.
        val userId = VfsManager.getCurrentUserId(true)
        val newPath = StorageDirs.from(LarkContext.getApplication()).user(userId).dir(PlayerCacheDir()).getRealPath()
        DirUtils.ensureDir(newPath)
        return newPath
    }

    // 设置指定路径
    private fun applyCacheDir(path: String) {
        Log.i(TAG, "configDynamicDir start:$path")
        TTVideoEngine.cancelAllPreloadTasks()
        TTVideoEngine.setStringValue(0, path) // 设置动态缓存路径
        TTVideoEngine.setStringValueSync(2030, path) // 设置动态缓存路径
    }
}

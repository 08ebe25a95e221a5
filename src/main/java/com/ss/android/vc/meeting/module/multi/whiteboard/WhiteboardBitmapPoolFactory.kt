/*
 * Supplies whiteboard code with an optional Glide LruBitmapPool sized by Glide's
 * MemorySizeCalculator. Callers get null when the budget is too small and must work without a
 * pool.
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import android.content.Context
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bytedance.ee.util.ui.DisplayUtil
import core.AppLog

object WhiteboardBitmapPoolFactory {
    // Returns a pool only when it can hold at least one full-screen ARGB bitmap
    @JvmStatic
    fun createBitmapPool(context: Context): BitmapPool? {
        // Bytes for one full-screen ARGB_8888 bitmap at 4 bytes per pixel, e.g. 1080 × 2340 × 4 =
        // 10,108,800.
        val targetMemorySize: Int = DisplayUtil.getScreenWidth() * DisplayUtil.getScreenHeight() * 4
        // Asks for no array pool, no memory cache and one screen of bitmap pool. Glide can shrink
        // that below a screen under a tight memory budget, which makes the check below fail.
        val memorySizeCalculator = MemorySizeCalculator.Builder(context)
            .setArrayPoolSize(0).setMemoryCacheScreens(0f).setBitmapPoolScreens(1f).build()
        val targetBitmapPoolSize = memorySizeCalculator.bitmapPoolSize
        return if (targetBitmapPoolSize >= targetMemorySize) {
            AppLog.info("WhiteBoardBitmapPool", "enable bitmapPool. targetBitmapPoolSize: $targetBitmapPoolSize")
            LruBitmapPool(targetBitmapPoolSize.toLong())
        } else null
    }
}

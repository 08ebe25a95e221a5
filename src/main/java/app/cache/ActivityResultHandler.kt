/*
 * Declares a callback that lets a component claim an activity result by its request code.
 */
package app.cache

import android.content.Intent

interface ActivityResultHandler {
    // 使用的时候，仅监听自己关注的requestCode，确保不处理别人的，返回是否处理掉了
    // true: 处理
    // false: 没有处理
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}

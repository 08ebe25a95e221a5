/*
 * The user's text zoom setting; level 0 is the standard size, kept in SharedPreferences.
 */
package zoom

import com.ss.android.lark.utils.LarkContext

object ZoomSettings {
    class Zoom(private val level: Int) {
        fun getLevel(): Int = level
    }

    private const val PREFS = "zoom_settings"
    private const val KEY_LEVEL = "level"

    private fun prefs() = LarkContext.getApplication().getSharedPreferences(PREFS, 0)

    @JvmStatic
    fun getZoom(): Zoom = Zoom(prefs().getInt(KEY_LEVEL, 0))

    @JvmStatic
    fun setZoom(level: Int) {
        prefs().edit().putInt(KEY_LEVEL, level).apply()
    }
}

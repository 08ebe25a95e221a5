/*
 * Reads bridge params with defaults: "" for a missing string, false for a missing flag.
 */
package bridgeutils

import com.bytedance.ies.xbridge.XReadableMap

object ParamUtils {
    @JvmStatic
    fun getString(params: XReadableMap, key: String): String = if (params.hasKey(key)) params.getString(key) else ""

    @JvmStatic
    fun getBoolean(params: XReadableMap, key: String): Boolean = params.hasKey(key) && params.getBoolean(key)
}

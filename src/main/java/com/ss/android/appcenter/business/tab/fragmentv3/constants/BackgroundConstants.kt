/*
 * Reads a template's background ("background": {"light": {key, fsUnit, url}, "dark": {...}}); a
 * template without one has none, and a missing dark image falls back to the light one.
 */
package com.ss.android.appcenter.business.tab.fragmentv3.constants

import com.ss.android.appcenter.business.tab.fragmentv3.background.BackgroundInfoEntry
import com.ss.android.appcenter.engine.model.NodeParams
import org.json.JSONObject

object BackgroundConstants {
    @JvmStatic
    fun parseBackground(node: NodeParams?): BackgroundInfoEntry? {
        val background = node?.json?.optJSONObject("background") ?: return null
        val light = background.optJSONObject("light")?.let(::image) ?: return null
        return BackgroundInfoEntry(light, background.optJSONObject("dark")?.let(::image) ?: light)
    }

    private fun image(json: JSONObject) = BackgroundInfoEntry.Image(
        json.optString("key").ifEmpty { null }, json.optString("fsUnit").ifEmpty { null }, json.optString("url").ifEmpty { null })
}

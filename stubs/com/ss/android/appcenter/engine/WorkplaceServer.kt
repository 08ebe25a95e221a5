/*
 * Stands in for the workplace backend: the templates by id with their JSON, which one is the
 * tenant's current template (none means the legacy workplace), and the blocks of the legacy page.
 */
package com.ss.android.appcenter.engine

import blockinfo.BlockInfo
import org.json.JSONObject
import templateinfo.TemplateInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WorkplaceServer {
    private val templates = ConcurrentHashMap<String, Pair<TemplateInfo, JSONObject>>()

    @Volatile
    var currentTemplateId: String? = null

    @JvmField
    val legacyBlocks: MutableList<BlockInfo> = CopyOnWriteArrayList()

    @JvmStatic
    fun putTemplate(info: TemplateInfo, json: JSONObject = JSONObject()) {
        templates[info.id] = info to json
    }

    @JvmStatic
    fun getTemplate(id: String): TemplateInfo? = templates[id]?.first

    @JvmStatic
    fun getTemplateJson(id: String): JSONObject? = templates[id]?.second

    @JvmStatic
    fun getCurrentTemplate(): TemplateInfo? = currentTemplateId?.let { getTemplate(it) }
}

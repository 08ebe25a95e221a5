/*
 * The shared preset folders, one instance each, so folders can be compared by identity;
 * forNumber maps a preset number back to its folder, UNKNOWN for any other number.
 */
package com.ss.android.lark.feed.app.entity

object FeedFolderCompat {
    private val presets = FeedFolder.SystemPresetType.values().associateWith { FeedFolder(it.value.toLong(), it) }

    @JvmField val UNKNOWN: FeedFolder = presets.getValue(FeedFolder.SystemPresetType.UNKNOWN)
    @JvmField val INBOX: FeedFolder = presets.getValue(FeedFolder.SystemPresetType.INBOX)
    @JvmField val MESSAGE: FeedFolder = presets.getValue(FeedFolder.SystemPresetType.MESSAGE)

    @JvmStatic
    fun forNumber(number: Int): FeedFolder = presets.values.firstOrNull { it.systemPresetType.value == number } ?: UNKNOWN
}

/*
 * A feed folder (filter tab): its id, the system preset it stands for and its name.
 */
package com.ss.android.lark.feed.app.entity

class FeedFolder(val id: Long, val systemPresetType: SystemPresetType, val name: String = systemPresetType.name) {
    enum class SystemPresetType(val value: Int) {
        UNKNOWN(0), INBOX(1), MESSAGE(2), AT_ME(3), UNREAD(4), DONE(5), FLAG(6);
    }
}

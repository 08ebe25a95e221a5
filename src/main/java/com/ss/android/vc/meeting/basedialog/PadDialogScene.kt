/*
 * Which meeting dialog a pad dialog shows.
 */
package com.ss.android.vc.meeting.basedialog

enum class PadDialogScene {
    SecuritySetting
}

/*
 * The analytics name of each MyAI quick action kind.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import com.ss.android.vc.entity.ActionType
import com.ss.android.vc.entity.MyAIQuickActionConfig

object QuickActionNames {
    fun getName(config: MyAIQuickActionConfig): String = when (config.type) {
        ActionType.SUMMARIZE_MEETING -> "summary_meeting"
        ActionType.SUMMARIZE_PARTICIPANT -> "summary_speaker"
    }
}

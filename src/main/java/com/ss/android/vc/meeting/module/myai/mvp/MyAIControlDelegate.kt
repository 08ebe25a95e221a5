/*
 * Adapts MyAIControl to the MyAIDelegate interface by forwarding quick actions, chat visibility,
 * meeting identity and summary settings to the control. Executing a quick action builds and sends
 * it through the control's chat, then reports analytics. Quick-action updates are moved onto the
 * main thread before they reach the control.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.entity.ActionType
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MyAIQuickActionConfig
import com.ss.android.vc.statistics.event2.ActionEventTracker
import com.ss.android.vc.statistics.event2.EventTracker
import control.MeetingControl
import oz5.MyAIDelegate

class MyAIControlDelegate(
    private val control: MyAIControl,
): MyAIDelegate {

    override fun getQuickActions(): List<MyAIQuickActionConfig> {
        return control.getQuickActionConfigs()
    }

    override fun isChatVisible(): Boolean = control.isChatVisible()

    override fun executeQuickAction(actionConfig: MyAIQuickActionConfig, speaker: InMeetingData.Speaker?) {
        control.setChatVisible(true)
        // Nothing is sent when buildQuickAction returns null or no chat exists. The action is
        // still reported below in either case.
        control.buildQuickAction(actionConfig, speaker)?.let {
            control.myAiChat?.sendAction(it)
        }
        ActionEventTracker.reportAction(
            control.meetingService,
            control.initParams?.chatId,
            QuickActionNames.getName(actionConfig),
        )
        // The extra events fire only for the two summarize types, with the compact-layout flag
        // attached.
        if (actionConfig.type == ActionType.SUMMARIZE_MEETING) {
            EventTracker.EventTrackerHolder.get().reportEvent(
                control.meetingService?.videoChat,
                "summary_meeting",
                "vc_chat",
                control.isCompactLayout()
            )
        } else if (actionConfig.type == ActionType.SUMMARIZE_PARTICIPANT) {
            EventTracker.EventTrackerHolder.get().reportEvent(
                control.meetingService?.videoChat,
                "summary_speaker",
                "vc_chat",
                control.isCompactLayout()
            )
        }
    }

    override fun updateQuickActions(configs: List<MyAIQuickActionConfig>) {
        // Posted to the main thread, so callers may invoke this from any thread.
        ThreadUtils2.runOnMainThread(UpdateQuickActionsTask(configs, control))
    }

    override val meetingId: String
        get() = control.meetingService.meetingId
    /**
     * Null when either the meeting service or its meeting model is missing.
     */
    override val meetingControl: MeetingControl?
        get() = control.meetingService?.meetingModel?.meetingControl

    override fun isSummaryEnabled(): Boolean = control.isSummaryEnabled()
}

/*
 * Hands a new list of quick actions to the MyAI control when run (posted to the main thread).
 */
package com.ss.android.vc.meeting.module.myai.mvp

import com.ss.android.vc.entity.MyAIQuickActionConfig

class UpdateQuickActionsTask(
    private val configs: List<MyAIQuickActionConfig>,
    private val control: MyAIControl
) : Runnable {
    override fun run() {
        control.updateQuickActions(configs)
    }
}

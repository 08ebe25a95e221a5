/*
 * One MyAI quick action offered in the meeting: its id and kind.
 */
package com.ss.android.vc.entity

data class MyAIQuickActionConfig(val id: String, val type: ActionType)

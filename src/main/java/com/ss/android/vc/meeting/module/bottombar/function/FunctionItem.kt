/*
 * One item of the bottom bar: its function type and whether it shows.
 */
package com.ss.android.vc.meeting.module.bottombar.function

class FunctionItem(val functionType: FunctionType, var isVisible: Boolean = true) {
    enum class FunctionType { MIC, CAMERA, MORE, PARTICIPANTS, CHAT, SHARE, REACTION, EFFECTS, LEAVE, CompanyInfo }
}

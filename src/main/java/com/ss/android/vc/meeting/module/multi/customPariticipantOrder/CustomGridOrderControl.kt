/*
 * The custom participant order of the grid: where an order change came from.
 */
package com.ss.android.vc.meeting.module.multi.customPariticipantOrder

interface CustomGridOrderControl {
    enum class CustomOrderFromType { LOCAL, HOST_SYNC, SERVER }
}

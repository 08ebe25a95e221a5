/*
 * The participants the grid lays out, in grid order.
 */
package com.ss.android.vc.meeting.module.multi.presenter

import com.ss.android.vc.entity.Participant

class MeetingGridModel(val participants: List<Participant>)

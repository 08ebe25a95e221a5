/*
 * One page of the grid: its id, its index and the participants on it.
 */
package com.ss.android.vc.meeting.module.multi.presenter

import com.ss.android.vc.entity.Participant

class GridPageModel(val pageId: String, val index: Int, val participants: List<Participant>)

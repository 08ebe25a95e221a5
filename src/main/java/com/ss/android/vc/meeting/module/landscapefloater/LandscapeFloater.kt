/*
 * The panel that floats over a shared document in landscape, tied to its meeting, the bottom bar
 * it sits by and the root view it is laid in.
 */
package com.ss.android.vc.meeting.module.landscapefloater

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.bottombar.BottomBar
import meeting.MeetingSession

class LandscapeFloater(val meeting: MeetingSession?, val bottomBar: BottomBar?, val rootView: ViewGroup)

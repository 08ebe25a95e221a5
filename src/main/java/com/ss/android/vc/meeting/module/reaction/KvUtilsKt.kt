/*
 * The webinar live screen's reaction view control, as the reaction control binds and unbinds it.
 */
package com.ss.android.vc.meeting.module.reaction

import android.view.View

class KvUtilsKt(val reactionView: View?)

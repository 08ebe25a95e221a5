/*
 * Lists the meeting-level queries and registrations that reaction code needs from outside its
 * module. ReactionRouter answers them from the root control, and ReactionPresenter passes them
 * through to its router.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.ui.inmeeting.immersed.ImmersedScrollListener
import modulelistener.ModuleListener

interface ReactionRouterContract {
    fun isInShareMode(): Boolean?
    fun isBottomBarVisible(): Boolean
    fun isCameraOn(): Boolean?
    fun refreshBottomBar()
    fun getChatMemoryText(): String?
    fun isWebinar(): Boolean?
    fun addImmersedController(controller: ImmersedScrollListener)
    fun addPageListener(listener: ModuleListener.PageListener)
    fun removePageListener(listener: ModuleListener.PageListener)
}

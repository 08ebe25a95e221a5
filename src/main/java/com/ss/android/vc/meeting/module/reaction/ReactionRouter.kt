/*
 * Answers ReactionRouterContract by calling into the root control's sub-controls, namely settings,
 * bottom bar, stream, chat, immersed and page listener manager. Each method makes one call. Only
 * the bottom bar and immersed lookups are null-guarded, so the other calls expect those controls
 * to be present.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.ui.inmeeting.immersed.ImmersedScrollListener
import modulelistener.ModuleListener

class ReactionRouter constructor(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl), ReactionRouterContract {

    override fun isInShareMode(): Boolean? {
        return rootControl.getSettingControl().isInShareMode();
    }

    override fun isBottomBarVisible(): Boolean {
        // Returns false when there is no bottom bar control, as well as when it is hidden.
        return rootControl.getBottomBarControl()?.isShowing() ?: false;
    }

    override fun isCameraOn(): Boolean? {
        return rootControl.getStreamControl().isCameraOn()
    }

    override fun refreshBottomBar() {
        rootControl.getBottomBarControl().refresh();
    }

    /**
     * Returns the chat control's targetLanguage as the chat memory text.
     */
    override fun getChatMemoryText() = rootControl.getChatControl().targetLanguage;

    override fun isWebinar(): Boolean?{
        return rootControl.getSettingControl().isWebinar();
    }

    override fun addImmersedController(controller: ImmersedScrollListener) {
        // Nothing is registered when the root control has no immersed control.
        rootControl.getImmersedControl()?.addController(controller);
    }

    override fun addPageListener(listener: ModuleListener.PageListener) {
        // Registration goes to the shared page listener manager, so the same listener must be
        // removed there with removePageListener.
        rootControl.getPageListenerManager().addPageListener(listener);
    }

    override fun removePageListener(listener: ModuleListener.PageListener) {
        rootControl.getPageListenerManager().removePageListener(listener);
    }
}

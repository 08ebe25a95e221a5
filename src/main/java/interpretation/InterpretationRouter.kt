/*
 * Gives the interpretation presenter narrow access to other meeting modules. Each method looks up
 * one control from rootControl, or one view control from rootViewControl, and then reads a flag or
 * forwards a call. The router holds no state, so results reflect the modules at the moment of the
 * call. Getters that reach a control through a safe call fall back to false or null. Calls on
 * controls fetched without a safe call need that control to exist.
 */
package interpretation

import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VCBreakoutRoomInfo
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView2
import com.ss.android.vc.meeting.module.floating.toolbar.position.FloatingToolbarWidgetType
import com.ss.android.vc.meeting.module.follow.FollowViewDependency
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType

class InterpretationRouter(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) :
    BaseMvpRouter(rootControl, rootViewControl) {

    fun getBreakoutRoomInfo(): VCBreakoutRoomInfo? = rootControl.getBreakoutRoomControl().getBreakoutRoomInfo()

    /**
     * False when no sketch control is available.
     */
    fun isSketchOn(): Boolean = rootControl.getSketchControl()?.isSketchOn() ?: false

    /**
     * Reports whether follow is enabled; a missing follow control gives false.
     */
    fun isLocalInterpretationEnabled(): Boolean = rootControl?.getFollowControl()?.isFollowEnabled() ?: false

    fun updateToolbarWidgetSize(widgetType: FloatingToolbarWidgetType, bottomMargin: Int, height: Int) {
        rootControl.getFloatingToolbarControl().updateWidgetSize(widgetType, bottomMargin, height)
    }

    fun setToolbarWidgetVisible(widgetType: FloatingToolbarWidgetType, shown: Boolean) {
        rootControl.getFloatingToolbarControl().setWidgetShown(widgetType, shown)
    }

    fun getWhiteboardInfo(): WhiteboardInfo? = rootControl.getWhiteboardControl()?.getWhiteboardInfo()

    fun refreshBottomBar() { rootControl.getBottomBarControl()?.refreshBottomBar() }

    fun setInterpreterLanguage(languageType: LanguageType?) {
        rootControl.getInterpretationControl().setInterpreterLanguage(languageType)
    }

    fun refreshBottomControls() {
        // Calls onShareStart on the BottomBarView2 view control; nothing happens if that view
        // control is not registered.
        rootViewControl.findViewControl(BottomBarView2::class.java)?.onShareStart()
    }

    fun updateTopSpace(originTopSpace: Int, minTopSpace: Int) {
        rootControl.getFloatingToolbarControl().updateTopSpace(originTopSpace, minTopSpace)
    }

    /**
     * Posts the menu refresh through ThreadUtils2 with a 30 ms delay instead of running it
     * immediately. Every request schedules its own refresh, and each refresh reads the menu state
     * when it runs, not when it was requested.
     */
    fun scheduleRefresh() {
        ThreadUtils2.postDelayed(Runnable {
            rootControl.getInterpretationMenuControl().refreshMenu()
        }, 30L)
    }

    /**
     * Same check as isBreakoutRoomOpen: true while a breakout room switch is in progress, and
     * false when there is no breakout room control.
     */
    fun isBreakoutRoomActive(): Boolean = rootControl.getBreakoutRoomControl()?.isRoomSwitching() ?: false

    fun setImmersedViewVisible(visible: Boolean) {
        rootControl.getImmersedControl()?.setToolbarVisible(visible)
    }

    fun isFeatureEnabled(): Boolean = rootControl.getFeatureControl()?.isFeatureEnabled() ?: false

    /**
     * Reports whether the follow share has started. The presenter compares this with true, so null
     * counts as off.
     */
    fun getInterpretationEnabled(): Boolean? = rootControl.getFollowControl().isShareStarted()

    fun isBreakoutRoomEnabled(): Boolean = rootControl.getBreakoutRoomControl().isBreakoutRoomOn()

    /**
     * Nullable result; the presenter's isInterpreting counts only an explicit true.
     */
    fun getAutoSwitchStatus(): Boolean? = rootControl.getBottomBarControl().getAutoSwitchStatus()

    fun setInterpretationToolbarShown(shown: Boolean) {
        rootControl.getFloatingToolbarControl().setWidgetShown(FloatingToolbarWidgetType.Interpretation, shown)
    }

    fun updateStatusPanel() { rootControl.getStatusPanelControl().updateItem(StatusPanelItemType.Interpretation) }

    fun getShareSubType(): FollowInfo.ShareSubType? = rootControl.getFollowControl()?.getFollowInfo()?.shareSubType

    fun refreshInterpretationPanel() { rootControl.getInterpretationMenuControl().refreshPanel() }

    /**
     * Returns the floating toolbar's bottom margin for the widget; the presenter's
     * getToolbarBottomMargin passes it through unchanged.
     */
    fun getToolbarWidgetHeight(widgetType: FloatingToolbarWidgetType): Int =
        rootControl.getFloatingToolbarControl().getWidgetBottomMargin(widgetType)

    fun notifySelfRoleUpdate(lastSelf: Participant?, currentSelf: Participant?) {
        // Forwards the previous and the current self participant, either of which may be null, to
        // the follow view dependency if one is registered.
        rootViewControl.findViewControl(FollowViewDependency::class.java)?.onSelfInterpretationRoleUpdate(lastSelf, currentSelf)
    }

    fun getHostUser(): ByteviewUser? = rootControl.getHostControl()?.getHostUser()

    fun isBreakoutRoomOpen(): Boolean = rootControl.getBreakoutRoomControl()?.isRoomSwitching() ?: false

    /**
     * Nullable status; the presenter's interpretationStatus maps null to false.
     */
    fun getInterpretationStatus(): Boolean? = rootControl.getInterpretationStatusControl().getInterpretationStatus()

    /**
     * Reports follow mode from the follow control; the presenter counts this as one of the
     * conditions for interpretation being enabled.
     */
    fun isLocalSessionReady(): Boolean = rootControl.getFollowControl().isFollowMode()

    fun hideInterpretationPanel() { rootControl.getInterpretationPanelControl().hidePanel() }
}

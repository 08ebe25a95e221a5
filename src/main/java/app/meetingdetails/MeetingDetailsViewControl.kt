/*
 * Answers top-bar questions for the details screen from the root control's stream state. When a
 * webinar is live, it uses the webinar top bar and supplies a background drawable, a mask drawable
 * and the float colour. Otherwise it uses the regular top bar and returns null for every styling
 * value. Floating windows go to the floating window control, which gives null when it is missing.
 */
package app.meetingdetails

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.lark.saxdz51.R
import com.ss.android.vc.common.utils.DisplayUtils
import com.ss.android.vc.meeting.module.MeetingRootControl
import com.ss.android.vc.meeting.module.VcRootViewControl
import com.ss.android.vc.meeting.module.mvp.BaseMvpRouter
import drawables.BackgroundDrawables

class MeetingDetailsViewControl(rootControl: MeetingRootControl, rootViewControl: VcRootViewControl) : BaseMvpRouter(rootControl, rootViewControl), TopBarDelegate {

    override fun contentView(): View? {
        // A null stream control counts as not live, so the regular bar's title view is returned.
        // Either bar may itself be null, giving null.
        return if (rootControl.streamControl?.isWebinarLive() == true) {
            rootControl.webinarLiveTopBar?.titleView
        } else rootControl.topBar?.titleView
    }

    override fun showFloatingWindow(activity: Activity, delayTime: Long): Boolean? {
        return rootControl.floatingWindowControl?.showFloatingWindow(activity, delayTime)
    }

    override fun background(): Drawable? {
        return if (rootControl.streamControl?.isWebinarLive() == true) {
            BackgroundDrawables.create()
        } else null
    }

    override fun mask(): Drawable? {
        return if (rootControl.streamControl?.isWebinarLive() == true) {
            DisplayUtils.getDrawable(R.color.vctoken_meeting_fill_mask)
        } else null
    }

    override fun hideTopBar() {
        if (rootControl.streamControl?.isWebinarLive() == true) {
            rootControl.webinarLiveTopBar?.hideTopBar()
        } else {
            rootControl.topBar?.hideTopBar()
        }
    }

    /**
     * Reports live streaming, not the webinar-live state that the other methods check. It returns
     * false, never null, when the stream control is missing.
     */
    override fun isTopBarVisible(): Boolean? {
        return rootControl.streamControl?.isLiveStreaming == true
    }

    /**
     * Returns the colour resource id, while maskColor resolves the same resource to an actual
     * colour value.
     */
    override fun backgroundColor(): Int? {
        return if (rootControl.streamControl?.isWebinarLive() == true) {
            R.color.bg_float
        } else null
    }

    /**
     * A missing stream control, or a null isWebinar, counts as false.
     */
    override fun isWebinar(): Boolean {
        return rootControl.streamControl?.isWebinar ?: false
    }

    override fun maskColor(): Int? {
        return if (rootControl.streamControl?.isWebinarLive() == true) {
            DisplayUtils.getColor(R.color.bg_float)
        } else null
    }
}

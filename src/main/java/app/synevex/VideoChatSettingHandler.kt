/*
 * Applies a pushed video chat setting on the UI thread to the current meeting's general settings,
 * video settings and reaction controls, in that order. Each missing control is skipped, and having
 * no current meeting makes the push a no-op.
 */
package app.synevex

import com.ss.android.vc.common.utils.ThreadUtils
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.push.base.PushHandler
import meeting.MeetingSession

class VideoChatSettingHandler : PushHandler<VideoChatSetting> {

    override fun onPushData(data: VideoChatSetting) {
        ThreadUtils.runOnUiThread {
            val session = MeetingManager.getInstance().currentMeeting as? MeetingSession
            session?.modules?.settingControl?.applyVideoChatSetting(data)
            session?.modules?.videoSettingControl?.applyVideoChatSetting(data)
            session?.modules?.reactionControl?.applySetting(data)
        }
    }
}

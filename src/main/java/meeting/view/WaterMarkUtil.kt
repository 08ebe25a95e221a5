/*
 * Decides whether the meeting's partial watermark should show and applies that to a layout.
 * isWatermarkOpen finds what is being shared: a followed document, a screen share, or another
 * person's whiteboard. It uses the owner's watermark flag only when that owner's tenant differs
 * from ours. Its three-state result goes to updatePartialWatermark, which attaches or detaches the
 * watermark on a FrameLayout. Both methods do nothing when there is no lark service or the global
 * watermark is in force.
 */
package meeting.view

import android.text.TextUtils
import android.widget.FrameLayout
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.entity.follow.FollowInfo
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import com.ss.android.vc.meeting.model.MeetingStatusUtil
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade
import com.ss.android.vc.meeting.utils.ParticipantUtil
import vcdependency.VcDependency

object WaterMarkUtil {

    private var TAG = "VcWaterMarkUtil"


    /**
     * 是否展示水印， true:展示, false:不展示, null:不需要处理
     */
    fun isWatermarkOpen(meetingService: MeetingFacade?): Boolean? {
        var watermarkOpen: Boolean
        val vcLarkService = VcDependency.getLarkService()
        // null tells the caller to leave the watermark as it is, because there is no service or
        // the global watermark already covers the screen.
        if (vcLarkService == null || VcDependency.getLarkService().isGlobalWaterMark()) { //当水印不可用，或者是全局水印，不需要做处理
            return null
        }
        // Starts as false, so anything missing below (no follow info, no share data, same tenant,
        // no extra info) yields false rather than null.
        watermarkOpen = false
        // The branches are checked in order: following beats screen sharing, and screen sharing
        // beats whiteboard sharing.
        if (MeetingStatusUtil.isFollowing(meetingService)) {
            val followView = meetingService?.session?.getRootControl()?.getFollowView()
            val info: FollowInfo? = followView?.getFollowInfo()
            if (info != null) {
                // TextUtils.equals counts two nulls as equal. So when both tenant ids are null,
                // the doc counts as same-tenant and the result stays false.
                if (!TextUtils.equals(VcDependency.getTenantId(), info.extraInfo?.getDocTenantId())) { //不同租户需要判断水印开关
                    val extraInfo = info.extraInfo
                    if (extraInfo != null) {
                        watermarkOpen = extraInfo.isDocTenantWatermarkOpen
                    }
                }
            }
        } else if (MeetingStatusUtil.isScreenSharing(meetingService)) {
            val meetingInfoHolder = meetingService?.meetingModel
            val meetingDataHolder = meetingInfoHolder?.getDataHolder()
            var inMeetingInfo: VideoChatInMeetingInfo? = null
            if (meetingDataHolder != null) {
                inMeetingInfo = meetingDataHolder.getInMeetingInfo()
            }
            val screenShareInfo = inMeetingInfo?.getScreenSharedData()
            if (screenShareInfo != null) {
                // Finds the sharer by id, device id and type to learn its tenant. If no
                // participant is found, the sharer's tenant reads as null, which differs from a
                // non-null own tenant, so the sharer's flag is used.
                val participant: Participant? = ParticipantUtil.findParticipant(meetingService?.session, ByteviewUser(screenShareInfo.getParticipantId(), screenShareInfo.getParticipantDeviceId(), screenShareInfo.getParticipantType()))
                if (!TextUtils.equals(participant?.getTenantId(), VcDependency.getTenantId())) { //不同租户需要判断水印开关
                    val extra = screenShareInfo.getExtraInfo()
                    if (extra != null) {
                        watermarkOpen = extra.isSharerWatermarkOpen()
                    }
                }
            }
        } else if (MeetingStatusUtil.isWhiteboardSharing(meetingService) && !MeetingStatusUtil.isSelfWhiteboardSharing(meetingService) && meetingService != null) {
            // The condition above excludes our own whiteboard share, so this branch only reads
            // another sharer's setting.
            val rootControl = meetingService.session?.getRootControl()
            val whiteboardContract = rootControl?.getWhiteboardContract()
            val info: WhiteboardInfo? = whiteboardContract?.getWhiteboardInfo()
            if (info != null) {
                val participant: Participant? = ParticipantUtil.findParticipant(meetingService.session, info.getSharer())
                if (!TextUtils.equals(participant?.getTenantId(), VcDependency.getTenantId())) { //不同租户需要判断水印开关
                    val extra = info.extraInfo
                    if (extra != null) {
                        watermarkOpen = extra.isSharerWatermarkOpen
                    }
                }
            }
        }
        return watermarkOpen
    }

    /**
     * 刷新会中局部水印
     */
    fun updatePartialWatermark(show: Boolean?, frameLayout: FrameLayout?) {
        val vcLarkService = VcDependency.getLarkService()
        if (vcLarkService == null || VcDependency.getLarkService().isGlobalWaterMark()) {
            return
        }
        if (frameLayout == null) {
            return
        }
        // A null result from isWatermarkOpen ends here and leaves the layout untouched.
        if (show == null) {
            return
        }
        // For example, a screen share from another tenant with the sharer's watermark on gives
        // true, so the watermark is attached to frameLayout. false detaches it.
        if (show) {
            VcDependency.getLarkService().attachPartialWatermark(frameLayout)
        } else {
            VcDependency.getLarkService().detachPartialWatermark(frameLayout)
        }
    }
}

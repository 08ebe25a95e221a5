/*
 * Model contract for meeting info: getters for secondary info, live-stream flag, meeting id and
 * video chat, a listener for loaded data, and two-element verification.
 */
package meetinginfo;

import callback.ResultCallback;

import com.larksuite.framework.mvp.IModel;
import com.ss.android.vc.entity.VideoChat;

import msginfo.MsgWithUrlInfo;

public interface MeetingInfoModel extends IModel {

    interface ModelListener {
        void onDataReady(MsgWithUrlInfo data);
    }

    MsgWithUrlInfo getSecondaryInfo();
    boolean isLiveStream();
    String getMeetingId();
    VideoChat getVideoChat();

    void verifyTwoElements(String etk, String iat, ResultCallback callback);
}

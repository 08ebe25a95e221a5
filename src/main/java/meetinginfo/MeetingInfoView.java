/*
 * View contract for meeting info: the view receives loaded data via onDataReady and reaches model
 * data and verification only through its ViewDelegate.
 */
package meetinginfo;

import callback.ResultCallback;

import com.larksuite.framework.mvp.IView;
import com.ss.android.vc.entity.VideoChat;

import msginfo.MsgWithUrlInfo;

public interface MeetingInfoView extends IView<MeetingInfoView.ViewDelegate>{
    interface ViewDelegate extends IView.IViewDelegate {
        MsgWithUrlInfo getSecondaryInfo();
        boolean isLiveStream();
        String getMeetingId();
        VideoChat getVideoChat();

        void verifyTwoElements(String etk, String iat, ResultCallback callback);
    }

    void onDataReady(MsgWithUrlInfo data);
}

/*
 * Wires the meeting-info model and view together: view calls go to the model through
 * PresenterViewDelegate, and the model's data-ready events go to the view through
 * PresenterModelListener.
 */
package meetinginfo;

import callback.ResultCallback;

import com.larksuite.framework.mvp.BasePresenter;
import com.ss.android.vc.entity.VideoChat;

import msginfo.MsgWithUrlInfo;

public class MeetingInfoPresenter extends BasePresenter<MeetingInfoModel, MeetingInfoView, MeetingInfoView.ViewDelegate> {


    /**
     * Takes MeetingInfoModelImpl because setListener exists only on the implementation, not on the
     * MeetingInfoModel interface.
     */
    public MeetingInfoPresenter(MeetingInfoModelImpl model, MeetingInfoViewImpl view) {
        super(model, view);
        view.setViewDelegate(new PresenterViewDelegate());
        model.setListener(new PresenterModelListener());
    }

    @Override
    protected MeetingInfoView.ViewDelegate createViewDelegate() {
        return new PresenterViewDelegate();
    }

    /**
     * Each method forwards straight to the current model, so values are read live and never
     * cached.
     */
    public class PresenterViewDelegate implements MeetingInfoView.ViewDelegate {
        @Override
        public MsgWithUrlInfo getSecondaryInfo() {
            return getModel().getSecondaryInfo();
        }

        @Override
        public boolean isLiveStream() {
            return getModel().isLiveStream();
        }

        @Override
        public String getMeetingId() {
            return getModel().getMeetingId();
        }

        @Override
        public VideoChat getVideoChat() {
            return getModel().getVideoChat();
        }

        @Override
        public void verifyTwoElements(String etk, String token, ResultCallback callback) {
            getModel().verifyTwoElements(etk, token, callback);
        }
    }

    public class PresenterModelListener implements MeetingInfoModel.ModelListener {
        @Override
        public void onDataReady(MsgWithUrlInfo data) {
            // Data is dropped if getView() returns null at delivery time.
            if (getView() != null) {
                getView().onDataReady(data);
            }
        }
    }
}

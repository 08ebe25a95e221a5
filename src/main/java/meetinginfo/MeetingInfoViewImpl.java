/*
 * The meeting-info view: a text view that shows the message of the info the model delivers.
 */
package meetinginfo;

import android.widget.TextView;

import msginfo.MsgWithUrlInfo;

public class MeetingInfoViewImpl implements MeetingInfoView {
    private final TextView textView;
    private ViewDelegate viewDelegate;

    public MeetingInfoViewImpl(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
        viewDelegate = null;
    }

    @Override
    public void setViewDelegate(ViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public void onDataReady(MsgWithUrlInfo data) {
        textView.setText(data.getMessage());
    }
}

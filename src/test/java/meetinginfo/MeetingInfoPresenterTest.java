/*
 * This test checks that MeetingInfoPresenter.create reads the topic from the joined session's
 * meeting info model and writes it into the TextView wrapped by MeetingInfoViewImpl. The topic is
 * set on the session before the presenter is built, so create already finds it.
 */
package meetinginfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ss.android.vc.MeetingFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meeting.MeetingSession;

@RunWith(RobolectricTestRunner.class)
public class MeetingInfoPresenterTest {
    @Test
    public void createdPresenterShowsTheCurrentMeetingsInfo() {
        MeetingSession session = MeetingFixture.join();
        session.getInfoHolder().getModel().getMeetingInfoModel().setTopic("Weekly sync");
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        MeetingInfoPresenter presenter = new MeetingInfoPresenter(new MeetingInfoModelImpl("m1", false), new MeetingInfoViewImpl(text));

        presenter.create();

        assertEquals("Weekly sync", text.getText().toString());
    }
}

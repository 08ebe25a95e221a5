/*
 * Drives the mail notification settings screen as a user reaches it from the main entries, with
 * the mail account backend, the passport user and the settings backend seeded first. Rows are
 * looked up by option title and clicked. They are then checked for both their checked state and
 * the values written to the settings backend. The tests share static backends, so each test relies
 * on the teardown to log out and reset stored settings before the next one runs.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bytedance.lark.pb.email.client.v1.Setting;
import com.ss.android.lark.mail.impl.entity.NotificationOption;
import com.ss.android.lark.mail.impl.settings.subsetting.notification.MailNotificationSettingActivity;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.passportc.entity.UserSession;
import com.ss.android.lark.sdk.SettingsBackend;
import com.ss.android.lark.utils.ApiUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountApi;
import account.AccountApiImpl;
import mailapi.MailAccountBackend;
import passportuser.PassportUser;

@RunWith(RobolectricTestRunner.class)
public class MailNotificationSettingTest {
    @After
    public void tearDown() {
        ((AccountApiImpl) ApiUtils.getApi(AccountApi.class)).logout();
        SettingsBackend.reset();
    }

    private MailNotificationSettingActivity open() {
        Intent next = MainEntries.tap("Mail notifications");
        MailNotificationSettingActivity screen = Robolectric.buildActivity(MailNotificationSettingActivity.class, next).setup().get();
        // Lets the work the activity posted during setup run, so the rows reflect the seeded
        // settings before any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static NotificationOption option(MailNotificationSettingActivity screen, String title) {
        for (NotificationOption o : screen.getOptions()) {
            if (o.getTitle().equals(title)) return o;
        }
        // Failing with the title makes a renamed or missing option show up directly in the test
        // output.
        throw new AssertionError(title);
    }

    @Test
    public void showsTheAccountsChannelAndSavesAScope() {
        MailAccountBackend.INSTANCE.setAccounts("u1", Collections.singletonList("u1@x.com"));
        Passport.getInstance().switchTo(new PassportUser(new User("u1", null, null), new UserSession("u1", "s-u1")));
        // Seeds the channel under the same u1-0 suffix the scope is later saved under, so the
        // screen starts with the system channel selected.
        SettingsBackend.put("mail.channel.u1-0", MailNotificationSettingActivity.CHANNEL_SYSTEM);
        MailNotificationSettingActivity screen = open();
        assertTrue(screen.getRows().get(option(screen, "Notify by system mail app")).isChecked());
        assertFalse(screen.getRows().get(option(screen, "Notify in Lark")).isChecked());

        screen.getRows().get(option(screen, "Priority mails only")).performClick();
        // The click's save runs as posted work, so the looper must be drained before the stored
        // scope is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Setting.NotificationScope.PRIORITY, SettingsBackend.get("mail.scope.u1-0", null));
        assertTrue(screen.getRows().get(option(screen, "Priority mails only")).isChecked());
    }

    @Test
    public void withoutAMailAccountNothingIsShownOrSaved() {
        Passport.getInstance().switchTo(new PassportUser(new User("nomail", null, null), new UserSession("nomail", "s-nomail")));
        MailNotificationSettingActivity screen = open();
        // With no mail account, these clicks neither persist anything nor change the rows' checked
        // state.
        screen.getRows().get(option(screen, "All mails")).performClick();
        screen.getRows().get(option(screen, "Notify in Lark")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsBackend.settings.isEmpty());
        assertFalse(screen.getRows().get(option(screen, "All mails")).isChecked());
        assertFalse(screen.getRows().get(option(screen, "Notify in Lark")).isChecked());
    }
}

/*
 * Exercises the user-setting facade against the account API and the settings backend, both static
 * and shared across tests. Logging in loads the time format and zen state stored for the user, and
 * logging out brings back the defaults. A logout issued when already logged out leaves settings
 * preloaded in between untouched. Time zone updates report success through their callback and keep
 * the old value when the backend is offline. Notification and badge changes reach only listeners
 * still registered, and teardown resets the backend so stored values and offline state do not
 * leak.
 */
package app.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.lark.sdk.SettingsBackend;
import com.ss.android.lark.usersetting.service.timeformat.TimeFormatSetting;
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting;
import com.ss.android.lark.utils.ApiUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountApi;
import account.AccountApiImpl;
import badge.BadgeStyleListener;
import com.ss.android.lark.usersetting.entity.BadgeStyle;
import kotlin.Unit;
import notification.NotificationListener;

@RunWith(RobolectricTestRunner.class)
public class UserSettingFacadeTest {
    /**
     * Cast to the implementation because login and logout are called on it directly.
     */
    private final AccountApiImpl account = (AccountApiImpl) ApiUtils.getApi(AccountApi.class);

    @After
    public void tearDown() {
        account.logout();
        SettingsBackend.reset();
    }

    @Test
    public void loginSyncsTheSettingsAndLogoutClearsThem() {
        SettingsBackend.put("time.format", new TimeFormatSetting(false));
        // Zen mode runs for user 7 until a minute from now, so after login user 7 is in zen mode
        // and user 8 is not.
        SettingsBackend.put("zen.until", Collections.singletonMap(7L, System.currentTimeMillis() + 60_000));
        UserSettingService service = UserSettingFacade.getInstance();

        account.login("7");
        assertFalse(service.getTimeFormatSetting().is24Hour());
        assertTrue(service.isCurrentUserInZenMode());
        assertFalse(service.isInZenMode(8L));

        account.logout();
        assertTrue(service.getTimeFormatSetting().is24Hour());
        assertFalse(service.isCurrentUserInZenMode());
    }

    @Test
    public void failedLogoutKeepsTheSyncedSettings() {
        SettingsBackend.put("time.format", new TimeFormatSetting(false));
        account.login("7");
        account.logout();
        SettingsBackend.put("time.format", new TimeFormatSetting(false));
        UserSettingFacade.getInstance().preloadUserSetting();
        // This logout follows an earlier one with no login in between, and the preloaded
        // non-24-hour format survives it.
        account.logout();
        assertFalse(UserSettingFacade.getInstance().getTimeFormatSetting().is24Hour());
    }

    @Test
    public void timeZoneUpdateReportsItsOutcome() {
        List<Boolean> results = new ArrayList<>();
        UserSettingService service = UserSettingFacade.getInstance();
        service.updateTimeZoneSetting(new ExposureTimeZoneSetting("Asia/Tokyo", false), ok -> { results.add(ok); return Unit.INSTANCE; });
        assertEquals("Asia/Tokyo", service.getTimeZoneSetting().getTimeZoneId());
        SettingsBackend.setOffline(true);
        service.updateTimeZoneSetting(new ExposureTimeZoneSetting("UTC", true), ok -> { results.add(ok); return Unit.INSTANCE; });
        // The first update succeeded and the offline one failed, and the failed one left
        // Asia/Tokyo in place.
        assertEquals("[true, false]", results.toString());
        assertEquals("Asia/Tokyo", service.getTimeZoneSetting().getTimeZoneId());
    }

    @Test
    public void notificationAndBadgeChangesReachTheirListeners() {
        UserSettingService service = UserSettingFacade.getInstance();
        List<Object> heard = new ArrayList<>();
        NotificationListener notifications = heard::add;
        BadgeStyleListener styles = heard::add;
        service.addNotificationListener(notifications);
        service.addBadgeStyleListener(styles);
        service.updateNotificationEnabled(false, null);
        service.updateBadgeStyle(BadgeStyle.DOT, null);
        service.removeBadgeStyleListener(styles);
        service.updateBadgeStyle(BadgeStyle.NUMBER, null);
        service.removeNotificationListener(notifications);
        // NUMBER was never heard because the badge listener was removed before that update, though
        // the style itself was still applied.
        assertEquals("[false, DOT]", heard.toString());
        assertEquals(BadgeStyle.NUMBER, service.getBadgeStyle());
        assertEquals(Boolean.FALSE, SettingsBackend.get("notification.enabled", true));
    }
}

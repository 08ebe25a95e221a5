/*
 * Robolectric tests for the new privacy settings screen, opened from the main screen's "Privacy
 * settings" entry. Values under PrivacySettingModelImpl's keys in SettingsBackend set the main
 * switch's checked and enabled state. Tapping the switch saves it, and an offline backend makes
 * the screen revert the switch with a failure toast. Returning from the search sub-page with
 * RESULT_OK reloads the settings. tearDown resets the shared backend.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingActivity;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.saxdz51.R;
import com.ss.android.lark.sdk.SettingsBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingV2Test {
    @After
    public void tearDown() {
        SettingsBackend.reset();
    }

    /**
     * The main looper is drained after setup so the screen's initial load has been applied before
     * assertions run.
     */
    private PrivacySettingActivityV2 open() {
        Intent next = MainEntries.tap("Privacy settings");
        PrivacySettingActivityV2 screen = Robolectric.buildActivity(PrivacySettingActivityV2.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void showsTheStoredSettingsAndSavesTheMainSwitch() {
        SettingsBackend.put(PrivacySettingModelImpl.KEY_ALLOWED, true);
        PrivacySettingActivityV2 screen = open();
        Switch main = screen.findViewById(R.id.privacy_main_switch);
        assertTrue(main.isChecked());
        assertTrue(main.isEnabled());
        // With nothing stored for a time zone, the screen shows "UTC".
        assertEquals("UTC", ((TextView) screen.findViewById(R.id.privacy_timezone_text)).getText().toString());

        main.performClick();
        // Unchecking saves Boolean.FALSE under KEY_ALLOWED.
        assertEquals(Boolean.FALSE, SettingsBackend.get(PrivacySettingModelImpl.KEY_ALLOWED, null));
        assertFalse(main.isChecked());
    }

    @Test
    public void failedSaveRevertsTheSwitchWithTheServersMessage() {
        PrivacySettingActivityV2 screen = open();
        Switch main = screen.findViewById(R.id.privacy_main_switch);
        SettingsBackend.setOffline(true);
        main.performClick();
        assertFalse(main.isChecked());
        // The switch returns to unchecked and the toast carries the error message "Network
        // unavailable".
        assertEquals("Network unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readOnlyLevelDisablesTheSwitchAndASubPageResultReloads() {
        // Level 1 leaves the main switch disabled.
        SettingsBackend.put(PrivacySettingModelImpl.KEY_LEVEL, 1);
        PrivacySettingActivityV2 screen = open();
        Switch main = screen.findViewById(R.id.privacy_main_switch);
        assertFalse(main.isEnabled());

        // The search entry starts WayToAddMeSettingActivity for a result.
        screen.findViewById(R.id.privacy_entry_search).performClick();
        Intent sub = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WayToAddMeSettingActivity.class.getName(), sub.getComponent().getClassName());
        // The backend is changed while the sub-page is "open", so only a reload after the result
        // can show level 2 and allowed true.
        SettingsBackend.put(PrivacySettingModelImpl.KEY_LEVEL, 2);
        SettingsBackend.put(PrivacySettingModelImpl.KEY_ALLOWED, true);
        // Delivering RESULT_OK and draining the looper reloads the settings, leaving the switch
        // enabled and checked.
        shadowOf(screen).receiveResult(sub, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isEnabled());
        assertTrue(main.isChecked());
    }
}

/*
 * Robolectric tests for the find-me and add-me privacy settings, opened from the main screen's
 * "Find/add me" entry. Stored values in SettingsBackend decide the initial switch states. A tap
 * saves through the same backend, and when the backend is offline the switch is turned back and a
 * failure toast is shown. A further test builds the find-me item list straight from
 * FindMeSettings, without the screen. tearDown resets the shared backend after each test.
 */
package com.ss.android.lark.contact.impl.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingActivity;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem.AddMeType;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToFindMeSettingItem;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToFindMeSettingItem.FindMeType;
import com.ss.android.lark.main.app.MainEntries;
import com.ss.android.lark.sdk.SettingsBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import app.privacy.FindMeItemsBuilder;
import privacydata.CustomValue;
import privacydata.FindMeSettings;
import privacydata.SearchSettings;
import privacyview.FindMeItemList;

@RunWith(RobolectricTestRunner.class)
public class WayToAddMeSettingTest {
    @After
    public void tearDown() {
        SettingsBackend.reset();
    }

    private WayToAddMeSettingActivity openFromMain() {
        Intent next = MainEntries.tap("Find/add me");
        return Robolectric.buildActivity(WayToAddMeSettingActivity.class, next).setup().get();
    }

    @Test
    public void showsStoredSwitchesAndSavesAToggle() {
        // An EnumMap stored under "privacy.add_me" seeds the add-me switches; MAIL is on, and
        // MEETING is left unset so it shows off.
        Map<AddMeType, Boolean> stored = new EnumMap<>(AddMeType.class);
        stored.put(AddMeType.MAIL, true);
        SettingsBackend.put("privacy.add_me", stored);
        WayToAddMeSettingActivity screen = openFromMain();
        assertTrue(screen.getAddMeSwitches().get(AddMeType.MAIL).isChecked());
        assertFalse(screen.getAddMeSwitches().get(AddMeType.MEETING).isChecked());

        screen.getAddMeSwitches().get(AddMeType.MEETING).performClick();
        // The saved value is read from the same map that was stored, so a save writes into that
        // stored map instance.
        assertEquals(Boolean.TRUE, stored.get(AddMeType.MEETING));
        assertTrue(screen.getAddMeSwitches().get(AddMeType.MEETING).isChecked());
    }

    @Test
    public void aCustomValueToggleSendsItsRule() {
        // The custom value "wechat" starts hidden with rule "friends".
        SettingsBackend.put("privacy.search_settings", new SearchSettings("+100", null,
                Collections.singletonMap("wechat", new CustomValue("friends", false)), false));
        WayToAddMeSettingActivity screen = openFromMain();
        screen.getCustomSwitches().get("wechat").performClick();
        // After the toggle, the stored entry keeps its rule and only its visibility flips to true.
        CustomValue saved = SettingsBackend.<SearchSettings>get("privacy.search_settings", null).getCustomValues().get("wechat");
        assertEquals("friends", saved.rule);
        assertTrue(saved.visible);
        assertTrue(screen.getCustomSwitches().get("wechat").isChecked());
    }

    @Test
    public void failedSaveTurnsTheSwitchBackAndSaysSo() {
        WayToAddMeSettingActivity screen = openFromMain();
        // Going offline after opening means the screen loads normally and only the save fails.
        SettingsBackend.setOffline(true);
        screen.getAddMeSwitches().get(AddMeType.MAIL).performClick();
        // The switch returns to its state before the tap, and the toast reports the failure.
        assertFalse(screen.getAddMeSwitches().get(AddMeType.MAIL).isChecked());
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findMeListKeepsVisibleItemsWithTheirTitles() {
        // Three items go in; the third has false as its third argument and is the one dropped.
        FindMeItemList items = FindMeItemsBuilder.buildFindMeItems(RuntimeEnvironment.getApplication(), new FindMeSettings(true, true, Arrays.asList(
                new WayToFindMeSettingItem("1", "+100", true, FindMeType.MOBILE, "", true),
                new WayToFindMeSettingItem("2", "a@b.c", true, FindMeType.EMAIL, "", false),
                new WayToFindMeSettingItem("3", "x", false, FindMeType.OTHER, "", true))));
        // Two visible items remain, in input order.
        assertEquals(2, items.size());
        // The MOBILE item gets the title "Login phone number". The EMAIL item's title is empty
        // here.
        assertEquals("Login phone number", items.get(0).title);
        assertEquals("", items.get(1).title);
    }
}

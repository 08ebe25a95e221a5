/*
 * The contact privacy service: reads and writes the user's "add me" switches, search settings and
 * contact visibility on the backend, answering each call through its callback.
 */
package com.ss.android.lark.contact.impl.setting.service;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.contact.impl.setting.service.entity.WayToAddMeSettingItem;
import com.ss.android.lark.sdk.SettingsBackend;

import java.util.EnumMap;
import java.util.Map;

import privacydata.CustomValue;
import privacydata.PrivacyStatus;
import privacydata.SearchSettings;

/**
 * One shared instance runs each read and write inside SettingsBackend.call, whose lambda result
 * goes to the callback. The add-me switches live in one map under KEY_ADD_ME, created on first
 * use, while search settings and contact visibility share the SearchSettings stored under
 * KEY_SEARCH.
 */
public class PrivacyService {
    private static final String KEY_ADD_ME = "privacy.add_me";
    private static final String KEY_SEARCH = "privacy.search_settings";
    private static final PrivacyService INSTANCE = new PrivacyService();

    public static PrivacyService getInstance() {
        return INSTANCE;
    }

    /**
     * When nothing is stored, an empty EnumMap is stored and returned, so a type never written has
     * no entry at all.
     */
    private Map<WayToAddMeSettingItem.AddMeType, Boolean> addMe() {
        Map<WayToAddMeSettingItem.AddMeType, Boolean> map = SettingsBackend.get(KEY_ADD_ME, null);
        if (map == null) {
            map = new EnumMap<>(WayToAddMeSettingItem.AddMeType.class);
            SettingsBackend.put(KEY_ADD_ME, map);
        }
        return map;
    }

    public void fetchPrivacyStatus(IGetDataCallback<PrivacyStatus> callback) {
        SettingsBackend.call(callback, () -> new PrivacyStatus(addMe()));
    }

    /** The same status, read again from the server rather than from a local copy. */
    public void fetchPrivacyInfo(IGetDataCallback<PrivacyStatus> callback) {
        SettingsBackend.call(callback, () -> new PrivacyStatus(addMe()));
    }

    public void fetchSearchSettings(IGetDataCallback<SearchSettings> callback) {
        // With nothing stored, the result is built from a default SearchSettings.
        SettingsBackend.call(callback, () -> new SearchSettings(SettingsBackend.get(KEY_SEARCH, new SearchSettings())));
    }

    public void refreshSearchSettings(IGetDataCallback<SearchSettings> callback) {
        fetchSearchSettings(callback);
    }

    public void updateWayToAddMe(WayToAddMeSettingItem item, IGetDataCallback<Void> callback) {
        SettingsBackend.call(callback, () -> {
            // Writing the same type again replaces its earlier value.
            addMe().put(item.getType(), item.isEnabled());
            // A successful update hands null to the callback, as its type is Void.
            return null;
        });
    }

    public void updateSearchSettings(SearchSettings settings, IGetDataCallback<Void> callback) {
        SettingsBackend.call(callback, () -> {
            SettingsBackend.put(KEY_SEARCH, new SearchSettings(settings));
            return null;
        });
    }

    /** Stores whether the contact value of this type is visible, under the given rule. */
    public void updateContactVisibility(String type, String rule, boolean visible, IGetDataCallback<Void> callback) {
        SettingsBackend.call(callback, () -> {
            // Read, change, write back: the stored or a default SearchSettings gets this type's
            // CustomValue, replacing any earlier one for the type, and the whole object is stored
            // again.
            SearchSettings search = new SearchSettings(SettingsBackend.get(KEY_SEARCH, new SearchSettings()));
            search.getCustomValues().put(type, new CustomValue(rule, visible));
            SettingsBackend.put(KEY_SEARCH, search);
            return null;
        });
    }
}

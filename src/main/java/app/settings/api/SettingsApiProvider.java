/*
 * Resolves the SettingsApi implementation through ApiUtils.getApi, so every caller shares one
 * lookup point.
 */
package app.settings.api;

import com.ss.android.lark.utils.ApiUtils;

import settingsapi.SettingsApi;

/**
 * 统一获取SettingsApi对象
 */
public class SettingsApiProvider {
    public static SettingsApi getSettingsApi() {
        return ApiUtils.getApi(SettingsApi.class);
    }
}

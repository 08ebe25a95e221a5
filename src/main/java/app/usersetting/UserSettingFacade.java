/*
 * Implements UserSettingService as a lazily created singleton that forwards each call to per-area
 * managers for badge, badge setting, notification, notification setting, time format, time zone,
 * zen mode and cache. The constructor subscribes to the account module for login, logout and
 * user-switch events. A successful login preloads settings through UserSettingSync, a successful
 * logout clears them, and an account switch is passed to UserSettingSync.onAccountChange. All
 * state lives in those managers and UserSettingSync, so this class only routes calls, and its main
 * ordering concern is the session lifecycle.
 */
package app.usersetting;

import androidx.arch.core.util.Function;

import login.LoginListener;
import login.LoginEventData;

import loginstatus.LoginEvent;
import loginstatus.LoginStatusListener;

import zenmode.ZenModeListener;
import zenmode.ZenModeManager;

import timeformat.TimeFormatListener;

import timezone.TimeZoneListener;
import timezone.TimeZoneManager;

import usersettingsync.SettingsCacheManager;
import usersettingsync.UserSettingSync;

import logtrace.LogLocation;

import badgeresult.BadgeSettingResult;

import badge.BadgeListener;
import badge.BadgeManager;
import badge.BadgeStyleListener;

import badgesetting.BadgeSettingManager;

import notification.NotificationListener;
import notification.NotificationManager;

import notificationsetting.NotificationSettingListener;
import notificationsetting.NotificationSettingManager;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.usersetting.entity.BadgeStyle;
import com.ss.android.lark.usersetting.entity.NotificationSettingV2;
import com.ss.android.lark.usersetting.service.timeformat.TimeFormatSetting;
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting;
import com.ss.android.lark.utils.ApiUtils;

import userswitch.AccountChangeEvent;

import kotlin.Unit;

import account.AccountApi;

public class UserSettingFacade implements UserSettingService {
    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs, and JVM class
     * initialization makes that happen once even across threads. As a result, the constructor's
     * listener registration also runs only once.
     */
    public static UserSettingService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserSettingFacade INSTANCE = new UserSettingFacade();
    }

    /**
     * Private so that only the holder creates it. Listeners are registered here, so events that
     * happen before getInstance is first called never reach this class.
     */
    private UserSettingFacade() {
        // Login uses a method reference, while logout and user switch go through adapter classes
        // that call back into the private handlers via the static dispatch methods.
        LoginListener loginListener = this::handleLoginEvent;
        LoginStatusListener logoutListener = new LoginListenerAdapter(this);
        ApiUtils.getApi(AccountApi.class).registerLoginListener(loginListener);
        ApiUtils.getApi(AccountApi.class).registerLogoutListener(logoutListener);
        UserAccountListener userSwitchListener = new UserAccountListener(this);
        ApiUtils.getApi(AccountApi.class).registerUserSwitchListener(userSwitchListener);
    }

    /**
     * Failed logins are ignored; only success triggers a preload.
     */
    private void handleLoginEvent(LoginEventData loginEventData) {
        if (loginEventData.success) {
            onLoginStatusChanged(true);
        }
    }

    /**
     * Reached through LoginListenerAdapter from the logout registration; a failed logout leaves
     * synced settings intact.
     */
    private void handleLogoutEvent(LoginEvent loginEvent) {
        if (loginEvent.success) {
            onLoginStatusChanged(false);
        }
    }

    /**
     * The event's contents are not read, so every account switch is handled the same way.
     */
    private void handleAccountChange(AccountChangeEvent accountChangeEvent) {
        onAccountChange();
    }

    /**
     * Static entry points give the adapter classes a route to the private handlers; a null facade
     * throws NullPointerException here.
     */
    public static void dispatchLoginStatus(UserSettingFacade facade, LoginEvent loginEvent) {
        facade.handleLogoutEvent(loginEvent);
    }

    public static void dispatchAccountChange(UserSettingFacade facade, AccountChangeEvent accountChangeEvent) {
        facade.handleAccountChange(accountChangeEvent);
    }

    @Override
    public void addZenModeListener(ZenModeListener zenModeListener) {
        ZenModeManager.getInstance().addListener(zenModeListener);
    }

    @Override
    public void setBadgeEnabled(boolean isInit, IGetDataCallback<Boolean> callback) {
        BadgeManager.getInstance().setBadgeEnabled(isInit, callback);
    }

    @Override
    public void addNotificationListener(NotificationListener notificationListener) {
        NotificationManager.getInstance().addListener(notificationListener);
    }

    @Override
    public void loadNotificationStatus(IGetDataCallback<Boolean> callback) {
        // Always passes false as the first argument, so callers of this facade cannot choose
        // another value.
        NotificationSettingManager.getInstance().loadNotificationStatus(false, callback);
    }

    @Override
    public void addBadgeListener(BadgeListener badgeListener) {
        BadgeManager.getInstance().addBadgeListener(badgeListener);
    }

    @Override
    public void setAppBadgeEnabled(boolean enable) {
        // Passes null as the callback, so the caller gets no result, which matches the interface
        // method having no callback parameter.
        BadgeSettingManager.getInstance().setAppBadgeEnabled(enable, null);
    }

    @Override
    public void addNotificationSettingListener(NotificationSettingListener notificationSettingListener) {
        NotificationSettingManager.getInstance().addListener(notificationSettingListener);
    }

    @Override
    public void removeBadgeStyleListener(BadgeStyleListener badgeStyleListener) {
        BadgeManager.getInstance().removeBadgeStyleListener(badgeStyleListener);
    }

    @Override
    public void addTimeZoneListener(TimeZoneListener listener) {
        // TimeZoneManager is reached through its static INSTANCE field rather than a getInstance()
        // call, unlike the other managers.
        TimeZoneManager.INSTANCE.addListener(listener);
    }

    @Override
    public void addTimeFormatListener(TimeFormatListener setFormatListener) {
        com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager.getInstance().addListener(setFormatListener);
    }

    @Override
    public void clearCache() {
        // Clears only SettingsCacheManager; unlike a logout, it does not call
        // UserSettingSync.clear.
        SettingsCacheManager.getInstance().clearCache();
    }

    @Override
    public BadgeStyle getBadgeStyle() {
        return BadgeManager.getInstance().getBadgeStyle();
    }

    @Override
    public void saveBadgeSettings(boolean enable, IGetDataCallback<Boolean> getDataCallback) {
        BadgeSettingManager.getInstance().saveBadgeSettings(enable, getDataCallback);
    }

    @Override
    public void loadBadgeSettings(boolean enable, IGetDataCallback<BadgeSettingResult> getDataCallback) {
        BadgeSettingManager.getInstance().loadBadgeSettings(enable, getDataCallback);
    }

    @Override
    public void addBadgeStyleListener(BadgeStyleListener badgeStyleListener) {
        BadgeManager.getInstance().addBadgeStyleListener(badgeStyleListener);
    }

    @Override
    public void removeZenModeListener(ZenModeListener zenModeListener) {
        ZenModeManager.getInstance().removeListener(zenModeListener);
    }

    @Override
    public void onLoginStatusChanged(boolean isLogin) {
        LogLocation.record("modules/platform-feature/usersetting/", "UserSettingFacade", "81");
        Log.i("UserSettingFacade", "handleLoginStatusChanged isLogin = " + isLogin);
        // true starts a preload through UserSettingSync, and false clears what UserSettingSync
        // holds. For example, a successful logout arrives here with false and ends in clear().
        if (isLogin) {
            UserSettingSync.getInstance().preload();
        } else {
            UserSettingSync.getInstance().clear();
        }
    }

    @Override
    public void removeNotificationSettingListener(NotificationSettingListener notificationSettingListener) {
        NotificationSettingManager.getInstance().removeListener(notificationSettingListener);
    }

    @Override
    public void updateTimeFormat(TimeFormatSetting setting, IGetDataCallback<Boolean> callback) {
        com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager.getInstance().updateTimeFormat(setting, callback);
    }

    @Override
    public void removeTimeFormatListener(TimeFormatListener setFormatListener) {
        com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager.getInstance().removeListener(setFormatListener);
    }

    @Override
    public void removeTimeZoneListener(TimeZoneListener listener) {
        TimeZoneManager.INSTANCE.removeListener(listener);
    }

    @Override
    public void loadTimeFormat(IGetDataCallback<TimeFormatSetting> callback) {
        com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager.getInstance().loadTimeFormat(callback);
    }

    @Override
    public void removeBadgeListener(BadgeListener badgeListener) {
        BadgeManager.getInstance().removeBadgeListener(badgeListener);
    }

    @Override
    public void updateNotificationEnabled(boolean setting, IGetDataCallback<Boolean> callback) {
        NotificationSettingManager.getInstance().updateNotificationEnabled(setting, callback);
    }

    @Override
    public void updateBadgeStyle(BadgeStyle badgeStyle, IGetDataCallback<Boolean> setBadgeStyleCallback) {
        BadgeManager.getInstance().updateBadgeStyle(badgeStyle, setBadgeStyleCallback);
    }

    @Override
    public boolean getNavMuteBadgeSetting() {
        return BadgeManager.getInstance().getNavMuteBadgeSetting();
    }

    @Override
    public ExposureTimeZoneSetting getTimeZoneSetting() {
        return TimeZoneManager.INSTANCE.getTimeZoneSetting();
    }

    // 将Java的Function适配为回调的函数类型
    @Override
    public void updateTimeZoneSetting(ExposureTimeZoneSetting setting, Function<Boolean, Unit> callback) {
        // A null callback fails here at the bound method reference with NullPointerException,
        // before TimeZoneManager is called.
        TimeZoneManager.INSTANCE.updateTimeZoneSetting(setting, callback::apply);
    }

    @Override
    public boolean isCurrentUserInZenMode() {
        return ZenModeManager.getInstance().isCurrentUserInZenMode();
    }

    @Override
    public boolean isInZenMode(long zenUid) {
        return ZenModeManager.getInstance().isInZenMode(zenUid);
    }

    /**
     * Public and also reached through dispatchAccountChange. It logs, then leaves the handling of
     * the new account to UserSettingSync.onAccountChange.
     */
    public void onAccountChange() {
        LogLocation.record("modules/platform-feature/usersetting/", "UserSettingFacade", "238");
        Log.i("UserSettingFacade", "onAccountChange");
        UserSettingSync.getInstance().onAccountChange();
    }

    @Override
    public void preloadUserSetting() {
        // Runs the same preload as a successful login but can be called directly, so it may run
        // again in a session that is already preloaded.
        UserSettingSync.getInstance().preload();
    }

    @Override
    public TimeFormatSetting getTimeFormatSetting() {
        return com.ss.android.lark.usersetting.service.timeformat.TimeFormatManager.getInstance().getTimeFormatSetting();
    }

    @Override
    public void removeNotificationListener(NotificationListener notificationListener) {
        NotificationManager.getInstance().removeListener(notificationListener);
    }

    @Override
    public void updateNotificationSetting(NotificationSettingV2 setting, IGetDataCallback<Boolean> getDataCallback) {
        NotificationSettingManager.getInstance().updateNotificationSetting(setting, getDataCallback);
    }

    @Override
    public void loadNotificationSettingV2(IGetDataCallback<NotificationSettingV2> iGetDataCallback) {
        // Passes false as the first argument to loadNotificationSetting, as loadNotificationStatus
        // does.
        NotificationSettingManager.getInstance().loadNotificationSetting(false, iGetDataCallback);
    }
}

/*
 * Defines the user-settings contract that callers use for badge, time format, time zone,
 * notification and zen-mode settings. Each area follows one pattern: synchronous getters for the
 * current value, asynchronous load and update calls that report through IGetDataCallback, and
 * add/remove pairs for change listeners. The time-zone update reports through a Function instead.
 * preloadUserSetting and onLoginStatusChanged tie the settings to the login session.
 */
package app.usersetting;

import androidx.arch.core.util.Function;

import zenmode.ZenModeListener;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.usersetting.entity.BadgeStyle;
import com.ss.android.lark.usersetting.entity.NotificationSettingV2;
import com.ss.android.lark.usersetting.service.timeformat.TimeFormatSetting;
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting;

import kotlin.Unit;

import badgeresult.BadgeSettingResult;
import badge.BadgeListener;
import badge.BadgeStyleListener;
import notification.NotificationListener;
import notificationsetting.NotificationSettingListener;
import timezone.TimeZoneListener;
import timeformat.TimeFormatListener;

/**
 * 用户设置业务
 */
public interface UserSettingService {

    BadgeStyle getBadgeStyle();

    void clearCache();

    /**
     * saveBadgeSettings writes and loadBadgeSettings reads; both take an enable flag and report
     * their outcome asynchronously through the callback.
     */
    void saveBadgeSettings(boolean enable, IGetDataCallback<Boolean> iGetDataCallback);

    void loadBadgeSettings(boolean enable, IGetDataCallback<BadgeSettingResult> iGetDataCallback);

    void setBadgeEnabled(boolean enable, IGetDataCallback<Boolean> iGetDataCallback);

    void updateBadgeStyle(BadgeStyle badgeStyle, IGetDataCallback<Boolean> iGetDataCallback);

    /**
     * 返回导航栏静音Badge设置是否开启
     */
    boolean getNavMuteBadgeSetting();

    void addBadgeListener(BadgeListener badgeListener);

    void removeBadgeListener(BadgeListener badgeListener);

    void addBadgeStyleListener(BadgeStyleListener badgeStyleListener);

    void removeBadgeStyleListener(BadgeStyleListener badgeStyleListener);

    void updateTimeFormat(TimeFormatSetting timeFormatSetting, IGetDataCallback<Boolean> iGetDataCallback);

    void loadTimeFormat(IGetDataCallback<TimeFormatSetting> iGetDataCallback);

    void addTimeFormatListener(TimeFormatListener setFormatListener);

    void removeTimeFormatListener(TimeFormatListener setFormatListener);

    /**
     * Returns the value directly rather than through a callback, unlike loadTimeFormat.
     */
    TimeFormatSetting getTimeFormatSetting();

    ExposureTimeZoneSetting getTimeZoneSetting();

    /**
     * Unlike the other updates, this reports its result through a Function returning Unit, so
     * Kotlin lambdas can be passed as they are.
     */
    void updateTimeZoneSetting(ExposureTimeZoneSetting setting, Function<Boolean, Unit> callback);

    void addTimeZoneListener(TimeZoneListener listener);

    void removeTimeZoneListener(TimeZoneListener listener);

    //提供新的通知设置V2
    void updateNotificationSetting(NotificationSettingV2 setting, IGetDataCallback<Boolean> callback);

    void loadNotificationSettingV2(IGetDataCallback<NotificationSettingV2> iGetDataCallback);

    void addNotificationSettingListener(NotificationSettingListener notificationSettingListener);

    void removeNotificationSettingListener(NotificationSettingListener notificationSettingListener);

    /**
     * 更新推送开关
     *
     * @param setting
     * @param callback
     */
    void updateNotificationEnabled(boolean setting, IGetDataCallback<Boolean> callback);

    /**
     * 拉取推送开关
     *
     * @param callback
     */
    void loadNotificationStatus(IGetDataCallback<Boolean> callback);

    void addNotificationListener(NotificationListener notificationListener);

    void removeNotificationListener(NotificationListener notificationListener);

    /**
     * Takes no user id, while isInZenMode checks the user id passed to it.
     */
    boolean isCurrentUserInZenMode();

    boolean isInZenMode(long zenUid);

    void addZenModeListener(ZenModeListener listener);

    void removeZenModeListener(ZenModeListener listener);

    /**
     * Takes no callback, so callers receive neither a success result nor an error.
     */
    void setAppBadgeEnabled(final boolean enable);

    /**
     * 预拉取用户设置。
     */
    void preloadUserSetting();

    /**
     * 当前登录状态变化时进行的处理。
     *
     * @param isLogin 登陆状态变化(true:登录，false:登出)
     */
    void onLoginStatusChanged(boolean isLogin);
}

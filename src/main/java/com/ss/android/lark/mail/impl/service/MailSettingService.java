/*
 * Declares the per-account mail settings contract. It offers synchronous checks for flags such as
 * signatures, auto-reply, aliases and notifications, and LiveData streams that expose the same
 * settings for observation. Its update methods send changed Setting messages and report the server
 * response through a ResultCallback. Every implementation is also a
 * SettingNotifier.SettingObserver and exposes onResume and onDestroy hooks for its owner to call.
 */
package com.ss.android.lark.mail.impl.service;

import androidx.lifecycle.LiveData;

import com.bytedance.lark.pb.email.client.v1.AddressName;
import com.bytedance.lark.pb.email.client.v1.AutoCCAction;
import com.bytedance.lark.pb.email.client.v1.MailSetTripartiteSyncRangeResponse;
import com.bytedance.lark.pb.email.client.v1.MailUpdateAccountResponse;
import com.bytedance.lark.pb.email.client.v1.Setting;
import com.bytedance.lark.pb.email.client.v1.SlideAction;
import com.bytedance.lark.pb.email.client.v1.StorageLimitNotify;
import com.bytedance.lark.pb.email.client.v1.SyncRange;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.mail.impl.entity.AccountInfo;
import com.ss.android.lark.mail.impl.entity.AccountSetting;
import com.ss.android.lark.mail.impl.entity.EmailAliasList;
import com.ss.android.lark.mail.impl.entity.EmailAutoReply;
import com.ss.android.lark.mail.impl.entity.MailAddress;
import com.ss.android.lark.mail.impl.entity.MailClientConfig;
import com.ss.android.lark.mail.impl.entity.ReplyLanguage;
import com.ss.android.lark.mail.impl.entity.SettingState;
import com.ss.android.lark.mail.impl.service.data.AbsDataManager;
import com.ss.android.lark.mail.impl.settings.subsetting.signature.EmailSignature;
import com.ss.android.lark.mail.impl.utils.SettingNotifier;

import callback.ResultCallback;

import java.util.List;

import manager.MeetingManager;

import livedata.StateLiveData;

import setting.SettingValue;

public interface MailSettingService extends MeetingManager, SettingNotifier.SettingObserver {
    boolean isBlockedSender();

    LiveData<Boolean> getShowBadgeLive();

    boolean isExternalAccount();

    MailAddress getDefaultSender();

    LiveData<Boolean> getConversationModeLive();

    boolean isOffline();

    LiveData<Boolean> getAutoReplyStateLive();

    boolean isAccountSignedIn();

    LiveData<EmailAutoReply> getAutoReplyLive(boolean fetch);

    void refresh();

    void updateAliases(List<AddressName> aliases);

    boolean isAddressBlocked(String email);

    LiveData<SlideAction> getSlideActionLive();

    void clearPreference();

    /**
     * The hasUserSwitch flag matches the one MailClientService uses to suppress invalid-account
     * results while a tenant switch is in progress.
     */
    void notifyStorageObserver(boolean hasUserSwitch);

    /**
     * Sync range updates return their own response type through IGetDataCallback, unlike most
     * other updates, which use ResultCallback with MailUpdateAccountResponse.
     */
    void updateSyncRange(SyncRange syncRange, IGetDataCallback<MailSetTripartiteSyncRangeResponse> callback);

    LiveData<EmailSignature> getSignatureLive(boolean fetch);

    LiveData<Boolean> getAddressLive();

    boolean isSecondaryAccount();

    LiveData<Boolean> getSignatureEnabledLive();

    /**
     * Takes a single int of field flags, while updateSettingFields takes an array of them plus a
     * forceNetwork flag; both carry the changes in a Setting message and answer through a
     * ResultCallback.
     */
    void updateSetting(Setting settingBuilder, int fieldFlags, ResultCallback<MailUpdateAccountResponse> callback);

    LiveData<SettingValue> getSettingLive();

    void updateLocalSetting(AccountSetting setting, int source, String tag);

    LiveData<Boolean> getSyncStateLive();

    String getDisplayName();

    void setSettingState(SettingState state);

    boolean isLoggedInDevice();

    LiveData<Integer> getUnreadBadgeLive();

    boolean isInitialized();

    boolean isSyncing();

    String getAddressSignature(MailAddress address);

    boolean isAddressValid(MailAddress mailAddress);

    void fetchSettings(boolean forceNetwork, IGetDataCallback<AccountInfo> callback);

    boolean isAddressDefault(MailAddress mailAddress);

    void updateSignature(EmailSignature signature, ResultCallback<MailUpdateAccountResponse> callback);

    boolean isSignatureSaved();

    LiveData<Boolean> getCalendarLive();

    void submitSetting(ResultCallback<MailUpdateAccountResponse> callback);

    boolean isAutoReplyEnabled();

    boolean isSignatureEditable();

    MailClientConfig.MailType getTripartiteType();

    void setNotificationScope(int scope, ResultCallback<MailUpdateAccountResponse> callback);

    AccountSetting getSettingValue();

    void setAutoReply(EmailAutoReply autoReply);

    boolean isNotificationEnabled();

    boolean isSignatureEnabled();

    LiveData<Boolean> getPushEnabledLive();

    /**
     * Builds one string from a display name and an address; the exact format is left to the
     * implementation.
     */
    String formatAddress(String name, String address);

    void saveSlideSwipeAction(SlideAction slideAction);

    LiveData<EmailAliasList> getAliasListLive();

    LiveData<Boolean> getPinLive();

    LiveData<StorageLimitNotify> getStorageLimitLive();

    LiveData<SettingState> getSettingStateLive();

    void updateSettingFields(Setting settingBuilder, int[] fieldFlags, ResultCallback<MailUpdateAccountResponse> callback, boolean forceNetwork);

    boolean isAliasExists(String address);

    LiveData<Boolean> getTrustedSenderLive();

    LiveData<Boolean> getDraftAutoSaveLive();

    boolean isAutoDeleteEnabled();

    String getAccountId();

    /**
     * Returns the StateLiveData holder of AccountSetting for observation, whereas getSettingValue
     * returns a plain AccountSetting for one-off reads.
     */
    StateLiveData<AccountSetting> getSetting();

    MailAddress getDefaultAddress();

    void updateAccountName(String mailName, ResultCallback<MailUpdateAccountResponse> callback);

    /**
     * Both booleans are chosen by the caller, so one method serves every combination of unread
     * counting and priority-only filtering.
     */
    int getNotificationBadgeCount(boolean isUnreadCount, boolean onlyPriorityMails);

    boolean isSyncEnabled();

    boolean isAutoCCEnabled();

    StateLiveData<Setting.NotificationScope> getNotificationScopeSetting();

    LiveData<AutoCCAction> getAutoCCLive();

    void setSignatureEnabled(boolean enabled);

    boolean isAddressEnabled(MailAddress mailAddress);

    void onDestroy();

    void onResume();

    void setReplyLanguage(ReplyLanguage replyLanguage);

    boolean isSlideEnabled();

    EmailAliasList getAliasList();

    LiveData<Integer> getUnreadCountLive();

    void updateNotification(boolean isEnable, ResultCallback<MailUpdateAccountResponse> callback, boolean forceNetwork);

    /**
     * Paired with loadAsync: both deliver AccountSetting through an AbsDataManager.DataCallback
     * and return a boolean, and this variant also takes an explicit DataSource and a caller tag.
     */
    boolean load(AbsDataManager.DataSource dataSource, AbsDataManager.DataCallback<AccountSetting> callback, String tag);

    boolean isForwardEnabled();

    boolean isReplyAllEnabled();

    boolean loadAsync(AbsDataManager.DataCallback<AccountSetting> callback);

    /**
     * Takes the folder type as an int, so one method yields a separate LiveData for each folder
     * type.
     */
    LiveData<Boolean> getFolderLive(int folderType);

    boolean isShowReadCount();

    LiveData<SyncRange> getSyncRangeLive();

    boolean isMailboxInitialized();

    void clearCache();

    boolean isNeedRefreshTokenByRegisterPush();
}

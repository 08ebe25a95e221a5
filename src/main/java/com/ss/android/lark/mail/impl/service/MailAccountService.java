/*
 * Declares the per-user mail account contract: loading and refreshing user settings, looking up
 * accounts by id or address, and reporting sign-in, sync and readiness state. Elsewhere in this
 * code, MailClientService uses getCurrentAccount, getDefaultAccount, getAccountByAddress and
 * countAccounts to decide whether mail is enabled and whether accounts are usable.
 */
package com.ss.android.lark.mail.impl.service;

import androidx.lifecycle.LiveData;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.mail.impl.entity.AccountInfo;
import com.ss.android.lark.mail.impl.entity.AccountItem;
import com.ss.android.lark.mail.impl.entity.MailAccount;
import com.ss.android.lark.mail.impl.entity.MailAddress;
import com.ss.android.lark.mail.impl.entity.UserSettings;
import com.ss.android.lark.mail.impl.entity.UserType;
import com.ss.android.lark.mail.impl.service.data.AbsDataManager;
import com.ss.android.lark.mail.impl.validator.base.AccountPredicate;

import java.util.List;

import manager.MeetingManager;

import livedata.StateLiveData;

public interface MailAccountService extends MeetingManager {
    void verifyAccount(String address, IGetDataCallback<Boolean> callback);

    boolean isAccountBound(String accountId);

    boolean isLoaded();

    void refreshAccount();

    UserType getCurrentUserType();

    AccountInfo getAccount();

    void reset();

    List<String> getAccountIds();

    boolean isSignedIn();

    boolean isCurrentAccountActive();

    AccountInfo getAccountById(String accountId);

    boolean isInitialized();

    /**
     * MailClientService reads the setting of this account, and a null account leaves its login
     * state unknown.
     */
    AccountInfo getCurrentAccount();

    UserSettings getCurrentSetting();

    LiveData<String> getCurrentUserIdLive();

    String getAccountName();

    boolean isMultiAccount();

    boolean isSyncing();

    boolean isAccountValid();

    void setSyncing(boolean status);

    void updateAccountList(List<? extends AccountItem> accountList);

    boolean hasAccount();

    /**
     * MailClientService passes any non-empty address here and treats a null result as an available
     * account.
     */
    MailAccount getAccountByAddress(String address);

    long getLastSyncTime();

    /**
     * MailClientService passes a predicate here and treats a result of zero as having no usable
     * account.
     */
    int countAccounts(AccountPredicate<MailAccount> condition);

    String getAccountSign();

    MailAddress getCurrentAddress();

    String getCurrentUserId();

    StateLiveData<UserSettings> getData();

    LiveData<UserSettings> getSettingsLive();

    boolean load(AbsDataManager.DataSource dataSource, AbsDataManager.DataCallback<UserSettings> callback, String tag);

    /**
     * MailClientService reads this account to judge whether the current account is unavailable,
     * and it treats null as available.
     */
    MailAccount getDefaultAccount();

    boolean loadAsync(AbsDataManager.DataCallback<UserSettings> callback);

    String getAccountId();

    void clearAccount();

    boolean isReady();

    int countMatching(List<MailAccount> accounts, AccountPredicate<MailAccount> condition);
}

/*
 * In-memory account store of one user: the account list from the backend, the current account and
 * the sync state. Lookups and counts read the list; listeners hear account changes through Watchers.
 */
package com.ss.android.lark.mail.impl.service;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.mail.impl.core.Watchers;
import com.ss.android.lark.mail.impl.entity.AccountInfo;
import com.ss.android.lark.mail.impl.entity.AccountItem;
import com.ss.android.lark.mail.impl.entity.MailAccount;
import com.ss.android.lark.mail.impl.entity.MailAddress;
import com.ss.android.lark.mail.impl.entity.UserSettings;
import com.ss.android.lark.mail.impl.entity.UserType;
import com.ss.android.lark.mail.impl.service.data.AbsDataManager;
import com.ss.android.lark.mail.impl.validator.base.AccountPredicate;

import java.util.ArrayList;
import java.util.List;

import listener.AccountChangeListener;
import livedata.StateLiveData;
import source.LiveDataSource;

/**
 * Methods that read or write the account list are synchronized on this object; the list keeps
 * backend order, and its first entry is the default account.
 */
public class MailAccountServiceImpl implements MailAccountService {
    private final String userId;
    private final List<AccountInfo> accounts = new ArrayList<>();
    /**
     * Each post is a fresh copy of the list, so observers never see later changes to accounts.
     */
    private final StateLiveData<UserSettings> data = new StateLiveData<>(new LiveDataSource<>());
    private final MutableLiveData<String> userIdLive;
    /**
     * May name an id missing from the list, since setCurrentAccount does not check it; lookups
     * then give null.
     */
    private String currentId;
    /**
     * Set only by updateAccountList and cleared by reset; load, isReady, isLoaded and
     * isInitialized all depend on it.
     */
    private boolean loaded;
    private boolean syncing;
    /**
     * Wall-clock millis of the last updateAccountList; 0 before the first one, and reset leaves it
     * as it is.
     */
    private long lastSyncTime;

    public MailAccountServiceImpl(String userId) {
        this.userId = userId;
        this.userIdLive = new MutableLiveData<>(userId);
    }

    @Override
    public synchronized void updateAccountList(List<? extends AccountItem> accountList) {
        accounts.clear();
        for (AccountItem item : accountList) {
            accounts.add(new AccountInfo(item.account, item.setting));
        }
        // The current account is kept if it is still listed, otherwise the first one is taken:
        // current "b" with a new list [a, c] becomes "a", and an empty list gives null.
        if (getAccountById(currentId) == null) {
            currentId = accounts.isEmpty() ? null : accounts.get(0).getAccount().id;
        }
        loaded = true;
        lastSyncTime = System.currentTimeMillis();
        data.postValue(new UserSettings(new ArrayList<>(accounts), currentId));
        AccountInfo current = getCurrentAccount();
        // Listeners get the current account's setting, or null with no account, and run while this
        // lock is held.
        Watchers.of(AccountChangeListener.class).onAccountChanged(current == null ? null : current.getSetting(), false);
    }

    @Override
    public void verifyAccount(String address, IGetDataCallback<Boolean> callback) {
        // Answered at once on the caller's thread; the address match ignores case.
        callback.onSuccess(getAccountByAddress(address) != null);
    }

    @Override
    public boolean isAccountBound(String accountId) {
        return getAccountById(accountId) != null;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public synchronized void refreshAccount() {
        // Posts the unchanged list again, so observers can redraw without a backend update.
        data.postValue(new UserSettings(new ArrayList<>(accounts), currentId));
    }

    @Override
    public UserType getCurrentUserType() {
        // TRIPARTITE is never returned here; any account means LARK_MAIL.
        return accounts.isEmpty() ? UserType.NONE : UserType.LARK_MAIL;
    }

    @Override
    public AccountInfo getAccount() {
        return getCurrentAccount();
    }

    @Override
    public synchronized void reset() {
        accounts.clear();
        currentId = null;
        loaded = false;
    }

    @Override
    public synchronized List<String> getAccountIds() {
        List<String> ids = new ArrayList<>();
        for (AccountInfo info : accounts) {
            ids.add(info.getAccount().id);
        }
        return ids;
    }

    @Override
    public boolean isSignedIn() {
        return getCurrentAccount() != null;
    }

    @Override
    public boolean isCurrentAccountActive() {
        AccountInfo current = getCurrentAccount();
        // Active means an account is selected, its status is not 3 and it is not marked
        // unavailable.
        return current != null && current.getAccount().status != 3 && !current.getAccount().isUnavailable();
    }

    @Override
    public synchronized AccountInfo getAccountById(String accountId) {
        for (AccountInfo info : accounts) {
            // TextUtils.equals treats two nulls as equal, so a null id finds only an account whose
            // id is null.
            if (TextUtils.equals(info.getAccount().id, accountId)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public boolean isInitialized() {
        return loaded;
    }

    @Override
    public AccountInfo getCurrentAccount() {
        return getAccountById(currentId);
    }

    public synchronized void setCurrentAccount(String accountId) {
        currentId = accountId;
    }

    @Override
    public UserSettings getCurrentSetting() {
        return data.getSource().getLast();
    }

    @Override
    public LiveData<String> getCurrentUserIdLive() {
        return userIdLive;
    }

    @Override
    public String getAccountName() {
        AccountInfo current = getCurrentAccount();
        return current == null ? "" : current.getAccount().address;
    }

    @Override
    public synchronized boolean isMultiAccount() {
        return accounts.size() > 1;
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    @Override
    public boolean isAccountValid() {
        return isCurrentAccountActive();
    }

    @Override
    public void setSyncing(boolean status) {
        syncing = status;
    }

    @Override
    public synchronized boolean hasAccount() {
        return !accounts.isEmpty();
    }

    @Override
    public synchronized MailAccount getAccountByAddress(String address) {
        for (AccountInfo info : accounts) {
            // Accounts without an address are skipped, and a null argument matches nothing.
            if (info.getAccount().address != null && info.getAccount().address.equalsIgnoreCase(address)) {
                return info.getAccount();
            }
        }
        return null;
    }

    @Override
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public synchronized int countAccounts(AccountPredicate<MailAccount> condition) {
        List<MailAccount> list = new ArrayList<>();
        for (AccountInfo info : accounts) {
            list.add(info.getAccount());
        }
        return countMatching(list, condition);
    }

    @Override
    public String getAccountSign() {
        return getAccountName();
    }

    @Override
    public MailAddress getCurrentAddress() {
        AccountInfo current = getCurrentAccount();
        return current == null ? null : new MailAddress(current.getAccount().address, "");
    }

    @Override
    public String getCurrentUserId() {
        return userId;
    }

    @Override
    public StateLiveData<UserSettings> getData() {
        return data;
    }

    @Override
    public LiveData<UserSettings> getSettingsLive() {
        return data;
    }

    @Override
    public boolean load(AbsDataManager.DataSource dataSource, AbsDataManager.DataCallback<UserSettings> callback, String tag) {
        // Before the first list update the callback gets an error naming the tag; otherwise onData
        // is called at once with a copy and the given source.
        if (!loaded) {
            callback.onError("accounts not loaded: " + tag);
            return false;
        }
        callback.onData(new UserSettings(getAccounts(), currentId), dataSource);
        return true;
    }

    private synchronized List<AccountInfo> getAccounts() {
        return new ArrayList<>(accounts);
    }

    @Override
    public synchronized MailAccount getDefaultAccount() {
        return accounts.isEmpty() ? null : accounts.get(0).getAccount();
    }

    @Override
    public boolean loadAsync(AbsDataManager.DataCallback<UserSettings> callback) {
        // Always reports CACHE as the source.
        return load(AbsDataManager.DataSource.CACHE, callback, "async");
    }

    @Override
    public String getAccountId() {
        return currentId;
    }

    @Override
    public void clearAccount() {
        reset();
    }

    @Override
    public boolean isReady() {
        // False after reset, and also after an update with an empty list, where loaded is true but
        // no id is current.
        return loaded && currentId != null;
    }

    @Override
    public int countMatching(List<MailAccount> accounts, AccountPredicate<MailAccount> condition) {
        int count = 0;
        for (MailAccount account : accounts) {
            if (condition.test(account)) {
                count++;
            }
        }
        return count;
    }
}

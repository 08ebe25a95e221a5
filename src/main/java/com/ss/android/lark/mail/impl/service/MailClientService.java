/*
 * Decides whether the mail client is enabled and whether mail accounts are usable for the current
 * user. refreshLoginState combines the current account's setting with a feature gate and posts a
 * pair of user id and enabled state to loginState. register must be called so that feature-gate
 * and account changes re-run it, and unregister removes both hooks. The invalid-account checks
 * read the account service, and a tenant switch in progress always yields not invalid.
 */
package com.ss.android.lark.mail.impl.service;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.lark.pb.email.client.v1.TripartiteProvider;
import com.larksuite.framework.utils.CollectionUtils;
import com.ss.android.lark.appsetting.api.SettingManager;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.mail.impl.Host;
import com.ss.android.lark.mail.impl.MailFeatureGatingKey;
import com.ss.android.lark.mail.impl.core.Watchers;
import com.ss.android.lark.mail.impl.entity.AccountInfo;
import com.ss.android.lark.mail.impl.entity.AccountSetting;
import com.ss.android.lark.mail.impl.entity.MailAccount;
import com.ss.android.lark.mail.impl.settings.appconfig.MailOauthClientConfig;
import com.ss.android.lark.mail.userscope.MailUserScope;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

import livedata.StateLiveData;

import listener.AccountChangeListener;

import trace.LogSite;

import source.LiveDataSource;

public class MailClientService implements AccountChangeListener {
    /**
     * The second value is null when the account, its setting or its enabled flag is unknown, so
     * observers can tell unknown from disabled.
     */
    private final MutableLiveData<Pair<String, Boolean>> loginState = new StateLiveData<>(new LiveDataSource<>());
    private final Observer<Boolean> changeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            refreshLoginState();
        }
    };
    private final UserServiceContainer userScope;

    public MailClientService(UserServiceContainer userScope) {
        this.userScope = userScope;
    }

    private boolean hasOauthConfig() {
        return !CollectionUtils.isEmpty(SettingManager.getInstance().get(MailOauthClientConfig.class));
    }

    public static MailClientService getInstance() {
        return MailUserScope.Holder.get().getMailClientService();
    }

    /**
     * Usable means present, with a status other than 3, and not flagged unavailable; only
     * hasNoUsableAccount uses this check.
     */
    private static boolean isUsable(MailAccount account) {
        if (account == null) {
            return false;
        } else {
            return account.status != 3 && !account.isUnavailable();
        }
    }

    private boolean refreshLoginState() {
        Boolean isMailEnabled = null;
        AccountInfo accountInfo = userScope.getAccountService().getCurrentAccount();
        AccountSetting mailSetting = accountInfo == null ? null : accountInfo.getSetting();
        Boolean isAccountEnabled = mailSetting == null ? null : mailSetting.isMailEnabled();
        boolean isFeatureEnabled = userScope.getFeatureGating().isEnabled(MailFeatureGatingKey.FEATURE_KEY_MAIL_CLIENT);
        // Stays null unless the setting supplies a value; for example, a setting of true with the
        // feature off yields false, and a missing setting yields null.
        if (isAccountEnabled != null) {
            // 如果isAccountEnabled不为空，则对isFeatureEnabled作进一步判断
            isMailEnabled = isAccountEnabled && isFeatureEnabled;
        }
        String userId = Host.getInstance().getUserId();
        loginState.postValue(new Pair<>(userId, isMailEnabled));
        // Null collapses to false for callers that only need a yes or no.
        return isMailEnabled != null && isMailEnabled;
    }

    public LiveData<Pair<String, Boolean>> getLoginState() {
        return loginState;
    }

    /**
     * 当前账户是否可用，已收敛帐号停用判断
     *
     * @param hasUserSwitch 是否处于切换租户中
     * @return 如果有租户切换或当前账户可用返回false，否则true
     */
    public boolean isCurrentAccountInvalid(boolean hasUserSwitch) {
        if (hasUserSwitch) {
            return false;
        }
        return isCurrentAccountUnavailable();
    }

    /**
     * 指定邮箱地址的帐号是否可用，已收敛帐号停用判断
     *
     * @param hasUserSwitch 是否处于切换租户中
     * @param address       邮箱地址，为空时判断当前帐号
     * @return 如果有租户切换或指定帐号可用返回false，否则true
     */
    public boolean isAccountInvalid(boolean hasUserSwitch, String address) {
        if (hasUserSwitch) {
            return false;
        }
        // A null or empty address falls back to the default account rather than the current
        // AccountInfo.
        if (TextUtils.isEmpty(address)) {
            return isCurrentAccountUnavailable();
        }
        return isAccountUnavailableById(address);
    }

    /**
     * 当前用户是否无可用账号，收敛帐号停用逻辑
     *
     * @return 如果邮件账号列表中无可用账号返回true, 否则false
     */
    public boolean hasNoUsableAccount() {
        // Zero matches, including an empty account list, count as no usable account.
        return userScope.getAccountService().countAccounts(MailClientService::isUsable) == 0;
    }

    /**
     * 是否支持EAS服务
     *
     * @param provider
     * @return 如果EAS配置打开，且provider为Office365或ExchangeOnPrem则返回true，否则false
     */
    public boolean supportsEas(TripartiteProvider provider) {
        return userScope.getFeatureGating().isEnabled(MailFeatureGatingKey.FEATURE_KEY_EAS) &&
                (provider == TripartiteProvider.Office365 || provider == TripartiteProvider.ExchangeOnPrem);
    }

    /**
     * 当前用户帐号是否不可用
     *
     * @return 如果当前帐号可用返回false，否则为true
     */
    public boolean isCurrentAccountUnavailable() {
        MailAccount account = userScope.getAccountService().getDefaultAccount();
        return isAccountUnavailable(account);
    }

    /**
     * 判断指定帐号是否不可用
     *
     * @param account
     * @return 如果当前帐号可用返回false，否则为true
     */
    public boolean isAccountUnavailable(MailAccount account) {
        // A missing account counts as available here, unlike isUsable, which treats it as
        // unusable.
        if (account == null) {
            return false;
        }
        return account.isUnavailable();
    }

    /**
     * 判断指定邮箱地址的帐号是否不可用
     *
     * @param address 邮箱地址
     * @return 如果当前帐号可用返回false, 否则为true
     */
    public boolean isAccountUnavailableById(String address) {
        return isAccountUnavailable(userScope.getAccountService().getAccountByAddress(address));
    }

    public boolean isMailClientEnabled() {
        // Each call also posts a fresh pair to loginState as a side effect.
        return refreshLoginState();
    }

    /**
     * 判断当前三方服务的登录方式是不是令牌方式
     *
     * @param provider 三方服务
     * @return true or false
     */
    public boolean isTokenLoginProvider(TripartiteProvider provider) {
        // An empty OAuth client config disables token login for every provider, and this is
        // checked before the provider itself.
        if (!hasOauthConfig()) {
            LogSite.mark("modules/biz/mail/mail/", "MailClientService", "156");
            Log.i("MailClientService", "token login disabled, cannot fetch config");
            return false;
        }
        if (provider == null) {
            LogSite.mark("modules/biz/mail/mail/", "MailClientService", "159");
            Log.i("MailClientService", "token login disabled, found provider null");
            return false;
        }
        switch (provider) {
            case Outlook:
            case Gmail:
            case Office365:
            case Office365CN:
                return true;
            default:
                return false;
        }
    }

    public void register() {
        // The same changeObserver instance must reach removeObserver, so it stays a single field
        // rather than a new object per call.
        userScope.getFeatureGating().observe(MailFeatureGatingKey.FEATURE_KEY_MAIL_CLIENT, changeObserver);
        Watchers.register(this);
    }

    public void unregister() {
        userScope.getFeatureGating().removeObserver(MailFeatureGatingKey.FEATURE_KEY_MAIL_CLIENT, changeObserver);
        Watchers.unregister(this);
    }

    @Override
    public void onAccountChanged(AccountSetting setting, boolean hasUserSwitch) {
        refreshLoginState();
    }
}

/*
 * Gives callers one access point to the signed-in account, brand, invitation pages, feature gates,
 * A/B test values, domains and configuration. A single instance is reached through getInstance,
 * and each method forwards its call to another service. Services are looked up through
 * ApiUtils.getApi on every call rather than cached, and the helper itself keeps no state. So
 * results always reflect whichever implementation is registered at the time of the call.
 */
package env;

import android.app.Activity;
import android.content.Context;

import com.ss.android.lark.abtest.api.IABTestService;
import com.ss.android.lark.featuregating.FeatureGatingModule;
import com.ss.android.lark.inv.export.api.InvitationApi;
import com.ss.android.lark.inv.export.dependency.IInvitationModuleDependency;
import com.ss.android.lark.passport.signinsdk_api.entity.LoginInfo;
import com.ss.android.lark.utils.ApiUtils;
import com.ss.android.lark.utils.LarkContext;

import abtest.AbTestKey;
import brand.BrandApi;
import account.AccountApi;
import config.ConfigStore;
import domainconfig.DnsDomainProvider;

/**
 * Helper class of AppContext
 *
 */
public class AppContextHelper {
    /**
     * The holder idiom defers construction until the first call here, because the JVM initializes
     * Holder only on first access and does so once, with thread safety.
     */
    public static AppContextHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Get application context
     * @return application context
     */
    public Context getContext() {
        return LarkContext.getApplication();
    }

    /**
     * Get config info
     * @return the config info
     */
    public ConfigStore getConfig() {
        return ConfigStore.getInstance();
    }

    /**
     * Get tenant name
     * @return tenant name, or null when there is no login info
     */
    public String getTenantName() {
        // Login info may be absent, for example before sign-in, so a null check guards the tenant
        // lookup instead of dereferencing directly.
        final LoginInfo loginInfo = ApiUtils.getApi(AccountApi.class).getLoginInfo();
        if (loginInfo != null) {
            return loginInfo.getTenantName();
        } else {
            return null;
        }
    }

    /**
     * Determine whether login company is customer
     * @return  whether login company is customer
     */
    public boolean isCustomer2() {
        return ApiUtils.getApi(AccountApi.class).isCustomer();
    }

    /**
     * Check the brand of the app
     * @return result of the brand check
     */
    public boolean isFeishuBrand2() {
        return ApiUtils.getApi(BrandApi.class).isFeishuBrand();
    }

    /**
     * Determine wether invite member page is enable
     * @return whether invite member page is enable
     */
    public boolean isInviteMemberEnabled() {
        // Requires the master gate plus at least one channel gate. With the master gate on, phone
        // off and email on, the result is true. With the master gate off, the result is false, and
        // short-circuiting skips the phone and email checks entirely.
        return ApiUtils.getApi(IInvitationModuleDependency.class).isFgEnable("invite.member.enable") &&
                (ApiUtils.getApi(IInvitationModuleDependency.class).isFgEnable("invite.member.phone.enable") ||
                        ApiUtils.getApi(IInvitationModuleDependency.class).isFgEnable("invite.member.email.enable"));
    }

    /**
     * Determine whether login user is small B user
     * @return whether login user is small B user
     */
    public boolean isSmallBUser2() {
        return ApiUtils.getApi(AccountApi.class).isSmallBUser();
    }

    /**
     * Get the domain for the given key
     * @param domainKey domain key
     * @return corresponding domain
     */
    public String getDomain2(String domainKey) {
        return DnsDomainProvider.getInstance().getDomain(domainKey);
    }

    /**
     * Determine whether feature gating is enable
     * @param key feature gating key
     * @return if feature gating is enable
     */
    public boolean isFeatureEnabled(String key) {
        // Passes false as the second argument to isCurrentEnable on every lookup, whatever key is
        // given.
        return FeatureGatingModule.getFeatureGatingService().isCurrentEnable(key, false);
    }

    /**
     * Get ab test value
     * @param tClass key of ab test
     * @param forDeveloper flag passed through to the ab test service
     * @return value of ab test key
     */
    public <T> T getAbTestValue2(Class<? extends AbTestKey> tClass, boolean forDeveloper) {
        // T is inferred from the caller's assignment, so a mismatched target type fails only when
        // the returned value is used.
        return ApiUtils.getApi(IABTestService.class).getAbTestValue(tClass, forDeveloper);
    }

    /**
     * Open invite member guide page
     * @param context context
     * @param from from which page
     */
    public void openInviteMemberGuidePage2(Context context, String from) {
        // The third argument of the guide-page call is always null here.
        ApiUtils.getApi(InvitationApi.class).openInviteMemberGuidePage(context, from, null);
    }

    /**
     * Open invite member page.
     * @param activity activity
     * @param from from which page
     */
    public void openInviteMemberPage(Activity activity, String from) {
        ApiUtils.getApi(InvitationApi.class).openInviteMemberPageSmart(activity, from);
    }

    /**
     * The private constructor means Holder.INSTANCE is the only instance this class creates.
     */
    private AppContextHelper() {
    }

    private static class Holder {
        private static AppContextHelper INSTANCE = new AppContextHelper();
    }
}

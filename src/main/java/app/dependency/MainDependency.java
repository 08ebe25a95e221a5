/*
 * Declares, without implementing anything, the operations that calling code relies on, as one
 * interface with many nested interfaces grouped by feature. Top-level getters such as
 * getLoginDependency or getChatDependency each hand out an implementation of one nested interface,
 * while top-level methods cover URI handling, page opening, and user and process state directly.
 * Listener groups come in add/remove pairs, so anything registered should be removed with the
 * matching call. Methods that take an IGetDataCallback return void and deliver their value through
 * that callback.
 */
package app.dependency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.lark.pb.basic.v1.Chatter;
import com.larksuite.framework.callback.IGetDataCallback;
import com.ss.android.lark.biz.core.api.UpgradeInfo;
import com.ss.android.lark.main.app.MainActivity;
import com.ss.android.lark.passport.signinsdk_api.account.TenantInfo;
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason;
import com.ss.android.lark.passport.signinsdk_api.entity.SigninParams;
import com.ss.android.lark.passportc.entity.UserSession;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import userswitch.AccountListener;
import chat.ChatFragmentCreator;
import dynamicrouter.ConfigStore;
import feed.FeedListener;
import fragment.FragmentManagerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import mainlistener.LeanModeListener;
import mainlistener.SettingListener;
import mainlistener.TenantListener;
import router.RouterEntry;
import tenant.TenantInfoListener;
import todo.OpenTodoListener;

/**
 * main 依赖
 */
public interface MainDependency {

    /**
     * Groups the ad hooks: registering a check callback, building an ad view tied to an AdOpener,
     * clearing or querying a splash ad for a Context, and adjusting the status bar for an
     * Activity.
     */
    interface DependencyBundle {

        void registerAdCallback(AdCallback adCallback);

        /**
         * 自由的为状态栏布局适配
         */
        void adaptStatusBarVisualEffects(Activity activity);

        View createAdView(Context context, AdOpener adOpener);

        void clearSplashAd(Context context);

        /**
         * Declared as a boxed Boolean, so the type admits null, and unboxing a null result throws
         * NullPointerException.
         */
        Boolean hasSplashAdNow(Context context);


        /**
         * 描述广告是否准备好
         */
        public static interface AdItem {
            // 当前广告是否已经准备好
            boolean isReady();

            String getResourceId();
        }

        /**
         * Registered through registerAdCallback; it receives an AdItem and answers with a boolean.
         */
        public static interface AdCallback {

            // 广告是否准备好的
            boolean onAdChecked(AdItem adItem);
        }

        /**
         * Passed into createAdView together with the Context that the view is built for.
         */
        public static interface AdOpener {
            /**
             * 打开广告
             */
            void openAd(Context context, String url);

            /**
             * 关闭广告，或者其他什么场景
             */
            void closeAd(Context context);

        }
    }

    /**
     * 待办的抽屉
     */
    public static interface TodoDependency {
        // 获取待办的抽屉
        Fragment getTodoDrawerFragment(OpenTodoListener openTodoListener);

        // 要显示了
        void onTodoDrawerWillShow(Fragment fragment);

        // 关闭了
        void onTodoDrawerClose(Fragment fragment);
    }

    /**
     * 升级业务
     */
    public static interface UpgradeDependency {

        /**
         * Add and remove come in pairs; an UpgradeListener gets a final success flag and,
         * separately, status updates carrying an untyped Object result.
         */
        void addUpgradeListener(UpgradeListener upgradeListener);

        void removeUpgradeListener(UpgradeListener upgradeListener);

        /**
         * 强提示
         */
        boolean isNeedStrongNotice(UpgradeInfo<Object> upgradeWithForceNode);

        public static interface UpgradeListener {

            void onUpgradeResult(boolean success);

            void onUpgradeStatus(boolean status, Object result);
        }
    }

    public static interface TeamDependency {

        /**
         * Gives only a boolean verdict for a Context and Uri pair; no result object is produced.
         */
        boolean matches(Context context, Uri uri);
    }

    public static interface StartupDependency {
        void startup(Context context);
    }

    /**
     * The route table is keyed by String, with a RouterEntry for each key.
     */
    public static interface RouterProvider {
        Map<String, RouterEntry> getRouterMap();
    }

    public static interface DynamicDependency {
        /**
         * Enabled and ready are queried separately, so a caller may see one true and the other
         * false.
         */
        boolean isDynamicEnabled();

        boolean isDynamicReady();
    }

    public static interface GuideDependency {

        /**
         * Obtained from getGuideListener; both callbacks receive the Activity, and onGuideIntent
         * also receives the Intent.
         */
        public static interface GuideListener {

            void onGuideShow(Activity activity);

            void onGuideIntent(Activity activity, Intent intent);
        }

        boolean isGuideUri(Uri uri);

        boolean isIndustryGuideEnabled();

        GuideListener getGuideListener();

        /**
         * onAuthFinish is a Kotlin no-argument function type returning Unit, so a Java caller
         * passes a lambda that returns Unit.INSTANCE; the boolean return comes back separately
         * from that function.
         */
        boolean checkIndustryAuthorize(Context context, Intent intent, Function0<Unit> onAuthFinish);

        void showGuide(View view, Rect rect, String message, String targetDesc, View.OnClickListener guideJumpListener);

        /**
         * setGuideState, checkToShow and completeGuide all take the same kind of String key, so
         * callers need to use one key consistently across them.
         */
        void setGuideState(String key, boolean state);

        boolean isGuideShowing();

        boolean checkToShow(String key);

        boolean completeGuide(String key);

        /**
         * 用户进入引导流程的入口
         *
         * @param context Context
         * @param intent  Intent
         * @return 是否命中
         */
        boolean startIndustryOnBoardingApp(Context context, Intent intent);

        void saveAppVersion();

        void setGuideClickListener(View guideView, View.OnClickListener listener);
    }

    /**
     * startTrace and stopTrace are matched by tag; asyncTraceBegin and asyncTraceEnd take both tag
     * and msg; endSection takes no arguments.
     */
    public static interface PerfBoostDispatcher {

        void startTrace(String tag, String msg);

        void stopTrace(String tag);

        void markTrace(String tag, String msg);

        void asyncTraceBegin(String tag, String msg);

        void asyncTraceEnd(String tag, String msg);

        void endSection();
    }

    public static interface FeatureGatingDependency {
        /**
         * A single String key maps to a boolean switch.
         */
        boolean isEnable(String key);
    }

    public static interface LeanModeDependency {

        /**
         * Pair with removeLeanModeListener using the same instance.
         */
        void addLeanModeListener(LeanModeListener leanModeListener);

        void removeLeanModeListener(LeanModeListener leanModeListener);
    }

    public static interface LoginDependency {
        /**
         * Instances are registered through addLoginListener.
         */
        public static interface LoginListener {
            /**
             * 登录成功
             */
            void onLoginSuccess();

            /**
             * 登录失败
             */
            void onLoginFailed();
        }

        boolean isLogin();

        boolean isLoginActivity(Activity activity);

        boolean isSwitchingUser();

        String getUserId();

        /**
         * Sign-in options travel in a SigninParams object rather than in separate arguments.
         */
        void signIn(Context context, SigninParams signinParams);

        void signUp(Context context);

        void signInWithUser(Context context, String userId);

        void switchUserId(String userId);

        /**
         * 跳转passport的page
         */
        void openPassportPage(Context context, String url);

        /**
         * 进入SsoSdk主流程
         */
        void openSSOSdkAuthPage(Context context, String appId, Bundle bundle);

        void addLoginListener(LoginListener callback);
    }

    /**
     * Top-level Context accessor, separate from the Context arguments that individual methods
     * take.
     */
    Context getContext();

    /**
     * 描述setting依赖
     */
    public static interface SettingDependency {

        // 添加监听
        void addSettingListener(SettingListener settingListener);

        // 删除监听
        void removeSettingListener(SettingListener settingListener);

        /**
         * A LocaleListener receives both the previous and the new Locale in one call.
         */
        void addLocaleListener(LocaleListener localeListener);

        boolean isCurrentUserInZenMode();

        public static interface LocaleListener {
            void onLocaleChanged(Locale oldLocale, Locale newLocale);
        }
    }

    Locale getLanguageSetting();

    boolean isLoginRequired();

    void openLinkPage(Context context, String url);

    void gotoEncryptionUpgrade(Context context, Intent intent);

    void gotoUniversalDIDUpgrade(Context context, Intent intent);

    void gotoLogoutAllClearRetry(Context context);

    boolean isNeedLogoutAllClearRetry();

    void gotoDeviceIDProcess(Context context, Intent intent);

    /**
     * 描述日历的依赖
     */
    public static interface CalendarDependency {
        void startCalendarArrangeLookActivity(Context context, String calendarURLParsedId);

        /**
         * Returns void; the Integer result arrives through the IGetDataCallback.
         */
        void getEventSettingRole(String message, IGetDataCallback<Integer> callback);
    }

    boolean shouldHandleMainActivity(MainActivity activity);

    void openStickerSetDetail(Context context, String stickerSetId);

    boolean isOnboardingNeeded();

    /**
     * Declares three listener pairs: add/removeTenantListener,
     * register/unRegisterTenantInfoListener and add/removeTenantInfoListener. The last two both
     * take a TenantInfoListener, so each registration should be undone with the call from its own
     * pair.
     */
    public static interface TenantDependency {
        void addTenantListener(TenantListener tenantListener);

        void removeTenantListener(TenantListener tenantListener);

        void registerTenantInfoListener(TenantInfoListener tenantListener);

        void unRegisterTenantInfoListener(TenantInfoListener tenantListener);

        void addTenantInfoListener(TenantInfoListener tenantListener);

        void removeTenantInfoListener(TenantInfoListener tenantListener);

        List<TenantInfo> getTenantData();

        /**
         * Returns void; the Boolean outcome arrives through dataCallback, and the
         * ExternalSwitchReason travels with the request.
         */
        void switchUser(Context context, String userId, ExternalSwitchReason externalSwitchReason, IGetDataCallback<Boolean> dataCallback);

        void queryTenant(Context context, String url, IGetDataCallback<Boolean> dataCallback);

        boolean isTenantLoaded();

        boolean isTenantSwitching();

        /**
         * Setter that matches isTenantSwitching, exposed so callers can both read and set this
         * state.
         */
        void setTenantSwitching(boolean isSwitching);

        List<TenantInfo> getAllTenants();

        void changeTenantComplete(String tenantId);

        TenantInfo getForegroundTenant();
    }

    public static interface VideoChatDependency {

        void startVideoChat(Context context, String chatId, String content);

        void joinVideoChat(Context context, String title, String content);

        /**
         * Takes an int bizType and answers with a boolean.
         */
        boolean inVcTask(int bizType);

        void joinInterviewGroupMeeting(Context context, String title, String content);

        /**
         * 拨打离线响铃服务器返回push，用户点击notification后的跳转
         */
        boolean onClickOfflineRingingNotification(Context context, Uri uri);
    }

    public static interface AccountDependency {

        boolean isAccountAvailable();

        String getSession();

    }

    /**
     * checkSelfInChat reports through a callback, while isChatMember answers directly;
     * initFragmentManager and unInitFragmentManager bracket the use of a
     * FragmentManagerController.Handler.
     */
    public static interface ChatDependency {

        void checkSelfInChat(List<String> chatIds, IGetDataCallback<Boolean> isSelfInChat);

        boolean isChatMember(String chatId);

        void openChatWithPair(Context context, String firstOpenChatId, String firstOpenMessagePosition);

        void openChatWithType(Context context, String chatId, int secondReportFrom);

        /**
         * The SparseArray maps int keys to ChatFragmentCreator instances.
         */
        SparseArray<ChatFragmentCreator> getChatFragments();

        void initFragmentManager(FragmentManagerController.Handler handler);

        void unInitFragmentManager();

        void openSpotlightChat(String from, String uniqueId, String timeStamp);

        void openOnCallChat(Context context, String chatId);
    }

    public static interface FeedDependency {

        void onGroupSidebarWillShow(Fragment fragment);

        void onGroupSidebarClose(Fragment fragment);

        /**
         * Receives a Function0<Boolean> rather than a fixed value, so the fragment can ask for the
         * current feed mode each time it invokes the function.
         */
        Fragment getFeedGroupFragment(Function0<Boolean> getFeedMode);

        void init();

        /**
         * Pair with removeFeedListener using the same instance.
         */
        void addFeedListener(FeedListener feedListener);

        void removeFeedListener(FeedListener feedListener);
    }

    /**
     * onMineFragmentShow and onMineFragmentHide, as well as setFragmentVisible, take the Fragment
     * that getMineFragment returns.
     */
    public static interface MineDependency {
        void onMineFragmentHide(Fragment mineFragment);

        void onMineFragmentShow(Fragment mineFragment);

        Fragment getMineFragment();

        /**
         * Picks one status out of the given list and returns it.
         */
        Chatter.ChatterCustomStatus pickCustomStatus(List<Chatter.ChatterCustomStatus> statuses);

        Drawable getStatusDrawable(Context context, Chatter.ChatterCustomStatus status, boolean isCustomExpired);

        /**
         * The BooleanCallback is tied to the given Fragment.
         */
        void addStatusCallback(Fragment fragment, BooleanCallback callback);

        void setFragmentVisible(Fragment fragment, boolean isVisible);

        void openStatusPage(Context context, int type, UserSession userSession);
    }

    /**
     * The getters below each return one nested interface from this file.
     */
    RouterProvider getRouterDependency();

    /**
     * 获取数据依赖相关的Bundle
     */
    DependencyBundle getDependencyBundle();

    TeamDependency getTeamDependency();

    void onActivityResultCode(Activity activity, int ret);

    void clearCache();

    void openIntentPage(Context activity, Intent intent);

    void openUrlPage(Context context, String url);

    String getUserId();

    /**
     * Event data is passed as two strings, a String param and an int value.
     */
    void reportEvent(Context context, String eventName, String eventId, String param, int value);

    GuideDependency getGuideDependency();

    UpgradeDependency getUpgradeDependency();

    DynamicDependency getDynamicDependency();

    boolean isMainProcessInitByDidUpgrade();

    boolean needCallProcessDeviceIdActivity();

    ConfigStore getDynamicRouter();

    /**
     * handleOpenUri, handleRouterUri, handleSchemeUri, handleDeepLink and handleAppUri each return
     * a boolean, so a caller can try them in turn until one returns true.
     */
    boolean handleOpenUri(Context context, Uri uri);

    boolean handleRouterUri(Context context, Uri uri);

    void registerUserSwitchListener(AccountListener accountListener);

    boolean handleSchemeUri(Context context, Uri uri, boolean bySchemaLauncher);

    boolean handleDeepLink(Context context, Uri uri, boolean fromInsideInernal);

    boolean openMicroApp(Context currentContext, String appId);

    String getDid();

    boolean checkIfNeedGoImportGooglePage(Uri uri, Context context);

    void onAppStart();

    /**
     * Both this method and handleIntentBundle take a Context and a Bundle and return a boolean.
     */
    boolean dispatchIntentBundle(Context context, Bundle bundle);

    boolean isAuthorized();

    boolean openMailFromNotify(Context context, Intent intent);

    void startSafeModeNormalPage(Context context);

    boolean launchBundle(Context context, Bundle bundle);

    AccountDependency getAccountDependency();

    FeatureGatingDependency getFeatureGatingDependency();

    String getCurrentTenantId();

    void showMessage(Context context, String suggest, int overdueDays);

    boolean needShowGuide(Context context);

    /**
     * The process type is an int code.
     */
    int getProcessType();

    TodoDependency getTodoDependency();

    boolean isInitialized();

    FeedDependency getFeedDependency();

    boolean isForeground();

    LeanModeDependency getLeanModeDependency();

    boolean isSupportedUri(Uri uri);

    boolean handleAppUri(Context context, Uri uri);

    boolean handleIntentBundle(Context context, Bundle bundle);

    MineDependency getMineDependency();

    void openHomePage(Context context);

    PermissionDependency getPermissionDependency();

    StartupDependency getStartupDependency();

    PushDependency getPushDependency();

    void openSharePage(Context context, String sharedUrl);

    void openUrl(Context context, String url);

    /**
     * Unread and reminder details are passed as separate arguments: reminderCount and
     * firstUnreadMessage as Strings, totalMessages as an int, and hasReminders as a boolean.
     */
    void openChatPage(Context context, String chatId, String chatName, String reminderCount, String firstUnreadMessage, int totalMessages, boolean hasReminders);

    void openChatWithIds(Context context, String chatId, String chatName, boolean flag);

    boolean openChatWithId(Context context, String chatId, String extra);

    LoginDependency getLoginDependency();

    ChatDependency getChatDependency();

    ChatSettingDependency getChatSettingDependency();

    CalendarDependency getCalendarDependency();

    /**
     * 邮件推送优化业务开关
     * @return true 开启。false 关闭
     */
    boolean isMailPushOptimizeFGOpen();

    VideoChatDependency getVideoChatDependency();

    String getLocalizedText(String str_res_key);

    /**
     * Entries are WeakReferences, so get() on any of them may return null once the Activity has
     * been collected, and callers must check for it.
     */
    Collection<WeakReference<Activity>> getActivities();

    TenantDependency getTenantDependency();

    SettingDependency getSettingDependency();

    /**
     * Returns void; the resulting String arrives through dataCallback.
     */
    void getOnCallChatId(String fromName, String fromDid, String fromAesEphemeralToken, IGetDataCallback<String> dataCallback);

    PerfEnterChatMonitor getPerfEnterChatMonitor();

    PerfBoostDispatcher getPerfBoostDispatcher();

    /**
     * These key getters each return a String that callers use as a key.
     */
    String getOpenCalendarFromNoticeKey();

    String getOpenFeedCardFeedIdKey();

    String getOpenFeedCardFromNoticeKey();

    String getOpenFeedCardLinkKey();

    String getOpenMailFromNoticeKey();

    String getOpenTodoFromNoticeKey();

    public static interface ChatSettingDependency {

        /**
         * The int from argument goes along with the chat ID when the chat settings are opened.
         */
        void openChatSetting(Context context, String chatId, int from);
    }

    public static interface PermissionDependency {

        // 是否拥有权限
        boolean hasPermission(Context context);

        /**
         * Pairs with hasPermission, which uses the same Context argument.
         */
        void requestPermission(Context context);
    }

    public static interface PerfEnterChatMonitor {

        /**
         * Takes no arguments, so only the moment of the call is passed on.
         */
        void markEnterChat();
    }

}

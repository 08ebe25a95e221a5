/*
 * One signed-in user's mail services: accounts, feature gates, tracking, the client state, the
 * change actions, the AI settings and the SDK client. A new container is made for each user.
 */
package com.ss.android.lark.mail.userscope.utils;

import com.bytedance.lark.rustclient.api.RustClient;
import com.ss.android.lark.mail.impl.monitor.MailAnalytics;
import com.ss.android.lark.mail.impl.service.ActionService;
import com.ss.android.lark.mail.impl.service.MailAccountService;
import com.ss.android.lark.mail.impl.service.MailAccountServiceImpl;
import com.ss.android.lark.mail.impl.service.MailClientService;

/**
 * Every service is built per instance and kept in a final field, so a container stays bound to one
 * user id; a user change needs a new container, which MailUserScope.Holder.switchUser makes.
 */
public class UserServiceContainer {
    private final UserInfo userInfo;
    /**
     * Takes no user id: it reads the app-wide feature gating service.
     */
    private final MailFeatureGating featureGating = new MailFeatureGating();
    private final MailAccountService accountService;
    private final UserContext userContext;
    private final MailClientService mailClientService;
    private final ActionService actionService;
    private final AiSettings aiSettings = new AiSettings();
    private final RustClient rustClient = new RustClient();

    /**
     * Field initializers run first, so featureGating, aiSettings and rustClient are set before
     * this body. The client and action services are given this last, after userInfo,
     * accountService and userContext are assigned. Registering the client service is left to the
     * caller, and Holder.switchUser does it after construction.
     */
    public UserServiceContainer(String userId) {
        userInfo = new UserInfo(userId);
        accountService = new MailAccountServiceImpl(userId);
        userContext = new UserContext(userId);
        mailClientService = new MailClientService(this);
        actionService = new ActionService(this);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public MailFeatureGating getFeatureGating() {
        return featureGating;
    }

    public MailAccountService getAccountService() {
        return accountService;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public MailClientService getMailClientService() {
        return mailClientService;
    }

    public ActionService getActionService() {
        return actionService;
    }

    public AiSettings getAiSettings() {
        return aiSettings;
    }

    public RustClient getRustClient() {
        return rustClient;
    }

    /** The user's mail AI settings: recent prompts shown, custom reply drafts allowed. */
    public static class AiSettings {
        /**
         * Both flags are volatile, so a write on one thread is seen by reads on others; each
         * setter is a single write. History starts on and custom reply drafts start off.
         */
        private volatile boolean historyActionEnabled = true;
        private volatile boolean replyDraftCustomEnabled;

        public boolean isHistoryActionEnabled() {
            return historyActionEnabled;
        }

        public void setHistoryActionEnabled(boolean enabled) {
            historyActionEnabled = enabled;
        }

        public boolean isReplyDraftCustomEnabled() {
            return replyDraftCustomEnabled;
        }

        public void setReplyDraftCustomEnabled(boolean enabled) {
            replyDraftCustomEnabled = enabled;
        }
    }

    public static class UserInfo {
        private final String userId;

        /**
         * The constructor is package-private, so only this package builds it;
         * MailUserScope.AccountManager compares this id with its own and returns no account on a
         * mismatch.
         */
        UserInfo(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /** Sends the user's mail events to analytics, tagged with the user id. */
    public static class UserContext {
        private final String userId;

        UserContext(String userId) {
            this.userId = userId;
        }

        /**
         * Each event goes out with the id this container was built for.
         */
        public void track(String event) {
            MailAnalytics.send(event, userId);
        }
    }
}

/*
 * One signed-in user's mail services: accounts, feature gates, tracking, the client state and the
 * change actions. A new container is made for each user.
 */
package com.ss.android.lark.mail.userscope.utils;

import com.ss.android.lark.mail.impl.monitor.MailAnalytics;
import com.ss.android.lark.mail.impl.service.ActionService;
import com.ss.android.lark.mail.impl.service.MailAccountService;
import com.ss.android.lark.mail.impl.service.MailAccountServiceImpl;
import com.ss.android.lark.mail.impl.service.MailClientService;

public class UserServiceContainer {
    private final UserInfo userInfo;
    private final MailFeatureGating featureGating = new MailFeatureGating();
    private final MailAccountService accountService;
    private final UserContext userContext;
    private final MailClientService mailClientService;
    private final ActionService actionService;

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

    public static class UserInfo {
        private final String userId;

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

        public void track(String event) {
            MailAnalytics.send(event, userId);
        }
    }
}

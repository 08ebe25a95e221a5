/*
 * Keeps the current user's mail service container; switching the user makes a fresh one and
 * registers its client service for account and gate changes.
 */
package com.ss.android.lark.mail.userscope;

import com.ss.android.lark.mail.impl.Host;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

public final class MailUserScope {
    private MailUserScope() {
    }

    public static final class Holder {
        private static UserServiceContainer current;

        private Holder() {
        }

        public static synchronized UserServiceContainer get() {
            if (current == null) {
                switchUser(Host.getInstance().getUserId());
            }
            return current;
        }

        public static synchronized UserServiceContainer switchUser(String userId) {
            if (current != null) {
                current.getMailClientService().unregister();
            }
            Host.getInstance().setUserId(userId);
            current = new UserServiceContainer(userId);
            current.getMailClientService().register();
            return current;
        }
    }
}

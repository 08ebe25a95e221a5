/*
 * Tests the per-user mail services. MailClientService derives login state and usable-account
 * checks from the signed-in user's account list and the feature gates. MailAccountService loads
 * that list from MailAccountBackend, and ActionService undoes a pending action. signIn switches
 * the Passport user and returns the MailUserScope container, which follows the switch. The log
 * field records Move's apply and revert calls in order so the undo test can assert the exact
 * sequence.
 */
package com.ss.android.lark.mail.impl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.lark.pb.email.client.v1.TripartiteProvider;
import com.ss.android.lark.featuregating.FeatureGatingModule;
import com.ss.android.lark.mail.impl.MailFeatureGatingKey;
import com.ss.android.lark.mail.impl.action.AbsChangeMailAction;
import com.ss.android.lark.mail.impl.entity.AccountItem;
import com.ss.android.lark.mail.impl.entity.AccountSetting;
import com.ss.android.lark.mail.impl.entity.MailAccount;
import com.ss.android.lark.mail.userscope.MailUserScope;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.passportc.entity.UserSession;

import mailapi.MailAccountBackend;
import passportuser.PassportUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MailServicesTest {
    private final List<String> log = new ArrayList<>();

    /** Signs the user in through sign-in, whose switch the mail scope follows. */
    private static UserServiceContainer signIn(String id) {
        Passport.getInstance().switchTo(new PassportUser(new User(id, null, null), new UserSession(id, "s-" + id)));
        return MailUserScope.Holder.get();
    }

    /**
     * An action whose key is set per instance; apply and revert only append to the shared log.
     */
    private class Move extends AbsChangeMailAction {
        final String key;

        Move(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        protected void apply() {
            log.add("apply " + key);
        }

        @Override
        protected void revert() {
            log.add("revert " + key);
        }
    }

    @Test
    public void mailClientFollowsSettingAndGateAndCountsUsableAccounts() {
        UserServiceContainer user = signIn("u1");
        MailClientService client = MailClientService.getInstance();
        // An account with its setting on is not enough while the mail client gate is off.
        user.getAccountService().updateAccountList(Collections.singletonList(
                new AccountItem(new MailAccount("a1", "a@x.com", 1, false), new AccountSetting(true))));
        assertFalse(client.isMailClientEnabled());

        FeatureGatingModule.FeatureGatingService gates = FeatureGatingModule.getFeatureGatingService();
        // Turning the gate on publishes login state through the main looper; after idling it pairs
        // user id u1 with true.
        gates.setEnable(MailFeatureGatingKey.FEATURE_KEY_MAIL_CLIENT, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1", client.getLoginState().getValue().first);
        assertTrue(client.getLoginState().getValue().second);
        assertTrue(client.isMailClientEnabled());
        assertFalse(client.hasNoUsableAccount());
        // EAS support for Office365 sits behind its own separate gate.
        assertFalse(client.supportsEas(TripartiteProvider.Office365));
        gates.setEnable(MailFeatureGatingKey.FEATURE_KEY_EAS, true);
        assertTrue(client.supportsEas(TripartiteProvider.Office365));

        // Replacing the account with status 3 and a null setting turns the login flag null and
        // leaves no usable account.
        user.getAccountService().updateAccountList(Collections.singletonList(
                new AccountItem(new MailAccount("a1", "a@x.com", 3, false), new AccountSetting(null))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(client.getLoginState().getValue().second);
        assertTrue(client.hasNoUsableAccount());
        // With false as the first argument, an address absent from the list is not reported
        // invalid.
        assertFalse(client.isAccountInvalid(false, "nobody@x.com"));
    }

    @Test
    public void theSignedInUsersAccountsLoadFromTheMailBackendAndFollowASwitch() {
        // Without calling signIn, the holder already has a signed-in user whose backend account
        // supplies the expected account name.
        MailAccountService accounts = MailUserScope.Holder.get().getAccountService();
        assertEquals("alex.morgan@example.com", accounts.getAccountName());
        assertFalse(MailClientService.getInstance().hasNoUsableAccount());

        // Accounts registered for a user id before the switch load on switching, with ids made of
        // the user id and each address's index, giving -0 and -1.
        MailAccountBackend.INSTANCE.setAccounts("gail", Arrays.asList("gail@x.com", "g2@x.com"));
        Passport.getInstance().switchTo(new PassportUser(new User("gail", null, null), new UserSession("gail", "s-gail")));
        assertEquals(Arrays.asList("gail-0", "gail-1"), MailUserScope.Holder.get().getAccountService().getAccountIds());
        assertFalse(MailClientService.getInstance().isAccountInvalid(false, "g2@x.com"));
        // A user with no registered accounts leaves no usable account.
        Passport.getInstance().switchTo(new PassportUser(new User("hank", null, null), new UserSession("hank", "s-hank")));
        assertTrue(MailClientService.getInstance().hasNoUsableAccount());
    }

    @Test
    public void undoesThePendingActionOfTheSameKindAndNotifiesListeners() {
        ActionService actions = signIn("u2").getActionService();
        List<AbsChangeMailAction> heard = new ArrayList<>();
        actions.addListener(heard::add);

        // k1 applies; k2 applies and reverts k1, which was still pending, so listeners hear three
        // events.
        actions.doActionAndUndoLast(new Move("k1"));
        actions.doActionAndUndoLast(new Move("k2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("apply k1", "apply k2", "revert k1"), log);
        assertEquals(3, heard.size());

        // k2 is now the pending action, so k3 reverts it; these are log entries 3 and 4.
        actions.doActionAndUndoLast(new Move("k3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("k2 still waits, so k3 undoes it", Arrays.asList("apply k3", "revert k2"), log.subList(3, 5));
    }
}

/*
 * AppContextHelper's lookups through the service registry and gates: feature gates, the invite
 * gates through the registered invitation dependency, the brand of the signed-in user's tenant, the
 * invite page, an A/B default and the backend's A/B value, and a domain.
 */
package env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ss.android.lark.invitation.v2.InviteMemberActivity;
import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.passportc.entity.UserSession;

import com.ss.android.lark.featuregating.FeatureGatingModule;

import abconfig.AbTestFlagConfig;
import abtest.AbTestKey;
import abtest.ExperimentInfo;
import domainconfig.DnsDomainProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import passportuser.PassportUser;

@RunWith(RobolectricTestRunner.class)
public class AppContextHelperTest {
    /**
     * A/B key with a default of 3. getAbTestValue2 is expected to fall back to this default while
     * no value is set under the key's class name.
     */
    public static class NewHomeKey extends AbTestKey<Integer> {
        @Override
        public Integer getDefault() {
            return 3;
        }

        @Override
        public ExperimentInfo getLarkExperimentInfo() {
            return new ExperimentInfo("new_home", "New home", "ug", "");
        }
    }

    @Test
    public void forwardsToGatesRegistryAndDomains() {
        AppContextHelper helper = AppContextHelper.getInstance();
        FeatureGatingModule.FeatureGatingService gates = FeatureGatingModule.getFeatureGatingService();
        // The gate starts off. Enabling it through the gating service changes the helper's answer,
        // so the helper reads the gate at call time.
        assertFalse(helper.isFeatureEnabled("im.chat.pin"));
        gates.setEnable("im.chat.pin", true);
        assertTrue(helper.isFeatureEnabled("im.chat.pin"));

        gates.setEnable("invite.member.enable", true);
        // Inviting needs two gates. With only invite.member.enable on it is still false, and it
        // turns true once invite.member.email.enable is on as well.
        assertFalse(helper.isInviteMemberEnabled());
        gates.setEnable("invite.member.email.enable", true);
        assertTrue(helper.isInviteMemberEnabled());

        Integer value = helper.getAbTestValue2(NewHomeKey.class, false);
        assertEquals(Integer.valueOf(3), value);
        // The flag config stores values as strings keyed by the key's class name, and "7" comes
        // back as the Integer 7.
        AbTestFlagConfig.INSTANCE.setValue(NewHomeKey.class.getName(), "7");
        value = helper.getAbTestValue2(NewHomeKey.class, false);
        assertEquals(Integer.valueOf(7), value);
        // Cleared so that the shared flag config does not carry this value into other tests.
        AbTestFlagConfig.INSTANCE.setValue(NewHomeKey.class.getName(), null);

        // False while no user with that brand is signed in; switching to user f1, whose User
        // carries the brand value, makes it true.
        assertFalse(helper.isFeishuBrand2());
        Passport.getInstance().switchTo(new PassportUser(new User("f1", "T1", "feishu"), new UserSession("f1", "s-f1")));
        assertTrue(helper.isFeishuBrand2());

        // openInviteMemberPage only records a started activity under Robolectric, so the intent is
        // taken from the shadow and the page is built from it by hand.
        Activity activity = Robolectric.buildActivity(com.ss.android.lark.main.app.MainActivity.class).setup().get();
        helper.openInviteMemberPage(activity, "test");
        InviteMemberActivity page = Robolectric.buildActivity(InviteMemberActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // Exactly one view with the text "Invite by email" is expected on the page built from that
        // intent.
        page.getWindow().getDecorView().findViewsWithText(rows, "Invite by email", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());

        // Domains are set by key on the DNS provider, and getDomain2 returns the single entry
        // registered for "api".
        DnsDomainProvider.getInstance().setDomains("api", java.util.Collections.singletonList("api.example.test"));
        assertEquals("api.example.test", helper.getDomain2("api"));
    }
}

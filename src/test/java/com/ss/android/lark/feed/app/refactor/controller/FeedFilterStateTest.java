package com.ss.android.lark.feed.app.refactor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ss.android.lark.feed.app.entity.FeedFolder;
import com.ss.android.lark.feed.app.entity.FeedFolderCompat;
import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.Passport;
import com.ss.android.lark.passportc.entity.UserSession;
import com.ss.android.lark.passportc.internal.PassportAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import folderbadge.FolderBadge;
import passportuser.PassportUser;

@RunWith(RobolectricTestRunner.class)
public class FeedFilterStateTest {
    private static FeedController controllerFor(String userId) {
        Passport passport = Passport.getInstance();
        passport.switchTo(new PassportUser(new User(userId, null, null), new UserSession(userId, "session-" + userId)));
        return FeedControllerModule.INSTANCE.provideFeedController(passport, new PassportAccessor());
    }

    @Test
    public void firstFolderIsPersistedPerUserAndSwitchesNotifyListeners() {
        FeedController controller = controllerFor("u1");
        assertSame(FeedFolderCompat.MESSAGE, controller.getFirstFilter());
        assertSame(FeedFolderCompat.MESSAGE, controller.getCurFilter());

        controller.setFirstFilter(FeedFolderCompat.INBOX);
        assertSame(FeedFolderCompat.INBOX, controllerFor("u1").getFirstFilter());
        assertSame(FeedFolderCompat.MESSAGE, controllerFor("u2").getFirstFilter());

        List<FeedFolder> heard = new ArrayList<>();
        controller.addFilterListener(heard::add);
        controller.setCurFilter(FeedFolderCompat.MESSAGE);
        controller.switchFolderFilter(FeedFolderCompat.INBOX);
        assertEquals(Arrays.asList(FeedFolderCompat.INBOX), heard);
        assertSame(FeedFolderCompat.INBOX, controller.getCurFilter());
        assertEquals(FeedFolderCompat.MESSAGE.getId(), controller.getLastFolderId());
    }

    @Test
    public void badgesReadMinusOneUntilReportedAndBatchesSkipTheInbox() {
        FeedController controller = controllerFor("u3");
        assertEquals(-1, controller.getFolderBadgeCount(FeedFolderCompat.MESSAGE));
        assertEquals(-1L, controller.getTotalBadgeCount());
        controller.updateFolderBadges(Arrays.asList(new FolderBadge(FeedFolderCompat.MESSAGE, 4), new FolderBadge(FeedFolderCompat.INBOX, 9)));
        assertEquals(4, controller.getFolderBadgeCount(FeedFolderCompat.MESSAGE));
        assertEquals(-1, controller.getFolderBadgeCount(FeedFolderCompat.INBOX));
    }
}

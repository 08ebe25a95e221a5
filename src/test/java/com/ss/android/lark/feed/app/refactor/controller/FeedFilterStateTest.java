/*
 * Checks FeedController as obtained from the app component. Repeated lookups return the same
 * instance, which keeps the first and current folder filters, the previously current folder's id
 * and the per-folder badge counts. Folder switches are pushed to registered filter listeners.
 */
package com.ss.android.lark.feed.app.refactor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ss.android.lark.feed.app.entity.FeedFolder;
import com.ss.android.lark.feed.app.entity.FeedFolderCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import folderbadge.FolderBadge;
import loader.ComponentLoader;

@RunWith(RobolectricTestRunner.class)
public class FeedFilterStateTest {
    private static FeedController lookedUp() {
        return ComponentLoader.getAppComponent(RuntimeEnvironment.getApplication(), FeedController.class);
    }

    @Test
    public void theStartsControllerKeepsTheFirstFolderAndASwitchNotifiesListeners() {
        FeedController controller = lookedUp();
        // Both lookups give the same object, so state set through one reference is seen through
        // the other.
        assertSame(controller, lookedUp());
        controller.setFirstFilter(FeedFolderCompat.INBOX);
        assertSame(FeedFolderCompat.INBOX, controller.getFirstFilter());

        controller.setCurFilter(FeedFolderCompat.MESSAGE);
        List<FeedFolder> heard = new ArrayList<>();
        controller.addFilterListener(heard::add);
        // Switching from MESSAGE to INBOX delivers INBOX once to the listener, makes INBOX current
        // and records MESSAGE's id as the last folder.
        controller.switchFolderFilter(FeedFolderCompat.INBOX);
        assertEquals(Arrays.asList(FeedFolderCompat.INBOX), heard);
        assertSame(FeedFolderCompat.INBOX, controller.getCurFilter());
        assertEquals(FeedFolderCompat.MESSAGE.getId(), controller.getLastFolderId());
    }

    @Test
    public void badgesReadMinusOneUntilReportedAndBatchesSkipTheInbox() {
        FeedController controller = lookedUp();
        // A folder or total with nothing reported yet reads as -1 rather than 0.
        assertEquals(-1, controller.getFolderBadgeCount(FeedFolderCompat.MESSAGE));
        assertEquals(-1L, controller.getTotalBadgeCount());
        // A batch carrying MESSAGE=4 and INBOX=9 stores only the MESSAGE count; the INBOX entry is
        // skipped, so INBOX still reads -1.
        controller.updateFolderBadges(Arrays.asList(new FolderBadge(FeedFolderCompat.MESSAGE, 4), new FolderBadge(FeedFolderCompat.INBOX, 9)));
        assertEquals(4, controller.getFolderBadgeCount(FeedFolderCompat.MESSAGE));
        assertEquals(-1, controller.getFolderBadgeCount(FeedFolderCompat.INBOX));
    }
}

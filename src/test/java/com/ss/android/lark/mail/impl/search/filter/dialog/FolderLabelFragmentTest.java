/*
 * Checks Hilt field injection for FolderLabelFragment, reached through the main screen's "Mail
 * folders" entry. The fragment's services are injected, and its context is Hilt's
 * FragmentContextWrapper, which still resolves to the host activity. A detach and attach cycle
 * does not inject again, which the fragment's injections counter makes visible.
 */
package com.ss.android.lark.mail.impl.search.filter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.lark.main.app.MainActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FolderLabelFragmentTest {
    @Test
    public void attachInjectsOnceThroughTheWrappedContext() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> entry = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(entry, "Mail folders", View.FIND_VIEWS_WITH_TEXT);
        entry.get(0).performClick();
        FragmentActivity activity = Robolectric.buildActivity(FolderLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The host activity's fragment manager holds the fragment as its first entry.
        FolderLabelFragment fragment = (FolderLabelFragment) activity.getSupportFragmentManager().getFragments().get(0);

        assertNotNull(fragment.userServices);
        assertEquals(1, fragment.injections);
        assertTrue(fragment.getContext() instanceof FragmentComponentManager.FragmentContextWrapper);
        assertSame(activity, FragmentComponentManager.findActivity(fragment.getContext()));
        assertTrue(((TextView) fragment.getView()).getText().toString().contains("Inbox"));
        // The fragment's view was inflated with the wrapped context, so that context leads back to
        // the same fragment.
        assertSame(fragment, ((FragmentComponentManager.FragmentContextWrapper) fragment.getView().getContext()).getFragment());

        // commitNow runs each transaction at once; the counter still reading 1 after detach and
        // reattach shows the cycle does not inject a second time.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(1, fragment.injections);
    }
}
